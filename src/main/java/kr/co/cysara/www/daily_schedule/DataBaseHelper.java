/*
 * Looks after the SQLite file daily_schedule.db under the app's data directory. It can seed the
 * file from a copy shipped in the assets, replace it with a backup from the app's external files
 * folder, open it directly, and migrate older schemas to version 9. DB_PATH is static and set in
 * the constructor, so the file checks and copies need an instance to exist first. onCreate is
 * empty, so tables come only from the copied file. onUpgrade then adds missing columns and tables
 * step by step, each step guarded by oldVersion or by existsColumnInTable.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper {

	// The Android's default system path of your application database.
	private static String DB_PATH = "";
	/**
	 * Used as the asset name, the backup file name and the name passed to SQLiteOpenHelper, so
	 * these must stay the same.
	 */
	private static String DB_NAME = "daily_schedule.db";
	/**
	 * Set only by openDataBase; close() closes it alongside the helper's own connection.
	 */
	private SQLiteDatabase mDataBase;
	private final Context mContext;

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, with the stored version
	 * as oldVersion.
	 */
	private static final int DATABASE_VERSION = 9;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, DATABASE_VERSION);
		// Builds the folder where SQLiteOpenHelper keeps its files, so checkDataBase and the
		// copies look at the same file the helper opens.
		DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
		this.mContext = context;
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		boolean mDataBaseExist = checkDataBase();

		if (!mDataBaseExist) {
			// Opening once creates an empty database file and its databases folder, so the
			// FileOutputStream in copyDataBase has a directory to write into. Closing first
			// releases the file before the asset bytes overwrite it.
			this.getReadableDatabase();
			this.close();
			try {
				//Copy the database from assests
				copyDataBase();
			} catch (IOException mIOException) {
				// A copy failure becomes an unchecked Error, so no IOException actually leaves
				// this method.
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}

	// 복구를 위한 함수
	public void restoreDatabase() throws IOException {

		boolean mDataBaseExist = checkDataBase();

		// Restores only over an existing file; when there is no database file, nothing is copied.
		if (mDataBaseExist) {
			this.getReadableDatabase();
			this.close();
			// deleteDatabase removes the file and its journal files before the backup is written
			// to the same path.
			mContext.deleteDatabase(DB_NAME);
			try {
				//Copy the database from the external backup
				copyDataBase2();
			} catch (IOException mIOException) {
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}

	//Check that the database exists here: /data/data/your package/databases/Da Name
	private boolean checkDataBase() {
		// Only checks that the file exists, not that it holds any tables.
		File dbFile = new File(DB_PATH + DB_NAME);
		return dbFile.exists();
	}

	//Copy the database from assets
	private void copyDataBase() throws IOException {
		InputStream mInput = mContext.getAssets().open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		OutputStream mOutput = new FileOutputStream(outFileName);
		byte[] mBuffer = new byte[1024];
		int mLength;
		// read returns -1 at the end of the stream, which ends the loop. A 2,500-byte file is
		// copied as 1024 + 1024 + 452 bytes.
		while ((mLength = mInput.read(mBuffer)) > 0) {
			mOutput.write(mBuffer, 0, mLength);
		}
		mOutput.flush();
		mOutput.close();
		mInput.close();
	}


	// 복구를 위해
	//Copy the database from the external backup
	private void copyDataBase2() throws IOException {
		// Reads DailySchedule/db_backup/daily_schedule.db inside the app's external files
		// directory. If that file is missing, FileInputStream throws FileNotFoundException, which
		// restoreDatabase turns into an Error.
		InputStream mInput = new FileInputStream(new File(mContext.getExternalFilesDir(null)+"/DailySchedule/db_backup/" + DB_NAME));
		String outFileName = DB_PATH + DB_NAME;
		OutputStream mOutput = new FileOutputStream(outFileName);
		byte[] mBuffer = new byte[1024];
		int mLength;
		while ((mLength = mInput.read(mBuffer)) > 0) {
			mOutput.write(mBuffer, 0, mLength);
		}
		mOutput.flush();
		mOutput.close();
		mInput.close();
	}

	public boolean openDataBase() throws SQLException {
		String mPath = DB_PATH + DB_NAME;
		// CREATE_IF_NECESSARY makes an empty file when none exists, so a true result does not mean
		// the tables are present.
		mDataBase = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
		return mDataBase != null;
	}

	@Override
	public synchronized void close() {
		// mDataBase exists only after openDataBase; super.close() then closes the connection that
		// SQLiteOpenHelper itself opened.
		if (mDataBase != null)
			mDataBase.close();
		super.close();
	}

	/**
	 * Left empty: tables come from the asset copy made by createDataBase, so a file the helper
	 * creates on its own has no tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Runs every numbered step whose guard matches, top to bottom. From version 2 to 9, step 3
	 * adds the widget columns, steps 4 to 6 create plannerMemo and the undo and redo tables, step
	 * 7 adds doneFlag, and steps 8 and 9 add the last planner columns.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// 1. plannerTime에 컬럼 추가
		if(oldVersion == 1 && newVersion == 2) {
			// Only alarmKey is checked; if it exists, the other four alarm columns are taken to
			// exist too.
			if(!existsColumnInTable(db,"plannerTime", "alarmKey")) {

				try {
					db.beginTransaction();
					db.execSQL("ALTER TABLE " + "plannerTime" + " ADD COLUMN alarmKey INTEGER");
					db.execSQL("ALTER TABLE " + "plannerTime" + " ADD COLUMN alarmSet TEXT");
					db.execSQL("ALTER TABLE " + "plannerTime" + " ADD COLUMN alarmType INTEGER");
					db.execSQL("ALTER TABLE " + "plannerTime" + " ADD COLUMN alarmTime TEXT");
					db.execSQL("ALTER TABLE " + "plannerTime" + " ADD COLUMN repeat TEXT");
					// Reached only if all five ALTERs succeed; otherwise endTransaction rolls them
					// back together. An SQLException is not caught and leaves onUpgrade, while an
					// IllegalStateException is swallowed.
					db.setTransactionSuccessful();
				}
				catch (java.lang.IllegalStateException e){
				}
				finally {
					db.endTransaction();
				}
			}
		}

		// 2. plannerTime, planner에 컬럼 추가
		if(oldVersion == 1 && newVersion >= 3) {
			// Same plannerTime columns as step 1, for an upgrade straight from version 1 to
			// version 3 or later.
			if(!existsColumnInTable(db,"plannerTime", "alarmKey")) {
				try {
					db.beginTransaction();
					db.execSQL("ALTER TABLE " + "plannerTime" + " ADD COLUMN alarmKey INTEGER");
					db.execSQL("ALTER TABLE " + "plannerTime" + " ADD COLUMN alarmSet TEXT");
					db.execSQL("ALTER TABLE " + "plannerTime" + " ADD COLUMN alarmType INTEGER");
					db.execSQL("ALTER TABLE " + "plannerTime" + " ADD COLUMN alarmTime TEXT");
					db.execSQL("ALTER TABLE " + "plannerTime" + " ADD COLUMN repeat TEXT");
					db.setTransactionSuccessful();
				}
				catch (java.lang.IllegalStateException e){
				}
				finally {
					db.endTransaction();
				}
			}
			// The planner columns are guarded separately, so they are still added when the alarm
			// columns were already there.
			if(!existsColumnInTable(db,"planner", "widgetKey")) {
				try {
					db.beginTransaction();
					db.execSQL("ALTER TABLE " + "planner" + " ADD COLUMN widgetKey INTEGER");
					db.execSQL("ALTER TABLE " + "planner" + " ADD COLUMN widgetKeyWeek INTEGER");
					db.execSQL("ALTER TABLE " + "planner" + " ADD COLUMN alarmOnOff TEXT");
					db.setTransactionSuccessful();
				}
				catch (java.lang.IllegalStateException e){
				}
				finally {
					db.endTransaction();
				}
			}
		}

		// 3. planner에 컬럼 추가
		if(oldVersion == 2 && newVersion >= 3) {
			// A version 2 database already has the alarm columns, so only the planner columns are
			// added.
			if(!existsColumnInTable(db,"planner", "widgetKey")) {
				try {
					db.beginTransaction();
					db.execSQL("ALTER TABLE " + "planner" + " ADD COLUMN widgetKey INTEGER");
					db.execSQL("ALTER TABLE " + "planner" + " ADD COLUMN widgetKeyWeek INTEGER");
					db.execSQL("ALTER TABLE " + "planner" + " ADD COLUMN alarmOnOff TEXT");
					db.setTransactionSuccessful();
				}
				catch (java.lang.IllegalStateException e){
				}
				finally {
					db.endTransaction();
				}
			}
		}

		// 4. plannerMemo 메모 테이블
		if(oldVersion < 4 ) {
			// IF NOT EXISTS lets this step run again without error; rows are keyed by plannerID
			// and seq together.
			try{
				db.beginTransaction();
				db.execSQL("CREATE TABLE IF NOT EXISTS plannerMemo (" +
						"plannerID INTEGER not null, " +
						"seq INTEGER not null, " +
						"showType TEXT, " +
						" inputDate TEXT, " +
						"targetDate TEXT, " +
						"completeDate TEXT, " +
						"memoTitle TEXT, " +
						" memoDetail TEXT, " +
						"doneFlag TEXT, " +
						"delflag TEXT, " +
						" PRIMARY KEY(\"plannerID\",\"seq\") " +
						");");
				db.setTransactionSuccessful();
			}catch (java.lang.IllegalStateException e){
			}finally {
				db.endTransaction();
			}
		}

		// 5. plannerTime_undo
		if( oldVersion < 6 ) {
			try{
				db.beginTransaction();
				// Created here, before step 7 adds doneFlag to it; rows are keyed by undoSeq,
				// plannerID, day and seq.
				db.execSQL("CREATE TABLE IF NOT EXISTS plannerTime_undo (" +
						"undoSeq INTEGER not null, " +
						"plannerID INTEGER not null, " +
						"day INTEGER not null, " +
						" seq INTEGER not null, " +
						"undoType TEXT, " +
						"color INTEGER, " +
						"ampm TEXT, " +
						"fromTime TEXT, "+
						" toTime TEXT, " +
						"planText TEXT, " +
						"remark TEXT, " +
						"alarmKey INTEGER, " +
						"alarmSet TEXT, " +
						" alarmType INTEGER, " +
						"alarmTime TEXT, " +
						"repeat TEXT, " +
						" PRIMARY KEY(\"undoSeq\",\"plannerID\",\"day\",\"seq\") " +
						");");
				db.setTransactionSuccessful();
			}catch (java.lang.IllegalStateException e){
			}finally {
				db.endTransaction();
			}

			// 6. plannerTime_redo
			try{
				db.beginTransaction();
				// Same columns as the undo table, with redoSeq and redoType in place of the undo
				// fields.
				db.execSQL("CREATE TABLE IF NOT EXISTS plannerTime_redo (" +
						"redoSeq INTEGER not null, " +
						"plannerID INTEGER not null, " +
						"day INTEGER not null, " +
						" seq INTEGER not null, " +
						"redoType TEXT, " +
						"color INTEGER, " +
						"ampm TEXT, " +
						"fromTime TEXT, "+
						" toTime TEXT, " +
						"planText TEXT, " +
						"remark TEXT, " +
						"alarmKey INTEGER, " +
						"alarmSet TEXT, " +
						" alarmType INTEGER, " +
						"alarmTime TEXT, " +
						"repeat TEXT, " +
						" PRIMARY KEY(\"redoSeq\",\"plannerID\",\"day\",\"seq\") " +
						");");
				db.setTransactionSuccessful();
			}catch (java.lang.IllegalStateException e){
			}finally {
				db.endTransaction();
			}
		}

		// 7. plannerTime doneFlag 값
		if( oldVersion <= 9 ) {
			// Any upgrade to version 9 has oldVersion of 9 or less, so this step always runs and
			// relies on the column checks to skip work already done.
			if(!existsColumnInTable(db,"plannerTime", "doneFlag")) {

				try {
					db.beginTransaction();
					db.execSQL("ALTER TABLE " + "plannerTime" + " ADD COLUMN doneFlag TEXT");
					db.setTransactionSuccessful();
				}
				catch (java.lang.IllegalStateException e){
				}
				finally {
					db.endTransaction();
				}
			}

			// Depends on steps 5 and 6 having created the undo and redo tables, which is why those
			// steps come earlier.
			if(!existsColumnInTable(db,"plannerTime_undo", "doneFlag")) {

				try {
					db.beginTransaction();
					db.execSQL("ALTER TABLE " + "plannerTime_undo" + " ADD COLUMN doneFlag TEXT");
					db.setTransactionSuccessful();
				}
				catch (java.lang.IllegalStateException e){
				}
				finally {
					db.endTransaction();
				}
			}

			if(!existsColumnInTable(db,"plannerTime_redo", "doneFlag")) {

				try {
					db.beginTransaction();
					db.execSQL("ALTER TABLE " + "plannerTime_redo" + " ADD COLUMN doneFlag TEXT");
					db.setTransactionSuccessful();
				}
				catch (java.lang.IllegalStateException e){
				}
				finally {
					db.endTransaction();
				}
			}
		}

		// 8. planner widgetKeyWeek2 값 추가
		if(!existsColumnInTable(db,"planner", "widgetKeyWeek2")) {

			// Steps 8 and 9 have no version guard; the column check alone prevents a second ALTER
			// on later upgrades.
			try {
				db.beginTransaction();
				db.execSQL("ALTER TABLE " + "planner" + " ADD COLUMN widgetKeyWeek2 INTEGER");
				db.setTransactionSuccessful();
			}
			catch (java.lang.IllegalStateException e){
			}
			finally {
				db.endTransaction();
			}
		}

		// 9. planner widgetKeyCalendar 값 추가
		if(!existsColumnInTable(db,"planner", "widgetKeyCalendar")) {

			try {
				db.beginTransaction();
				db.execSQL("ALTER TABLE " + "planner" + " ADD COLUMN widgetKeyCalendar INTEGER");
				db.setTransactionSuccessful();
			}
			catch (java.lang.IllegalStateException e){
			}
			finally {
				db.endTransaction();
			}
		}

	}

	// 데이터 테이블에 해당 열이 있는지 체크
	private boolean existsColumnInTable(SQLiteDatabase inDatabase, String inTable, String columnToCheck) {
		// Any exception, such as a missing table, counts as the column being absent, so a caller
		// will then try to add it. The cursor is closed in finally on every path.
		Cursor mCursor = null;
		try {
			// Query no rows, only the column layout
			mCursor = inDatabase.rawQuery("SELECT * FROM " + inTable + " LIMIT 0", null);

			// getColumnIndex() gives us the index (0 to ...) of the column - otherwise we get a -1
			if (mCursor.getColumnIndex(columnToCheck) != -1)
				return true;
			else
				return false;
		} catch (Exception Exp) {
			// Something went wrong. Missing the database? The table?
			Log.d("... - existsColumnInTable", "When checking whether a column exists in the table, an error occurred: " + Exp.getMessage());
			return false;
		} finally {
			if (mCursor != null) mCursor.close();
		}
	}
}
