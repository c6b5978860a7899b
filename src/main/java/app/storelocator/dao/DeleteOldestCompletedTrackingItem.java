/*
 * Holds a shared Room statement that deletes the earliest-timestamped tracking_items row whose
 * CurrentStatus is the literal code '011'.
 */
package app.storelocator.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldestCompletedTrackingItem extends SharedSQLiteStatement {

	public DeleteOldestCompletedTrackingItem(RoomDatabase database) {
		super(database);
	}

	public final String createQuery() {
		// On an empty match the subquery yields no id and nothing is deleted; IS compares like =
		// here because the literal is never NULL.
		return "DELETE FROM tracking_items WHERE id IN (SELECT id FROM tracking_items WHERE CurrentStatus IS '011' ORDER BY timestamp ASC LIMIT 1);";
	}
}
