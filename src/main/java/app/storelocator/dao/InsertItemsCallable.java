/*
 * Passes a whole list to the DAO's insertItemsAdapter inside one transaction and returns Unit, so
 * either every row is committed or none is.
 */
package app.storelocator.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

// Inserts a list of tracking items inside a transaction.
public final class InsertItemsCallable implements Callable {

    public final HiddenTrackingDao_Impl database;

    /**
     * Handed to the adapter as one batch, which inserts the elements in iteration order; an empty
     * list commits with no rows written.
     */
    public final ArrayList items;

    public InsertItemsCallable(HiddenTrackingDao_Impl database,
            ArrayList items) {
        this.database = database;
        this.items = items;
    }

    @Override
    public final Object call() throws Exception {
        HiddenTrackingDao_Impl database = this.database;
        RoomDatabase db = database.db;
        db.beginTransaction();

        try {
            database.insertItemsAdapter.insert(this.items);
            // Skipped if any element fails to insert, so endTransaction rolls back the rows
            // already written in this batch.
            db.setTransactionSuccessful();
            Unit result = Unit.INSTANCE;
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
