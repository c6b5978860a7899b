package app.storelocator.dao;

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
        b3.z_2 deleteStatement = dropLocationDao.__preparedStmtOfDeleteLocationsById;
        b3.s_2 db = dropLocationDao.__db;
        // The statement is taken before the outer try, so the finally at 529 hands back only a
        // statement that was actually obtained.
        h3.f_2 statement = deleteStatement.a();
        statement.m0(1, this.locationId);
        try {
            db.c();
            try {
                // db.p() runs only when q() returns normally, and db.j() closes the transaction on
                // every path.
                statement.q();
                db.p();
                unit = Unit.INSTANCE;
            } finally {
                db.j();
            }
        } finally {
            // The statement goes back through c() after the transaction has closed, on success and
            // on failure alike.
            deleteStatement.c(statement);
        }
        return unit;
    }
}
