/*
 * Binds the captured id to the DAO's shared delete-by-id statement and executes it as one
 * committed unit, returning Unit whatever the outcome count.
 */
package app.storelocator.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Runs the delete-by-id statement inside a transaction.
public final class DeleteItemByIdCallable implements Callable {

    public final String id;

    public final HiddenTrackingDao_Impl database;

    public DeleteItemByIdCallable(HiddenTrackingDao_Impl database, String id) {
        this.database = database;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        HiddenTrackingDao_Impl database = this.database;
        SharedSQLiteStatement statement = database.deleteItemByIdStatement;
        RoomDatabase db = database.db;
        // Released in the outer finally below, so the shared statement is handed back whether or
        // not the delete succeeds.
        SupportSQLiteStatement stmt = statement.acquire();
        stmt.bindString(1, this.id);

        Unit result;
        try {
            db.beginTransaction();

            try {
                // The affected-row count it returns is dropped; callers get Unit whether zero or
                // several rows matched the id.
                stmt.executeUpdateDelete();
                // Skipped when the update throws, so endTransaction then rolls the delete back.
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
