package app.storelocator.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllHiddenTrackingNumbersCallable implements Callable {

	public DeleteAllHiddenTrackingNumbersCallable(HiddenTrackingNumberDao dao) {
		this.dao = dao;
	}

	public final Object call() {

		h3.f_2 statement;
		Object result;
		HiddenTrackingNumberDao dao;
		b3.s_2 db;
		b3.z_2 deleteAllStatement;

		dao = this.dao;
		deleteAllStatement = dao.deleteAllStatement;
		db = dao.db;
		// The statement is taken before the try, so c(statement) in the outer finally always gets
		// the statement back, even if execution or db.j() throws.
		statement = deleteAllStatement.a();

		try {
			// db.p() is reached only when statement.q() succeeds. db.j() runs in every case.
			db.c();

			try {
				statement.q();
				db.p();
				result = Unit.INSTANCE;
			} finally {
				db.j();
			}
		} finally {
			deleteAllStatement.c(statement);
		}

		return result;
	}

	public final HiddenTrackingNumberDao dao;
}
