/*
 * Reads and writes tracking items in one SQLite table, turning each row into a TrackingItem and
 * back. Every public method locks syncObject and calls open(), which builds a new helper and a
 * writable database. It then runs one statement and calls close() in a finally block, so no
 * connection stays open between calls. Rows are soft-deleted through a delete flag:
 * populateTrackingNumberListFromDB skips flagged rows, populateDeletedTrackingNumberListFromDB
 * returns them for a given sync flag value, and removeDeleteFlagRow purges flags older than 15
 * days. SQLite exceptions are caught and replaced by a default return value instead of being
 * thrown.
 */
package com.galberio.mobile.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.galberio.mobile.android.collectionitems.TrackingItem;

import java.util.ArrayList;

/**
 * The Class TrackingNumberQueryHelper.
 */
public class TrackingNumberQueryHelper {
    /**
     * Tag passed to every Log.d call in this class.
     */
    private static String TAG = "TrackingNumberQueryHelper";
    /**
     * Column names of the table. Callers can use the public ones to read the cursor returned by
     * getRow(long, String), whose columns carry these names.
     */
    public static final String KEY_ROWID = "id";
    public static final String KEY_1ZNUMBER = "trackingNumbers";
    public static final String NICKNAME = "nickname";
    public static final String DELIVERY_STATUS = "deliveryStatus";
    public static final String DELIVERY_STATUS_CODE = "deliveryStatusCode";
    /**
     * Neither insertNewRow nor createValueHash writes the sync flag or delete flag columns, so
     * this class only reads them.
     */
    private static final String LAST_TRACKED_TIMESTAMP = "timeStamp";
    private static final String DELIVERY_VOID_DATE = "deliveryVoidedDate";
    private static final String SYNC_FLAG = "syncFlag";
    private static final String DELETE_FLAG = "deleteFlag";
    private static final String TABLE_NAME = "Tracking_Number_Table";
    /**
     * The context is kept for open(). Each open() replaces the database and dbHelper, and close()
     * closes them. Both stay null until the first call.
     */
    private Context context = null;
    private SQLiteDatabase database = null;
    private TrackingNumberDatabaseHelper dbHelper = null;

    /** The sync object. */
    private final Object syncObject = new Object();

    /**
     * The Constructor.
     *
     * @param context
     *            the context
     */
    public TrackingNumberQueryHelper(Context context) {
        // Only stores the context; no database is opened until a method runs.
        this.context = context;
    }

    /**
     * Open.
     *
     * @return the tracking number query helper
     * @throws SQLException
     *             the sQL exception
     */
    private TrackingNumberQueryHelper open() throws SQLException {
        // A new helper is built on every call. getWritableDatabase can throw SQLiteException,
        // which the calling method catches, and its finally block then closes whatever database
        // the field holds.
        dbHelper = new TrackingNumberDatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Checks if is open.
     *
     * @return true, if is open
     */
    public boolean isOpen() {
        // False before the first open() and after close().
        return database == null ? false : database.isOpen();
    }

    /**
     * Close.
     */
    private void close() {
        dbHelper.close();
        database.close();
    }

    /**
     * Inserts a new row with the next free row id.
     *
     * @param item
     *            the tracking item
     * @return true, if inserted
     */
    public boolean insertNewRow(TrackingItem item) {
        boolean returnValue = false;
        // The new id is computed inside the statement as MAX(id)+1, or 1 when the table is empty
        // because MAX then yields NULL. Example: existing ids 1, 2 and 5 give 6. An aggregate
        // SELECT without WHERE yields exactly one row, so one row is inserted. The sync flag and
        // delete flag columns are not listed and get their column defaults.
        String sqlQuery = "INSERT INTO " + TABLE_NAME + "(" + KEY_ROWID + ", " + KEY_1ZNUMBER + ", " + NICKNAME + ", "
                + DELIVERY_STATUS + ", " + DELIVERY_STATUS_CODE + ", " + LAST_TRACKED_TIMESTAMP + ", "
                + DELIVERY_VOID_DATE + ") " + "SELECT coalesce(MAX(" + KEY_ROWID + " )+ 1,1), ?, ?, ? , ?, ?, ? FROM "
                + TABLE_NAME;

        // Holding the lock across the whole insert keeps two inserts from this instance from
        // reading the same MAX value.
        synchronized (syncObject) {
            try {
                open();
                // The bind order must match the column list: number, label, status description,
                // status code, timestamp, delivery date. getStatus() must return an object,
                // because a NullPointerException here is not caught.
                String[] listData = new String[] { item.getTrackingNumber(), item.getLabel(),
                        item.getStatus().getDescription(), item.getStatus().getCode(), item.getTimestamp(),
                        item.getDeliveryDate() };
                database.execSQL(sqlQuery, listData);

                // Reached only if execSQL returned without throwing.
                returnValue = true;
            } catch (SQLiteException sqle) {
                Log.d(TAG, "Exception: INSERT= " + sqle.getMessage());
                sqle.printStackTrace();
            } finally {
                if (database != null) {
                    close();
                }
            }
        }
        return returnValue;
    }
    
    /**
     * Populate tracking number list from DB.
     *
     * @return the array list
     */
    public ArrayList<TrackingItem> populateTrackingNumberListFromDB() {
        Cursor allRowsQuery = null;
        TrackingItem item = null;
        ArrayList<TrackingItem> trackingItemList = new ArrayList<TrackingItem>();

        // Keeps rows whose delete flag is NULL or empty, and sorts them by the stored timestamp
        // value, largest first.
        String sqlQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + DELETE_FLAG  +" IS NULL OR "
                        + DELETE_FLAG + " = ''  "
                        + " ORDER BY " + LAST_TRACKED_TIMESTAMP + " DESC";

        synchronized (syncObject) {
            try {
                open();
                allRowsQuery = database.rawQuery(sqlQuery, null);
                // On an empty result, moveToFirst leaves the cursor after the last row, so the
                // loop is skipped and an empty list is returned.
                allRowsQuery.moveToFirst();
                while (!allRowsQuery.isAfterLast()) {
                    item = new TrackingItem();
                    item.setTrackingNumber(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(KEY_1ZNUMBER)));
                    item.setLabel(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(NICKNAME)));
                    item.getStatus()
                            .setDescription(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(DELIVERY_STATUS)));
                    item.getStatus()
                            .setCode(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(DELIVERY_STATUS_CODE)));
                    item.setTimestamp(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(LAST_TRACKED_TIMESTAMP)));
                    item.setDeliveryDate(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(DELIVERY_VOID_DATE)));
                    item.setSyncFlag(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(SYNC_FLAG)));
                    item.setDeleteFlag(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(DELETE_FLAG)));
                    item.setRowId(Integer.valueOf(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(KEY_ROWID))));
                    trackingItemList.add(item);
                    allRowsQuery.moveToNext();
                }
            } catch (SQLiteException sqle) {
                // Items read before the error stay in the list, so a partial list can be returned.
                Log.d(TAG, "Could not populate list from database: " + sqle.getMessage());
            } finally {
                if (allRowsQuery != null) {
                    allRowsQuery.close();
                }
                if (database != null) {
                    close();
                }
            }
        }
        // Never null; an empty list means no rows or an error before the first row.
        return trackingItemList;
    }
    

    /**
     * Populate deleted tracking number list from DB.
     *
     * @param user
     *            the sync flag value to match
     * @return the array list
     */
    public ArrayList<TrackingItem> populateDeletedTrackingNumberListFromDB(String user) {
        ArrayList<TrackingItem> trackingItemList = new ArrayList<TrackingItem>();
        Cursor allRowsQuery = null;
        TrackingItem item = null;

        // The condition "IS NOT NULL AND <> ''" excludes rows whose delete flag is NULL or an
        // empty string, so only rows with a set delete flag match.
        String sqlQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + SYNC_FLAG + " =?"
                + " AND (" + DELETE_FLAG + " IS NOT NULL AND "
                + DELETE_FLAG + " <> '')" ;

        synchronized (syncObject) {
            try {
                open();
                // String.valueOf on a null user yields the text "null", so only rows whose sync
                // flag holds that text would match.
                allRowsQuery = database.rawQuery(sqlQuery, new String[] { String.valueOf(user) });
                allRowsQuery.moveToFirst();
                while (!allRowsQuery.isAfterLast()) {
                    item = new TrackingItem();
                    item.setTrackingNumber(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(KEY_1ZNUMBER)));
                    item.setLabel(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(NICKNAME)));
                    item.getStatus()
                            .setDescription(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(DELIVERY_STATUS)));
                    item.getStatus()
                            .setCode(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(DELIVERY_STATUS_CODE)));
                    item.setTimestamp(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(LAST_TRACKED_TIMESTAMP)));
                    item.setDeliveryDate(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(DELIVERY_VOID_DATE)));
                    item.setSyncFlag(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(SYNC_FLAG)));
                    item.setDeleteFlag(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(DELETE_FLAG)));
                    item.setRowId(Integer.valueOf(allRowsQuery.getString(allRowsQuery.getColumnIndexOrThrow(KEY_ROWID))));
                    trackingItemList.add(item);
                    allRowsQuery.moveToNext();
                }
            } catch (SQLiteException sqle) {
                Log.d(TAG, "Could not populate list from database: " + sqle.getMessage());
            } finally {
                if (allRowsQuery != null) {
                    allRowsQuery.close();
                }
                if (database != null) {
                    close();
                }
            }
        }
        return trackingItemList;
    }

    /**
     * Update row.
     *
     * @param item
     *            the tracking item
     * @return true, if at least one row was updated
     */
    public boolean updateRow(TrackingItem item) {
        // Built before taking the lock. The values leave out the id, sync flag and delete flag, so
        // an update never changes those columns.
        ContentValues values = createValueHash(item);
        boolean updateSuccess = false;

        synchronized (syncObject) {
            try {
                open();
                // The row id is concatenated into the clause and the tracking number is bound, and
                // both must match. Example: an item with id 3 and number "A1" updates only the row
                // holding both 3 and "A1".
                int totalRowsUpdated = database.update(TABLE_NAME, values, KEY_ROWID + "=" + item.getRowId()
                        + " AND " + KEY_1ZNUMBER + "=?", new String[] { String.valueOf(item.getTrackingNumber()) });
                // No matching row means zero rows updated and false; the row is not inserted.
                if (totalRowsUpdated > 0) {
                    updateSuccess = true;
                } else
                    updateSuccess = false;
            } catch (SQLiteException sqle) {
                Log.d(TAG, "Exception: UPDATE= " + sqle.getMessage());
            } finally {
                if (database != null) {
                    close();
                }
            }
            return updateSuccess;
        }
    }
 
    /**
     * Delete row.
     *
     * @param rowId
     *            the row id
     * @param trackingNumber
     *            the tracking number
     * @return the number of rows deleted, or -1 on error
     */
    public int deleteRow(long rowId, String trackingNumber) {
        // Stays -1 only when an exception occurs. A successful delete with no match returns 0.
        int rowDeleted = -1;
        synchronized (syncObject) {
            try {
                open();
                rowDeleted = database.delete(TABLE_NAME, KEY_ROWID + "=" + rowId + " AND " + KEY_1ZNUMBER + "=?",
                        new String[] { String.valueOf(trackingNumber) });
            } catch (SQLiteException sqle) {
                Log.d(TAG, "Exception: DELETE= " + sqle.getMessage());
            } finally {
                if (database != null) {
                    close();
                }
            }
            return rowDeleted;
        }
    }

    /**
     * Removes the oldest row.	
     * 
     * @return the int
     */
    public int removeOldestRow() {

        int rowCount = 0;
        synchronized (syncObject) {
            try {
                open();
                // Deletes every row that shares the smallest timestamp, so two rows tied at the
                // minimum both go and 2 is returned. On an empty table MIN is NULL, nothing
                // matches and 0 is returned. Exceptions are swallowed and also leave 0.
                rowCount = database.delete(TABLE_NAME, LAST_TRACKED_TIMESTAMP
                        + "=(SELECT MIN( " + LAST_TRACKED_TIMESTAMP + " ) FROM " + TABLE_NAME + " )", null);
            } catch (SQLiteException sqle) {
            } finally {
                if (database != null) {
                    close();
                }
            }
            return rowCount;
        }
    }

    /**
     * Gets the total row count.
     *
     * @return the total row count
     */
    public int getTotalRowCount() {
        // Counts all rows, including soft-deleted ones, by loading a cursor over the whole table
        // and reading its size.
        String sqlQuery = "SELECT * FROM " + TABLE_NAME;
        int totalRowCount = 0;
        Cursor allRowsQuery = null;
        synchronized (syncObject) {
            try {
                open();
                allRowsQuery = database.rawQuery(sqlQuery, null);
                totalRowCount = allRowsQuery.getCount();
            } catch (SQLiteException sqle) {
                Log.d(TAG, "Exception: totalRowCount =" + sqle.getMessage());
            } finally {
                if (allRowsQuery != null) {
                    allRowsQuery.close();
                }
                if (database != null) {
                    close();
                }
            }
            return totalRowCount;
        }
    }

    /**
     * Gets the row.
     *
     * @param rowId
     *            the row id
     * @param trackingNumber
     *            the tracking number
     * @return the row cursor, or null on error
     */
    public Cursor getRow(long rowId, String trackingNumber) {
        // Only these five columns are returned, in this order.
        String[] columns = new String[] { KEY_ROWID, KEY_1ZNUMBER, NICKNAME, DELIVERY_STATUS, DELIVERY_STATUS_CODE};
        Cursor cursor = null;
        synchronized (syncObject) {
            try {
                open();
                // The rows are copied into an in-memory cursor before the database is closed in the
                // finally block, so the returned cursor stays readable.
                cursor = database.query(true, TABLE_NAME, columns,KEY_ROWID + "=" + rowId + " AND " +KEY_1ZNUMBER + "=?",
                        new String[] { String.valueOf(trackingNumber) }, null, null, null, null);
                // The copied values are strings, so the id arrives as text in the returned cursor.
                MatrixCursor rows = new MatrixCursor(columns);
                while (cursor.moveToNext()) {
                    Object[] row = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        // Reading by position works because the query selected exactly the columns
                        // array, in the same order.
                        row[i] = cursor.getString(i);
                    }
                    rows.addRow(row);
                }
                cursor.close();
                cursor = rows;
            } catch (SQLiteException sqle) {
                Log.d(TAG, "Exception in getRow = " + sqle.getMessage());
            } finally {
                if (database != null) {
                    close();
                }
            }
            // The caller must close the returned cursor, which is empty when nothing matches.
            return cursor;
        }
    }
    

    /**
     * Counts distinct rows with the given tracking number. The id is among the selected columns,
     * so rows with different ids are never merged by DISTINCT. Returns 0 on no match or an error.
     */
    public int getCount(String trackingNumber) {
        String[] columns = new String[] { KEY_ROWID, KEY_1ZNUMBER, NICKNAME, DELIVERY_STATUS, DELIVERY_STATUS_CODE};
        Cursor cursor = null;
        int count = 0;
        synchronized (syncObject) {
            try {
                open();
                cursor = database.query(true, TABLE_NAME, columns, KEY_1ZNUMBER + "=?",
                        new String[] { String.valueOf(trackingNumber) }, null, null, null, null);
                
                if(cursor !=null)
                {
                    count = cursor.getCount();
                }
                
            } catch (SQLiteException sqle) {
                Log.d(TAG, "Exception in getCount = " + sqle.getMessage());
            } finally {
                if(cursor != null)
                {
                    cursor.close();
                }
                if (database != null) {
                    close();
                }
            }
            return count;
        }
    }    
    
    /**
     * Gets the row.
     *
     * @param trackingNumber the tracking number
     * @return the tracking item, or null if none was found
     */
    public TrackingItem getRow(String trackingNumber) {
        // All nine columns are read, unlike getRow(long, String), so the item carries the
        // timestamp, dates and both flags.
        String[] columns = new String[] { KEY_ROWID, KEY_1ZNUMBER, NICKNAME, DELIVERY_STATUS, DELIVERY_STATUS_CODE, LAST_TRACKED_TIMESTAMP, DELIVERY_VOID_DATE, SYNC_FLAG, DELETE_FLAG };
        TrackingItem item = null;
        Cursor cursor = null;

        synchronized (syncObject) {
            try {
                open();
                cursor = database.query(true, TABLE_NAME, columns, KEY_1ZNUMBER + "=?",
                        new String[] { String.valueOf(trackingNumber) }, null, null, null, null);
                
                // With several rows sharing the number, only the first row of an unordered result
                // is used.
                if(cursor != null && cursor.getCount() > 0)
                {
                	cursor.moveToFirst();
	                item = new TrackingItem();
	                item.setTrackingNumber(cursor.getString(cursor.getColumnIndexOrThrow(KEY_1ZNUMBER)));
	                item.setLabel(cursor.getString(cursor.getColumnIndexOrThrow(NICKNAME)));
	                item.getStatus()
                    	.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(
                    		DELIVERY_STATUS)));
	                item.getStatus()
	                    .setCode(cursor.getString(cursor.getColumnIndexOrThrow(
	                    		DELIVERY_STATUS_CODE)));
	                item.setTimestamp(cursor.getString(cursor.getColumnIndexOrThrow(
	                		LAST_TRACKED_TIMESTAMP)));
	                item.setDeliveryDate(cursor.getString(cursor.getColumnIndexOrThrow(
	                		DELIVERY_VOID_DATE)));
	                item.setSyncFlag(cursor.getString(cursor.getColumnIndexOrThrow(
	                		SYNC_FLAG)));
	                item.setDeleteFlag(cursor.getString(cursor.getColumnIndexOrThrow(
	                		DELETE_FLAG)));
	                item.setRowId(Integer.valueOf(cursor.getString(cursor
		            		 .getColumnIndexOrThrow(KEY_ROWID))));
                }
            } catch (SQLiteException sqle) {
                Log.d(TAG, "Exception: getRow= " + sqle.getMessage());
            } finally {
            	if(cursor != null && !cursor.isClosed())
                {
                	cursor.close();
                }
                if (database != null) {
                    close();
                }
            }
            // Null when no row matched or the query failed.
            return item;
        }
    }   
   
    
  
    /**
     * Deletes rows whose void date is non-empty and less than SQLite DATE('now', '-30 day'), which
     * is a YYYY-MM-DD string. The comparison is therefore by date only when values are stored in
     * that form. A NULL void date makes the condition NULL, so those rows are kept. Returns the
     * count deleted, or -1 on error.
     */
    public int autoDeleteRow() 
    {
    	int rowDeleted = -1;
		synchronized (syncObject) {
			try {
				open();
				String whereClause = DELIVERY_VOID_DATE
						+ "<> '' AND " + DELIVERY_VOID_DATE
						+ " <  (SELECT DATE('now', '-30 day'))";
				rowDeleted = database.delete(TABLE_NAME, whereClause, null);
			} catch (SQLiteException sqle) {
				Log.d(TAG, "Exception: delete: " + sqle.getMessage());
			} finally {
				if (database != null) {
					close();
				}
			}
			return rowDeleted;  
		}
        }
    
    /**
     * DATE() of the delete flag is compared with today minus 15 days. A NULL, empty or non-date
     * flag gives NULL and is never deleted, so only flagged rows older than 15 days are purged.
     * Returns the count deleted, or -1 on error.
     */
    public int removeDeleteFlagRow() 
    {
    	int rowDeleted = -1;
		synchronized (syncObject) {
			try {
				open();
				String whereClause = " DATE(" + DELETE_FLAG
						+ ") <  (SELECT DATE('now', '-15 day'))";
				rowDeleted = database.delete(TABLE_NAME, whereClause, null);
			} catch (SQLiteException sqle) {
				Log.d(TAG, "Exception: delete: " + sqle.getMessage());
			} finally {
				if (database != null) {
					close();
				}
			}
			return rowDeleted;
		}
   }

    /**
     * Creates the value hash.
     *
     * @param item
     *            the tracking item
     * @return the content values
     */
    private ContentValues createValueHash(TrackingItem item) {
        // Maps the six item fields that updateRow writes to their columns; getStatus() must not
        // return null.
        ContentValues values = new ContentValues();
        values.put(KEY_1ZNUMBER, item.getTrackingNumber());
        values.put(NICKNAME, item.getLabel());
        values.put(DELIVERY_STATUS, item.getStatus().getDescription());
        values.put(DELIVERY_STATUS_CODE, item.getStatus().getCode());
        values.put(LAST_TRACKED_TIMESTAMP, item.getTimestamp());
        values.put(DELIVERY_VOID_DATE, item.getDeliveryDate());

        return values;
    }

}
