package app.storelocator.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the rows matching one locationId with the DAO's shared prepared delete, inside a
 * transaction.
 */
public final class DeleteLocationCallable implements Callable<Unit> {
    public final DropLocationDao dao;
    public final String locationId;

    public DeleteLocationCallable(DropLocationDao dropLocationDao, String locationId) {
        this.dao = dropLocationDao;
        this.locationId = locationId;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        Unit unit;
        DropLocationDao dropLocationDao = this.dao;
        SharedSQLiteStatement deleteStatement = dropLocationDao.__preparedStmtOfDeleteLocationsById;
        RoomDatabase db = dropLocationDao.db;
        // The statement is taken before the outer try, so the finally at 529 hands back only a
        // statement that was actually obtained.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindString(1, this.locationId);
        try {
            db.beginTransaction();
            try {
                // db.setTransactionSuccessful() runs only when executeUpdateDelete() returns normally, and db.endTransaction() closes the transaction on
                // every path.
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            // The statement goes back through release() after the transaction has closed, on success and
            // on failure alike.
            deleteStatement.release(statement);
        }
        return unit;
    }
}
