package app.storelocator.dao;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem;

/**
 * Update adapter for tracking_items rows, matched by id.
 */
public final class TrackingItemUpdater extends b3.j_2<TrackingItem> {
    // Binds every column of the item; the last parameter is the id of the WHERE clause.
    public final void d(h3.f_2 statement, Object entity) {
        TrackingItem trackingItem = (TrackingItem) entity;
        statement.m0(1, trackingItem.getId());
        statement.m0(2, trackingItem.getTrackingNumber());
        statement.m0(3, trackingItem.getStatusDescription());
        statement.m0(4, trackingItem.getDeliveryStatus());
        statement.m0(5, trackingItem.getNickname());
        statement.m0(6, trackingItem.getDeliveryStatusCode());
        statement.m0(7, trackingItem.getCurrentStatus());
        statement.m0(8, trackingItem.getTimeStamp());
        // The last-updated stamp is the only column bound with an explicit null check; when it is
        // null, NULL is bound instead.
        if (trackingItem.getLastUpdatedTimeStamp() == null) {
            statement.P0(9);
        } else {
            statement.A0(9, trackingItem.getLastUpdatedTimeStamp());
        }
        // The same id fills both SET and WHERE, so the row keeps its key.
        statement.m0(10, trackingItem.getId());
    }

    @Override
    public final String b() {
        return "UPDATE `tracking_items` SET `id` = ?,`trackingNumber` = ?,`statusDescription` = ?,`DeliveryStatus` = ?,`Nickname` = ?,`DeliveryStatusCode` = ?,`CurrentStatus` = ?,`TimeStamp` = ?,`LastUpdatedTimeStamp` = ? WHERE `id` = ?";
    }

    public TrackingItemUpdater(b3.s_2 database) {
        super(database);
    }
}
