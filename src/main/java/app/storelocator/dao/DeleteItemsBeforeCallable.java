/*
 * Binds the captured timestamp to the DAO's shared timestamp-bound delete statement and executes
 * it in a transaction, returning Unit rather than the number of rows removed.
 */
package app.storelocator.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Runs the timestamp-bound delete statement inside a transaction.
public final class DeleteItemsBeforeCallable implements Callable {

    /**
     * Bound as a long to placeholder 1; how it is compared against stored rows is set by the
     * statement's SQL.
     */
    public final long timestamp;

    public final HiddenTrackingDao_Impl database;

    public DeleteItemsBeforeCallable(HiddenTrackingDao_Impl database, long timestamp) {
        this.database = database;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() throws Exception {
        HiddenTrackingDao_Impl database = this.database;
        SharedSQLiteStatement statement = database.deleteItemsBeforeStatement;
        RoomDatabase db = database.db;
        // Released in the outer finally below, so the shared statement is returned even when the
        // transaction or delete throws.
        SupportSQLiteStatement stmt = statement.acquire();
        stmt.bindLong(1, this.timestamp);

        Unit result;
        try {
            db.beginTransaction();

            try {
                // The returned row count is discarded, so callers cannot tell whether any rows
                // were removed.
                stmt.executeUpdateDelete();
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
