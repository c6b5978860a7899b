package app.storelocator.dao;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem;

/**
 * This is plain INSERT, but SQLite's default conflict action is also ABORT, so a duplicate key
 * fails here too.
 */
public final class TrackingItemInsertAdapter extends b3.k_2 {

	public TrackingItemInsertAdapter(b3.s_2 database) {
		super(database, 0);
	}

	public final String b() {
		return "INSERT INTO `tracking_items` (`id`,`trackingNumber`,`statusDescription`,`DeliveryStatus`,`Nickname`,`DeliveryStatusCode`,`CurrentStatus`,`TimeStamp`,`LastUpdatedTimeStamp`) VALUES (?,?,?,?,?,?,?,?,?)";
	}

	public final void d(h3.f_2 statement, Object entity) {

		final TrackingItem trackingItem;

		trackingItem = (TrackingItem) entity;

		// Bind positions follow the column list in b(), starting at 1.
		statement.m0(1, trackingItem.getId());
		statement.m0(2, trackingItem.getTrackingNumber());
		statement.m0(3, trackingItem.getStatusDescription());
		statement.m0(4, trackingItem.getDeliveryStatus());
		statement.m0(5, trackingItem.getNickname());
		statement.m0(6, trackingItem.getDeliveryStatusCode());
		statement.m0(7, trackingItem.getCurrentStatus());
		statement.m0(8, trackingItem.getTimeStamp());

		// A null LastUpdatedTimeStamp is stored as NULL rather than 0.
		if (trackingItem.getLastUpdatedTimeStamp() == null) {
			statement.P0(9);
		} else {
			statement.A0(9, trackingItem.getLastUpdatedTimeStamp());
		}
	}
}
