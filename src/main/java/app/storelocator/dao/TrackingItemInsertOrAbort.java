/*
 * Binds a TrackingItem into a Room INSERT OR ABORT on tracking_items, with the same nine columns
 * as the plain insert adapter.
 */
package app.storelocator.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem;

/**
 * Each TrackingItem row is bound in the order of the column list in createQuery().
 */
public final class TrackingItemInsertOrAbort extends EntityInsertionAdapter {

	public TrackingItemInsertOrAbort(RoomDatabase database) {
		super(database);
	}

	public final String createQuery() {
		// OR ABORT makes a constraint conflict fail this statement and undo only its own changes;
		// earlier statements in an open transaction are kept.
		return "INSERT OR ABORT INTO `tracking_items` (`id`,`trackingNumber`,`statusDescription`,`DeliveryStatus`,`Nickname`,`DeliveryStatusCode`,`CurrentStatus`,`TimeStamp`,`LastUpdatedTimeStamp`) VALUES (?,?,?,?,?,?,?,?,?)";
	}

	public final void bind(SupportSQLiteStatement statement, Object entity) {

		final TrackingItem trackingItem;

		trackingItem = (TrackingItem) entity;

		// The string fields are bound with no NULL checks, so each getter must return a value.
		statement.bindString(1, trackingItem.getId());
		statement.bindString(2, trackingItem.getTrackingNumber());
		statement.bindString(3, trackingItem.getStatusDescription());
		statement.bindString(4, trackingItem.getDeliveryStatus());
		statement.bindString(5, trackingItem.getNickname());
		statement.bindString(6, trackingItem.getDeliveryStatusCode());
		statement.bindString(7, trackingItem.getCurrentStatus());
		statement.bindString(8, trackingItem.getTimeStamp());

		// A null LastUpdatedTimeStamp becomes SQL NULL; any other value is unboxed and bound as a
		// long.
		if (trackingItem.getLastUpdatedTimeStamp() == null) {
			statement.bindNull(9);
		} else {
			statement.bindLong(9, trackingItem.getLastUpdatedTimeStamp());
		}
	}
}
