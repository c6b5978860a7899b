package app.storelocator.dao;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem;

public final class TrackingItemDeleteAdapter extends b3.j_2<TrackingItem> {

	public TrackingItemDeleteAdapter(b3.s_2 database) {
		super(database);
	}

	public final String b() {
		// Rows are matched by id alone. An entity whose id has no row deletes nothing.
		return "DELETE FROM `tracking_items` WHERE `id` = ?";
	}
}
