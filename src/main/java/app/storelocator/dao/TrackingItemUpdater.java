/*
 * Room update adapter that rewrites every column of a TrackingItem row in tracking_items, matching
 * the row by its id. Room compiles the SQL from createQuery and calls bind once per entity,
 * filling the ten placeholders in order.
 */
package app.storelocator.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem;

public final class TrackingItemUpdater extends EntityDeletionOrUpdateAdapter<TrackingItem> {
    // Binds every column of the item; the last parameter is the id of the WHERE clause.
    public final void bind(SupportSQLiteStatement statement, TrackingItem entity) {
        TrackingItem trackingItem = (TrackingItem) entity;
        statement.bindString(1, trackingItem.getId());
        statement.bindString(2, trackingItem.getTrackingNumber());
        statement.bindString(3, trackingItem.getStatusDescription());
        statement.bindString(4, trackingItem.getDeliveryStatus());
        statement.bindString(5, trackingItem.getNickname());
        statement.bindString(6, trackingItem.getDeliveryStatusCode());
        statement.bindString(7, trackingItem.getCurrentStatus());
        statement.bindString(8, trackingItem.getTimeStamp());
        // LastUpdatedTimeStamp is the only value here given a null branch: null binds SQL NULL,
        // otherwise the Long is unboxed and bound as a long.
        if (trackingItem.getLastUpdatedTimeStamp() == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, trackingItem.getLastUpdatedTimeStamp());
        }
        // Binding the same id to both the SET position and the WHERE position keeps the row's key
        // unchanged.
        statement.bindString(10, trackingItem.getId());
    }

    @Override
    public final String createQuery() {
        // Placeholder count and order must match bind: nine SET columns, then the WHERE id.
        return "UPDATE `tracking_items` SET `id` = ?,`trackingNumber` = ?,`statusDescription` = ?,`DeliveryStatus` = ?,`Nickname` = ?,`DeliveryStatusCode` = ?,`CurrentStatus` = ?,`TimeStamp` = ?,`LastUpdatedTimeStamp` = ? WHERE `id` = ?";
    }

    /**
     * Passes the database to the superclass, which uses it to prepare the statement.
     */
    public TrackingItemUpdater(RoomDatabase database) {
        super(database);
    }
}
