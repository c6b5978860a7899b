/*
 * Holds a shared Room statement that deletes tracking_items rows matching one bound tracking
 * number.
 */
package app.storelocator.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTrackingItemByNumber extends SharedSQLiteStatement {

	public DeleteTrackingItemByNumber(RoomDatabase database) {
		super(database);
	}

	public final String createQuery() {
		// SQLite's IS treats two NULLs as equal, so binding NULL would delete rows whose
		// trackingNumber is NULL.
		return "DELETE FROM tracking_items WHERE trackingNumber IS ?;";
	}
}
