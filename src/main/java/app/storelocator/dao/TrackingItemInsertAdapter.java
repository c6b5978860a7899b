/*
 * Binds a TrackingItem into a plain Room INSERT on tracking_items, with nine placeholders in a
 * fixed column order.
 */
package app.storelocator.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem;

public final class TrackingItemInsertAdapter extends EntityInsertionAdapter {

	public TrackingItemInsertAdapter(RoomDatabase database) {
		super(database);
	}

	public final String createQuery() {
		// A plain INSERT in SQLite uses ABORT on a constraint conflict, so a duplicate key fails
		// the statement and leaves existing rows unchanged.
		return "INSERT INTO `tracking_items` (`id`,`trackingNumber`,`statusDescription`,`DeliveryStatus`,`Nickname`,`DeliveryStatusCode`,`CurrentStatus`,`TimeStamp`,`LastUpdatedTimeStamp`) VALUES (?,?,?,?,?,?,?,?,?)";
	}

	public final void bind(SupportSQLiteStatement statement, Object entity) {

		final TrackingItem trackingItem;

		trackingItem = (TrackingItem) entity;

		// Bind positions follow the column list in createQuery(), starting at 1.
		statement.bindString(1, trackingItem.getId());
		// The eight string columns are bound with bindString and no NULL checks, so each getter
		// must return a value.
		statement.bindString(2, trackingItem.getTrackingNumber());
		statement.bindString(3, trackingItem.getStatusDescription());
		statement.bindString(4, trackingItem.getDeliveryStatus());
		statement.bindString(5, trackingItem.getNickname());
		statement.bindString(6, trackingItem.getDeliveryStatusCode());
		statement.bindString(7, trackingItem.getCurrentStatus());
		statement.bindString(8, trackingItem.getTimeStamp());

		// Only LastUpdatedTimeStamp may be NULL; the boxed Long is tested and then unboxed for
		// bindLong.
		if (trackingItem.getLastUpdatedTimeStamp() == null) {
			statement.bindNull(9);
		} else {
			statement.bindLong(9, trackingItem.getLastUpdatedTimeStamp());
		}
	}
}
