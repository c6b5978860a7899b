/*
 * Holds the shared Room statement that deletes every row of tracking_items, with no condition and
 * no bound arguments.
 */
package app.storelocator.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllTrackingItems extends SharedSQLiteStatement {

	public DeleteAllTrackingItems(RoomDatabase database) {
		super(database);
	}

	public final String createQuery() {
		return "DELETE FROM tracking_items";
	}
}
