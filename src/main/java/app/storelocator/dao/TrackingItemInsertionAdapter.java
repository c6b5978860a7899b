/*
 * Tells Room how to write a TrackingItem: createQuery supplies the INSERT OR REPLACE SQL, and bind
 * fills its nine placeholders from one item for each insert. Because of OR REPLACE, a row that
 * conflicts on a unique or primary key replaces the stored row instead of making the insert fail.
 */
package app.storelocator.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem;

public final class TrackingItemInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `tracking_items` (`id`,`trackingNumber`,`statusDescription`,`DeliveryStatus`,`Nickname`,`DeliveryStatusCode`,`CurrentStatus`,`TimeStamp`,`LastUpdatedTimeStamp`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object instance) {
        TrackingItem value = (TrackingItem) instance;

        // Placeholder numbers are 1-based and follow the column list in createQuery; for example
        // Nickname is the fifth column, so it binds at 5.
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getTrackingNumber());
        statement.bindString(3, value.getStatusDescription());
        statement.bindString(4, value.getDeliveryStatus());
        statement.bindString(5, value.getNickname());
        statement.bindString(6, value.getDeliveryStatusCode());
        statement.bindString(7, value.getCurrentStatus());
        statement.bindString(8, value.getTimeStamp());
        // Only the last-updated value is nullable here; a null Long binds SQL NULL instead of
        // being unboxed, which would throw.
        Long lastUpdated = value.getLastUpdatedTimeStamp();
        if (lastUpdated == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, lastUpdated);
        }
    }

    public TrackingItemInsertionAdapter(RoomDatabase database) {
        super(database);
    }

}
