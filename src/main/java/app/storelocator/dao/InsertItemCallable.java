/*
 * Writes one TrackingItem through the DAO's insertion adapter inside a transaction and returns
 * Unit, so the insert can be submitted as a Callable.
 */
package app.storelocator.dao;

import androidx.room.RoomDatabase;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Inserts a single tracking item inside a transaction.
public final class InsertItemCallable implements Callable {

    public final HiddenTrackingDao_Impl database;

    public final TrackingItem item;

    public InsertItemCallable(HiddenTrackingDao_Impl database,
            TrackingItem item) {
        this.database = database;
        this.item = item;
    }

    @Override
    public final Object call() throws Exception {
        HiddenTrackingDao_Impl database = this.database;
        RoomDatabase db = database.db;
        // No statement is acquired here; the adapter acquires and releases its own, so only the
        // transaction needs a finally.
        db.beginTransaction();

        try {
            database.insertionAdapter.insert(this.item);
            // Reached only if insert returns normally; otherwise endTransaction rolls the insert
            // back.
            db.setTransactionSuccessful();
            Unit result = Unit.INSTANCE;
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
