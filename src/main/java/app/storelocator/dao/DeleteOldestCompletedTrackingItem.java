package app.storelocator.dao;

public final class DeleteOldestCompletedTrackingItem extends b3.z_2 {

	public DeleteOldestCompletedTrackingItem(b3.s_2 database) {
		super(database);
	}

	public final String b() {
		// This deletes at most one row: the earliest by timestamp among rows whose CurrentStatus
		// is '011'. If no row matches, nothing is deleted.
		return "DELETE FROM tracking_items WHERE id IN (SELECT id FROM tracking_items WHERE CurrentStatus IS '011' ORDER BY timestamp ASC LIMIT 1);";
	}
}
