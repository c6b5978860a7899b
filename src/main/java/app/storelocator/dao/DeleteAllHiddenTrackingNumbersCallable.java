package app.storelocator.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllHiddenTrackingNumbersCallable implements Callable {

	public DeleteAllHiddenTrackingNumbersCallable(HiddenTrackingNumberDao dao) {
		this.dao = dao;
	}

	public final Object call() {

		SupportSQLiteStatement statement;
		Object result;
		HiddenTrackingNumberDao dao;
		RoomDatabase db;
		SharedSQLiteStatement deleteAllStatement;

		dao = this.dao;
		deleteAllStatement = dao.deleteAllStatement;
		db = dao.db;
		// The statement is taken before the try, so release(statement) in the outer finally always gets
		// the statement back, even if execution or db.endTransaction() throws.
		statement = deleteAllStatement.acquire();

		try {
			// db.setTransactionSuccessful() is reached only when statement.executeUpdateDelete() succeeds. db.endTransaction() runs in every case.
			db.beginTransaction();

			try {
				statement.executeUpdateDelete();
				db.setTransactionSuccessful();
				result = Unit.INSTANCE;
			} finally {
				db.endTransaction();
			}
		} finally {
			deleteAllStatement.release(statement);
		}

		return result;
	}

	public final HiddenTrackingNumberDao dao;
}
