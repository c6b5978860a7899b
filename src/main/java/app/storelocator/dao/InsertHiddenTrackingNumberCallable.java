package app.storelocator.dao;

import androidx.room.RoomDatabase;

import com.galberio.mobile.android.tracking.home.model.HiddenTrackingNumber;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertHiddenTrackingNumberCallable implements Callable {

	public InsertHiddenTrackingNumberCallable(HiddenTrackingNumberDao dao, HiddenTrackingNumber number) {
		this.dao = dao;
		this.number = number;
	}

	public final Object call() {

		RoomDatabase db;

		db = this.dao.db;

		// The insert and db.setTransactionSuccessful() run between db.beginTransaction() and db.endTransaction(). db.setTransactionSuccessful() is reached only if the
		// insert did not throw.
		db.beginTransaction();

		try {
			this.dao.insertionAdapter.insert(this.number);
			db.setTransactionSuccessful();
		} finally {
			// This runs in finally, so db.endTransaction() follows db.beginTransaction() on every path, including a failed
			// insert.
			db.endTransaction();
		}

		return Unit.INSTANCE;

	}

	public final HiddenTrackingNumberDao dao;
	public final HiddenTrackingNumber number;
}
