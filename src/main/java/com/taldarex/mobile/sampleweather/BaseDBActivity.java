/*
 * Gives subclasses a greenDAO session over a local copy of the city database. initDB() copies the
 * raw resource into the app's database path when no file is there yet, opens that file read-write
 * and builds mDaoSession from it. onDestroy() closes the database under that session. Subclasses
 * must call initDB() before they read mDaoSession.
 */
package com.taldarex.mobile.sampleweather;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.taldarex.mobile.sampleweather.model.DaoMaster;
import com.taldarex.mobile.sampleweather.model.DaoSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Activity that reads the bundled city database through greenDAO.
 */
public class BaseDBActivity extends Activity {
	private static final String DB_NAME = "db_weather";

	protected DaoSession mDaoSession;

	/**
	 * Copies the bundled db_weather into the app's database path the first time, then opens it
	 * into mDaoSession.
	 */
	protected void initDB() {
		File dbFile = getDatabasePath(DB_NAME);
		// The copy runs only when the file is absent, so a device that already has the file keeps
		// it even if the bundled resource changes.
		if (!dbFile.exists()) {
			copyBundledDB(dbFile);
		}
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		mDaoSession = new DaoMaster(db).newSession();
	}

	@Override
	protected void onDestroy() {
		// Null when initDB() was never called, and then nothing is closed.
		if (mDaoSession != null) {
			mDaoSession.getDatabase().close();
		}
		super.onDestroy();
	}

	private void copyBundledDB(File dbFile) {
		dbFile.getParentFile().mkdirs();
		try {
			InputStream in = getResources().openRawResource(R.raw.db_weather);
			OutputStream out = new FileOutputStream(dbFile);
			byte[] buffer = new byte[8192];
			int n;
			// read() gives -1 at the end of the stream, so the loop stops at the first read that
			// returns no bytes.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot copy the city database", e);
		}
	}
}
