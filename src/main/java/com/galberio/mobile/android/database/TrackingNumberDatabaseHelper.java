package com.galberio.mobile.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TrackingNumberDatabaseHelper extends SQLiteOpenHelper {

	/** The Database Version */
	private static final int DATABASE_VERSION = 1;
	/** The Database Name */
	private static final String TABLE_NAME = "Tracking_Number_Table";

	/**
	 * TrackingNumberDatabaseHelper class for handling the database creation
	 * and updates.
	 * 
	 * @param context The application context 
	 */
	public TrackingNumberDatabaseHelper(Context context) {
		// The table name is also used as the database file name.
		super(context, TABLE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Delegates the onCreate function to TrackingNumberDatabase.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		TrackingNumberDatabase.onCreate(db);
	}

	/**
	 * Delegates the onUpgrade function to TrackingNumberDatabase.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// With DATABASE_VERSION at 1 this is not reached; raising the version runs the create
		// again against the existing table.
		TrackingNumberDatabase.onUpgrade(db, oldVersion, newVersion);
	}

}
