package app.storelocator.dao;

import android.database.Cursor;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs the query and maps every row to a TrackingItem. An empty result gives an empty list, never
 * null.
 */
public final class TrackingItemsQuery implements Callable {

	public TrackingItemsQuery(TrackingItemDao dao, b3.u_2 query) {
		this.dao = dao;
		this.query = query;
	}

	public final Object call() {

		b3.s_2 db;
		b3.u_2 query;
		Cursor cursor;
		ArrayList items;

		db = this.dao.db;
		query = this.query;
		cursor = d3.b_2.b(db, query, false);

		try {
			// Column positions are looked up by name once, before the loop, so the mapping does
			// not depend on the order of columns in the query.
			int idIndex = d3.a_2.b(cursor, "id");
			int trackingNumberIndex = d3.a_2.b(cursor, "trackingNumber");
			int statusDescriptionIndex = d3.a_2.b(cursor, "statusDescription");
			int deliveryStatusIndex = d3.a_2.b(cursor, "DeliveryStatus");
			int nicknameIndex = d3.a_2.b(cursor, "Nickname");
			int deliveryStatusCodeIndex = d3.a_2.b(cursor, "DeliveryStatusCode");
			int currentStatusIndex = d3.a_2.b(cursor, "CurrentStatus");
			int timeStampIndex = d3.a_2.b(cursor, "TimeStamp");
			int lastUpdatedTimeStampIndex = d3.a_2.b(cursor, "LastUpdatedTimeStamp");

			items = new ArrayList(cursor.getCount());

			while (cursor.moveToNext()) {
				final String id = cursor.getString(idIndex);
				final String trackingNumber = cursor.getString(trackingNumberIndex);
				final String statusDescription = cursor.getString(statusDescriptionIndex);
				final String deliveryStatus = cursor.getString(deliveryStatusIndex);
				final String nickname = cursor.getString(nicknameIndex);
				final String deliveryStatusCode = cursor.getString(deliveryStatusCodeIndex);
				final String currentStatus = cursor.getString(currentStatusIndex);
				final String timeStamp = cursor.getString(timeStampIndex);
				// This is the only numeric column read here. Checking isNull first keeps a NULL
				// from becoming 0L, because getLong returns 0 for NULL.
				final Long lastUpdatedTimeStamp = cursor.isNull(lastUpdatedTimeStampIndex) ? null : Long.valueOf(cursor.getLong(lastUpdatedTimeStampIndex));
				final TrackingItem trackingItem = new TrackingItem(id, trackingNumber, statusDescription, deliveryStatus, nickname, deliveryStatusCode, currentStatus, timeStamp, lastUpdatedTimeStamp);

				items.add(trackingItem);

			}
		} finally {
			// The cursor is closed in finally, so it is released even when building a row throws.
			// Only then is query.j() called.
			cursor.close();
			query.j();
		}

		return items;
	}

	public final TrackingItemDao dao;
	public final b3.u_2 query;
}
