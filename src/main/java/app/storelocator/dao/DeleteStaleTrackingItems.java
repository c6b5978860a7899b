package app.storelocator.dao;

public final class DeleteStaleTrackingItems extends b3.z_2 {

	public DeleteStaleTrackingItems(b3.s_2 database) {
		super(database);
	}

	public final String b() {
		// A row with no LastUpdatedTimeStamp counts as stale and is always deleted. Pass a cutoff
		// in the same units that were stored.
		return "DELETE FROM tracking_items WHERE LastUpdatedTimeStamp IS NULL OR LastUpdatedTimeStamp < ?";
	}
}
