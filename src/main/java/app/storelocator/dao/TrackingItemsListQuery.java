/*
 * Runs a caller-built Room query and maps every result row, in cursor order, into a list of
 * TrackingItem objects. Column positions are looked up by name once, then each row is read into
 * the nine constructor arguments. Only LastUpdatedTimeStamp is read as a nullable number. The
 * cursor is closed and the query released in finally, so each instance serves one call.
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

public final class TrackingItemsListQuery implements Callable {

	public TrackingItemsListQuery(TrackingItemDao dao, RoomSQLiteQuery query) {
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
		// The false argument means the cursor is not copied, so rows stream from the live database
		// cursor.
		cursor = DBUtil.query(db, query, false);

		try {
			// Each lookup throws if the query's result lacks that column, so the SELECT must
			// return all nine columns.
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int trackingNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackingNumber");
			int statusDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusDescription");
			int deliveryStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DeliveryStatus");
			int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Nickname");
			int deliveryStatusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DeliveryStatusCode");
			int currentStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CurrentStatus");
			int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TimeStamp");
			int lastUpdatedTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LastUpdatedTimeStamp");

			// The list is sized to the row count; zero rows give an empty list, not null.
			items = new ArrayList(cursor.getCount());

			// moveToNext starts before the first row, so every row is visited exactly once in the
			// order the query returns them.
			while (cursor.moveToNext()) {
				// The string columns are read with no isNull checks, so their NULL handling rests
				// on the Cursor's getString.
				final String id = cursor.getString(idIndex);
				final String trackingNumber = cursor.getString(trackingNumberIndex);
				final String statusDescription = cursor.getString(statusDescriptionIndex);
				final String deliveryStatus = cursor.getString(deliveryStatusIndex);
				final String nickname = cursor.getString(nicknameIndex);
				final String deliveryStatusCode = cursor.getString(deliveryStatusCodeIndex);
				final String currentStatus = cursor.getString(currentStatusIndex);
				final String timeStamp = cursor.getString(timeStampIndex);
				// Checking isNull first keeps SQL NULL as null rather than 0; for example, a
				// stored 1700 becomes the Long 1700.
				final Long lastUpdatedTimeStamp = cursor.isNull(lastUpdatedTimeStampIndex) ? null : Long.valueOf(cursor.getLong(lastUpdatedTimeStampIndex));
				// Arguments follow the column order looked up above.
				final TrackingItem trackingItem = new TrackingItem(id, trackingNumber, statusDescription, deliveryStatus, nickname, deliveryStatusCode, currentStatus, timeStamp, lastUpdatedTimeStamp);

				items.add(trackingItem);

			}
		} finally {
			// Closing here also covers failures inside the loop, so a bad row leaves no open
			// cursor behind.
			cursor.close();
			// The query goes back to Room after the cursor is closed and must not be reused by
			// this instance.
			query.release();
		}

		// The list holds every row read, in cursor order; an exception thrown inside the loop
		// drops the whole list.
		return items;
	}

	public final TrackingItemDao dao;
	public final RoomSQLiteQuery query;
}
