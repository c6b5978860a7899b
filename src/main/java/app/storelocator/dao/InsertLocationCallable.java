package app.storelocator.dao;

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one insert of a location through the DAO's insertion adapter inside its own database
 * transaction.
 */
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
        b3.s_2 db = dropLocationDao.__db;
        // db.p() is reached only when e() returns normally; db.j() in finally always runs,
        // including when the insert throws.
        db.c();
        try {
            dropLocationDao.__insertionAdapterOfDropLocationModel.e(this.location);
            db.p();
            unit = Unit.INSTANCE;
        } finally {
            db.j();
        }
        // unit is always set here, because any exception skips this return.
        return unit;
    }
}
