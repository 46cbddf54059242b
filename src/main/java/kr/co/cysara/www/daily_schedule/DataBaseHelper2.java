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
 * Opens daily_schedule_send.db, the file that carries one weekly planner from sender to receiver.
 * There is no asset for it: onCreate makes its two tables. The sender fills it and uploads the
 * file as it is; the receiver replaces it with the file downloaded into DailySchedule/inbox/.
 * DataBaseHelper2Calendar does the same for a calendar planner, whose plannerTime rows hold a year.
 */
public class DataBaseHelper2 extends SQLiteOpenHelper {

	private final String DB_PATH;
	private final String DB_NAME;
	private final boolean withYear;
	private final Context mContext;

	private static final int DATABASE_VERSION = 1;

	public DataBaseHelper2(Context context) {
		this(context, "daily_schedule_send.db", false);
	}

	protected DataBaseHelper2(Context context, String dbName, boolean withYear) {
		super(context, dbName, null, DATABASE_VERSION);
		DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
		DB_NAME = dbName;
		this.withYear = withYear;
		this.mContext = context;
	}

	/**
	 * Creates the send database with its empty tables when the file does not exist yet.
	 */
	public void createDataBaseForSend() throws IOException {

		boolean mDataBaseExist = checkDataBase();

		if (!mDataBaseExist) {
			// 열었다 닫으면 onCreate가 실행되어 테이블이 만들어진다.
			this.getWritableDatabase();
			this.close();
		}
	}

	// 받은 플래너 복구를 위한 함수
	/**
	 * Replaces the send database with the file of the same name in DailySchedule/inbox/. The inbox
	 * file is opened first, so when it is missing the FileNotFoundException is thrown and the
	 * current database stays.
	 */
	public void restoreDatabase2() throws IOException {
		InputStream mInput = new FileInputStream(new File(mContext.getExternalFilesDir(null) + "/DailySchedule/inbox/" + DB_NAME));

		// Opening and closing once makes sure the databases directory exists.
		this.getReadableDatabase();
		this.close();
		mContext.deleteDatabase(DB_NAME);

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

	//Check that the database exists here: /data/data/your package/databases/Da Name
	private boolean checkDataBase() {
		File dbFile = new File(DB_PATH + DB_NAME);
		return dbFile.exists();
	}

	/**
	 * Column order is part of the contract: DataAdapter2 and DataAdapter2Calendar read both tables
	 * by position.
	 * IF NOT EXISTS keeps a received file whose version is not set from failing here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 1. planner
		db.execSQL("CREATE TABLE IF NOT EXISTS planner (" +
				"plannerID INTEGER not null, " +
				"timeType INTEGER, " +
				"fromTime INTEGER, " +
				"toTime INTEGER, " +
				"plannerName TEXT, " +
				"remark TEXT, " +
				"mark TEXT, " +
				"widgetKey INTEGER, " +
				"widgetKeyWeek INTEGER, " +
				"alarmOnOff TEXT, " +
				" PRIMARY KEY(\"plannerID\") " +
				");");

		// 2. plannerTime
		db.execSQL("CREATE TABLE IF NOT EXISTS plannerTime (" +
				"plannerID INTEGER not null, " +
				(withYear ? "year INTEGER not null, " : "") +
				"day INTEGER not null, " +
				"seq INTEGER not null, " +
				"color INTEGER, " +
				"ampm TEXT, " +
				"fromTime TEXT, " +
				"toTime TEXT, " +
				"planText TEXT, " +
				"remark TEXT, " +
				"alarmKey INTEGER, " +
				"alarmSet TEXT, " +
				"alarmType INTEGER, " +
				"alarmTime TEXT, " +
				"repeat TEXT, " +
				"doneFlag TEXT, " +
				(withYear ? " PRIMARY KEY(\"plannerID\",\"year\",\"day\",\"seq\") " : " PRIMARY KEY(\"plannerID\",\"day\",\"seq\") ") +
				");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
