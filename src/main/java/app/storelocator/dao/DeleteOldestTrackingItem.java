/*
 * Holds a shared Room statement that deletes the tracking_items row with the smallest timestamp,
 * regardless of its status.
 */
package app.storelocator.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldestTrackingItem extends SharedSQLiteStatement {

	public DeleteOldestTrackingItem(RoomDatabase database) {
		super(database);
	}

	public final String createQuery() {
		// The subquery picks one id by ascending timestamp; if the table is empty, nothing is
		// deleted.
		return "DELETE FROM tracking_items WHERE id IN (SELECT id FROM tracking_items ORDER BY timestamp ASC LIMIT 1);";
	}
}
