package app.storelocator.dao;

public final class DeleteTrackingItemByNumber extends b3.z_2 {

	public DeleteTrackingItemByNumber(b3.s_2 database) {
		super(database);
	}

	public final String b() {
		// IS is used rather than =, so binding null matches rows whose trackingNumber is NULL.
		return "DELETE FROM tracking_items WHERE trackingNumber IS ?;";
	}
}
