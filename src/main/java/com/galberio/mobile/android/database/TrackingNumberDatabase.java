package com.galberio.mobile.android.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * 
 * Create SQLite table to hold the tracking numbers for future use.
 *
 */
public class TrackingNumberDatabase {
	
	//Creating table for our tracking data
	private static final String DATABASE_CREATE = "create table " + "Tracking_Number_Table" + "( "
			+ "id INTEGER primary key, " 
			+ "trackingNumbers TEXT, "
			+ "nickname TEXT, " 
			+ "deliveryStatus TEXT, "
			+ "deliveryStatusCode TEXT, "
			+ "timeStamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP, "
			+ "deliveryVoidedDate DATE, "
			+ "syncFlag TEXT, "
			+ "deleteFlag DATE" 
			+ ")";

	/**
	 * Executes the table creation string for execution in the TrackingNumberDatabaseHelper class
	 * @param database The database object
	 */
    public static void onCreate(SQLiteDatabase database) {
        // Fails if the table already exists, since the statement has no existence check.
        database.execSQL(DATABASE_CREATE);
    }
    
    /** 
     * Check if the table is new from a previous version, if so, do the upgrade.
     * 
     * @param database
     * @param oldVersion
     * @param newVersion
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    	// Runs the create statement only when the version goes up; existing rows are not migrated.
    	if( newVersion>oldVersion)
    		   onCreate(database);
    }
}
