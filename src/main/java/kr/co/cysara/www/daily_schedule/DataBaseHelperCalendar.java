package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens daily_schedule_calendar.db, the database of calendar mode. Like DataBaseHelper it is
 * seeded by copying the bundled asset and can be restored from a backup under the app's external
 * files directory.
 */
public class DataBaseHelperCalendar extends SQLiteOpenHelper {

	private static String DB_PATH = "";
	private static String DB_NAME = "daily_schedule_calendar.db";
	private final Context mContext;

	/**
	 * The asset already holds the current schema with this number as its user_version, so a fresh
	 * copy opens without onUpgrade.
	 */
	private static final int DATABASE_VERSION = 1;

	public DataBaseHelperCalendar(Context context) {
		super(context, DB_NAME, null, DATABASE_VERSION);
		DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
		this.mContext = context;
	}

	/**
	 * Copies the asset when the database file does not exist yet. An existing database is never
	 * replaced.
	 */
	public void createDataBase() throws IOException {

		boolean mDataBaseExist = checkDataBase();

		if (!mDataBaseExist) {
			// Opening and closing once creates the databases directory; the copy then overwrites
			// the empty file.
			this.getReadableDatabase();
			this.close();
			try {
				//Copy the database from assests
				copyDataBase();
			} catch (IOException mIOException) {
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}

	// 복구를 위한 함수
	public void restoreDatabase() throws IOException {

		boolean mDataBaseExist = checkDataBase();

		// Restores only over an existing database. The live file is deleted before the copy, so a
		// missing backup leaves no database behind.
		if (mDataBaseExist) {
			this.getReadableDatabase();
			this.close();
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
		File dbFile = new File(DB_PATH + DB_NAME);
		return dbFile.exists();
	}

	//Copy the database from assets
	private void copyDataBase() throws IOException {
		InputStream mInput = mContext.getAssets().open(DB_NAME);
		copyFile(mInput);
	}

	// 복구를 위해
	//Copy the database from the external backup
	private void copyDataBase2() throws IOException {
		InputStream mInput = new FileInputStream(new File(mContext.getExternalFilesDir(null) + "/DailySchedule/db_backup/" + DB_NAME));
		copyFile(mInput);
	}

	private void copyFile(InputStream mInput) throws IOException {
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

	/**
	 * Left empty because the tables come from the copied asset.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Nothing to migrate yet: the asset and every database made from it are at version 1.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
