/*
 * Runs a caller-built Room query and maps every row into a list of TrackingItem objects, using the
 * same column mapping as TrackingItemsListQuery. Columns are looked up by name once. Each row is
 * then read into the nine TrackingItem constructor arguments, with only LastUpdatedTimeStamp
 * treated as nullable. The cursor and query are freed in finally, so one instance serves one call.
 */
package app.storelocator.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TrackingItemsQuery implements Callable {

	public TrackingItemsQuery(TrackingItemDao dao, RoomSQLiteQuery query) {
		this.dao = dao;
		this.query = query;
	}

	public final Object call() {

		RoomDatabase db;
		RoomSQLiteQuery query;
		Cursor cursor;
		ArrayList items;

		db = this.dao.db;
		query = this.query;
		// With false, DBUtil returns the database cursor as is, without copying it into memory
		// first.
		cursor = DBUtil.query(db, query, false);

		try {
			// Each name lookup throws when the result lacks that column, so the query must select
			// all nine columns by these names.
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int trackingNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackingNumber");
			int statusDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusDescription");
			int deliveryStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DeliveryStatus");
			int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Nickname");
			int deliveryStatusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DeliveryStatusCode");
			int currentStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CurrentStatus");
			int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TimeStamp");
			int lastUpdatedTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LastUpdatedTimeStamp");

			// The list is pre-sized to the row count; zero rows give an empty list rather than
			// null.
			items = new ArrayList(cursor.getCount());

			// The cursor starts before the first row, so this visits each row once in query order.
			while (cursor.moveToNext()) {
				// The string columns are read without isNull checks, so their NULL handling rests
				// on the Cursor's getString.
				final String id = cursor.getString(idIndex);
				final String trackingNumber = cursor.getString(trackingNumberIndex);
				final String statusDescription = cursor.getString(statusDescriptionIndex);
				final String deliveryStatus = cursor.getString(deliveryStatusIndex);
				final String nickname = cursor.getString(nicknameIndex);
				final String deliveryStatusCode = cursor.getString(deliveryStatusCodeIndex);
				final String currentStatus = cursor.getString(currentStatusIndex);
				final String timeStamp = cursor.getString(timeStampIndex);
				// A NULL value stays null instead of becoming 0; for example, a stored 1700 yields
				// the Long 1700.
				final Long lastUpdatedTimeStamp = cursor.isNull(lastUpdatedTimeStampIndex) ? null : Long.valueOf(cursor.getLong(lastUpdatedTimeStampIndex));
				// Arguments follow the column order looked up above, so adding a column means
				// updating both places.
				final TrackingItem trackingItem = new TrackingItem(id, trackingNumber, statusDescription, deliveryStatus, nickname, deliveryStatusCode, currentStatus, timeStamp, lastUpdatedTimeStamp);

				items.add(trackingItem);

			}
		} finally {
			// The cursor is closed in finally, so it is released even when building a row throws.
			// Only then is query.release() called.
			cursor.close();
			query.release();
		}

		// Returns all rows mapped in cursor order; an exception while reading means no partial
		// list is returned.
		return items;
	}

	public final TrackingItemDao dao;
	public final RoomSQLiteQuery query;
}
