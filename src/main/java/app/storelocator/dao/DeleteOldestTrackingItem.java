package app.storelocator.dao;

public final class DeleteOldestTrackingItem extends b3.z_2 {

	public DeleteOldestTrackingItem(b3.s_2 database) {
		super(database);
	}

	public final String b() {
		// This deletes at most one row, the earliest by timestamp, whatever its status. When
		// timestamps are equal, which row goes is not fixed.
		return "DELETE FROM tracking_items WHERE id IN (SELECT id FROM tracking_items ORDER BY timestamp ASC LIMIT 1);";
	}
}
