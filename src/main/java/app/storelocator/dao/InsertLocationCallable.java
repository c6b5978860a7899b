/*
 * Inserts the stored DropLocationModel through the DAO's insertion adapter inside one Room
 * transaction and returns Unit on success. The adapter builds its SQL from createQuery() and fills
 * it through bind(); the conflict clause depends on which adapter the DAO field holds.
 */
package app.storelocator.dao;

import androidx.room.RoomDatabase;

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertLocationCallable implements Callable<Unit> {
    public final DropLocationDao dao;
    public final DropLocationModel location;

    public InsertLocationCallable(DropLocationDao dropLocationDao, DropLocationModel dropLocationModel) {
        this.dao = dropLocationDao;
        this.location = dropLocationModel;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        Unit unit;
        DropLocationDao dropLocationDao = this.dao;
        RoomDatabase db = dropLocationDao.db;
        // db.setTransactionSuccessful() is reached only when insert() returns normally; db.endTransaction() in finally always runs,
        // including when the insert throws.
        db.beginTransaction();
        try {
            dropLocationDao.__insertionAdapterOfDropLocationModel.insert(this.location);
            db.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
        // An exception from insert() or the commit step leaves call() before this line, so callers
        // see the failure instead of Unit.
        return unit;
    }
}
