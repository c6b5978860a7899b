package app.storelocator.dao;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem;

/**
 * Each TrackingItem row is bound in the order of the column list in b().
 */
public final class TrackingItemInsertOrAbort extends b3.k_2 {

	public TrackingItemInsertOrAbort(b3.s_2 database) {
		super(database, 0);
	}

	public final String b() {
		// OR ABORT makes a constraint conflict, such as a duplicate key, fail this statement and
		// undo only its own change.
		return "INSERT OR ABORT INTO `tracking_items` (`id`,`trackingNumber`,`statusDescription`,`DeliveryStatus`,`Nickname`,`DeliveryStatusCode`,`CurrentStatus`,`TimeStamp`,`LastUpdatedTimeStamp`) VALUES (?,?,?,?,?,?,?,?,?)";
	}

	public final void d(h3.f_2 statement, Object entity) {

		final TrackingItem trackingItem;

		trackingItem = (TrackingItem) entity;

		// Parameter indexes are 1-based and must match the column order above. Swapping two lines
		// here silently stores values in the wrong columns.
		statement.m0(1, trackingItem.getId());
		statement.m0(2, trackingItem.getTrackingNumber());
		statement.m0(3, trackingItem.getStatusDescription());
		statement.m0(4, trackingItem.getDeliveryStatus());
		statement.m0(5, trackingItem.getNickname());
		statement.m0(6, trackingItem.getDeliveryStatusCode());
		statement.m0(7, trackingItem.getCurrentStatus());
		statement.m0(8, trackingItem.getTimeStamp());

		// A null timestamp is bound as SQL NULL, not 0, so stale-row deletes can still tell it
		// apart.
		if (trackingItem.getLastUpdatedTimeStamp() == null) {
			statement.P0(9);
		} else {
			statement.A0(9, trackingItem.getLastUpdatedTimeStamp());
		}
	}
}
