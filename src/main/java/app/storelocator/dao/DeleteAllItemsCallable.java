/*
 * Executes the DAO's shared delete-all statement once inside a transaction and returns Unit, so
 * the write can be submitted as a Callable.
 */
package app.storelocator.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllItemsCallable implements Callable {

    public final HiddenTrackingDao_Impl database;

    public DeleteAllItemsCallable(HiddenTrackingDao_Impl database) {
        this.database = database;
    }

    @Override
    public final Object call() throws Exception {
        HiddenTrackingDao_Impl database = this.database;
        SharedSQLiteStatement statement = database.deleteAllItemsStatement;
        RoomDatabase db = database.db;
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement is returned even when beginTransaction or the update throws.
        SupportSQLiteStatement stmt = statement.acquire();

        Unit result;
        try {
            db.beginTransaction();

            try {
                stmt.executeUpdateDelete();
                // Set only after the update returns; if it throws, endTransaction rolls the delete
                // back.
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
