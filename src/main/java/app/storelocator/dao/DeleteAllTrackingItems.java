package app.storelocator.dao;

public final class DeleteAllTrackingItems extends b3.z_2 {

	public DeleteAllTrackingItems(b3.s_2 database) {
		super(database);
	}

	public final String b() {
		// This has no WHERE clause, so it removes every tracking row.
		return "DELETE FROM tracking_items";
	}
}
