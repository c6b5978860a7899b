package app.storelocator.dao;

import com.galberio.mobile.android.tracking.home.model.HiddenTrackingNumber;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertHiddenTrackingNumberCallable implements Callable {

	public InsertHiddenTrackingNumberCallable(HiddenTrackingNumberDao dao, HiddenTrackingNumber number) {
		this.dao = dao;
		this.number = number;
	}

	public final Object call() {

		b3.s_2 db;

		db = this.dao.db;

		// The insert and db.p() run between db.c() and db.j(). db.p() is reached only if the
		// insert did not throw.
		db.c();

		try {
			this.dao.insertionAdapter.e(this.number);
			db.p();
		} finally {
			// This runs in finally, so db.j() follows db.c() on every path, including a failed
			// insert.
			db.j();
		}

		return Unit.INSTANCE;

	}

	public final HiddenTrackingNumberDao dao;
	public final HiddenTrackingNumber number;
}
