/*
 * Runs the DAO's shared clear-items statement once inside a transaction and returns Unit, so the
 * write can be submitted as a Callable.
 */
package app.storelocator.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearItemsCallable implements Callable {

    public final HiddenTrackingDao_Impl database;

    public ClearItemsCallable(HiddenTrackingDao_Impl database) {
        this.database = database;
    }

    @Override
    public final Object call() throws Exception {
        HiddenTrackingDao_Impl database = this.database;
        SharedSQLiteStatement statement = database.clearItemsStatement;
        RoomDatabase db = database.db;
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement goes back to the DAO even when beginTransaction or the update throws.
        SupportSQLiteStatement stmt = statement.acquire();

        Unit result;
        try {
            db.beginTransaction();

            try {
                stmt.executeUpdateDelete();
                // Reached only when the update returns normally; an exception skips it and
                // endTransaction rolls the change back.
                db.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(stmt);
        }

        return result;
    }
}
