/*
 * Runs a Room query over hidden_tracking_numbers and maps every row into a HiddenTrackingNumber
 * list. Each stored millisecond value is turned back into a Date. A row with a NULL timeStamp
 * fails the whole call instead of being skipped.
 */
package app.storelocator.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.galberio.mobile.android.tracking.home.model.HiddenTrackingNumber;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class HiddenTrackingNumbersQuery implements Callable {

	public HiddenTrackingNumbersQuery(HiddenTrackingNumberDao dao, RoomSQLiteQuery query) {
		this.dao = dao;
		this.query = query;
	}

	public final Object call() {

		RoomDatabase db;
		RoomSQLiteQuery query;
		Cursor cursor;
		ArrayList numbers;

		db = this.dao.db;
		query = this.query;
		cursor = DBUtil.query(db, query, false);

		try {
			int trackingNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackingNumber");
			int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");

			// Sizing the list by the row count avoids regrowth; an empty result returns an empty
			// list, not null.
			numbers = new ArrayList(cursor.getCount());

			while (cursor.moveToNext()) {
				final String trackingNumber = cursor.getString(trackingNumberIndex);

				// The stored long is wrapped only when present, so NULL becomes null rather than
				// 0; for example, 86400000 becomes a Date one day after the epoch.
				final Number number = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
				final Date timeStamp = number != null ? new Date(number.longValue()) : null;
				final HiddenTrackingNumber hiddenTrackingNumber;

				if (timeStamp == null) {
					// One NULL timeStamp throws and discards the rows already built; the finally
					// block still releases the cursor and query.
					throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
				}

				hiddenTrackingNumber = new HiddenTrackingNumber(trackingNumber, timeStamp);
				numbers.add(hiddenTrackingNumber);
			}
		} finally {
			cursor.close();
			query.release();
		}

		return numbers;
	}

	public final HiddenTrackingNumberDao dao;
	public final RoomSQLiteQuery query;
}
