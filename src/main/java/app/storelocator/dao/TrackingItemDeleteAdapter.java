/*
 * Deletes one tracking_items row per TrackingItem passed in, matching it by id only.
 */
package app.storelocator.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem;

public final class TrackingItemDeleteAdapter extends EntityDeletionOrUpdateAdapter<TrackingItem> {

	public TrackingItemDeleteAdapter(RoomDatabase database) {
		super(database);
	}

	public final String createQuery() {
		return "DELETE FROM `tracking_items` WHERE `id` = ?";
	}

	public final void bind(SupportSQLiteStatement statement, TrackingItem entity) {
		// Only the id is bound; the item's other fields play no part in which row is deleted.
		statement.bindString(1, entity.getId());
	}
}
