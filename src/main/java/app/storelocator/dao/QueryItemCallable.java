/*
 * Runs the captured RoomSQLiteQuery against the DAO's database, maps at most one cursor row into a
 * TrackingItem, then closes the cursor and releases the query; once released, the query goes back
 * to Room's pool, so each instance serves a single call.
 */
package app.storelocator.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem;

import java.util.concurrent.Callable;

// Reads the first matching row as a TrackingItem, or null when there is none.
public final class QueryItemCallable implements Callable {

    public final HiddenTrackingDao_Impl database;

    public final RoomSQLiteQuery query;

    public QueryItemCallable(HiddenTrackingDao_Impl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.database.db, this.query, false);

        TrackingItem item;
        try {
            // Every column index is looked up by name before any row is read; a missing column
            // throws IllegalArgumentException, which still passes through the finally that closes
            // the cursor.
            int iColumnIndex1 = CursorUtil.getColumnIndexOrThrow(cursor,"id");
            int iColumnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor,"trackingNumber");
            int iColumnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor,"statusDescription");
            int iColumnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor,"DeliveryStatus");
            int iColumnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor,"Nickname");
            int iColumnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor,"DeliveryStatusCode");
            int iColumnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor,"CurrentStatus");
            int iColumnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor,"TimeStamp");
            int iColumnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor,"LastUpdatedTimeStamp");
            TrackingItem result = null;
            // moveToFirst is false for an empty result, leaving result null; rows after the first
            // are never read.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(iColumnIndex1);
                String trackingNumber = cursor.getString(iColumnIndex2);
                String statusDescription = cursor.getString(iColumnIndex3);
                String deliveryStatus = cursor.getString(iColumnIndex4);
                String nickname = cursor.getString(iColumnIndex5);
                String deliveryStatusCode = cursor.getString(iColumnIndex6);
                String currentStatus = cursor.getString(iColumnIndex7);
                String timeStamp = cursor.getString(iColumnIndex8);
                // isNull is checked first because getLong returns a primitive and cannot express
                // NULL; a NULL column therefore yields a null Long instead of 0.
                Long lastUpdatedTimeStamp = null;
                if (!cursor.isNull(iColumnIndex9)) {
                    lastUpdatedTimeStamp = cursor.getLong(iColumnIndex9);
                }

                // Argument order matches the column lookups above and the bind order used by
                // TrackingItemInsertionAdapter.
                result = new TrackingItem(id, trackingNumber, statusDescription, deliveryStatus, nickname, deliveryStatusCode, currentStatus, timeStamp, lastUpdatedTimeStamp);
            }

            item = result;
        } finally {
            // Both run even when mapping throws, with the cursor closed before the query is
            // released.
            cursor.close();
            query.release();
        }

        return item;
    }
}
