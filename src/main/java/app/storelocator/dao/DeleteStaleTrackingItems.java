/*
 * Holds a shared Room statement that deletes tracking_items rows never updated or last updated
 * before a bound cutoff.
 */
package app.storelocator.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStaleTrackingItems extends SharedSQLiteStatement {

	public DeleteStaleTrackingItems(RoomDatabase database) {
		super(database);
	}

	public final String createQuery() {
		// Example: with 1000 bound to the placeholder, rows at 999 or NULL go, while rows at 1000
		// or above stay.
		return "DELETE FROM tracking_items WHERE LastUpdatedTimeStamp IS NULL OR LastUpdatedTimeStamp < ?";
	}
}
