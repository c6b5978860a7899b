/*
 * Binds one HiddenTrackingNumber into a Room insert on hidden_tracking_numbers; a constraint
 * conflict aborts that statement.
 */
package app.storelocator.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galberio.mobile.android.tracking.home.model.HiddenTrackingNumber;

import java.util.Date;

public final class HiddenTrackingNumberInsertAdapter extends EntityInsertionAdapter {

	public HiddenTrackingNumberInsertAdapter(RoomDatabase database) {
		super(database);
	}

	public final String createQuery() {
		return "INSERT OR ABORT INTO `hidden_tracking_numbers` (`trackingNumber`,`timeStamp`) VALUES (?,?)";
	}

	public final void bind(SupportSQLiteStatement statement, Object entity) {

		final HiddenTrackingNumber hiddenTrackingNumber;
		final Date timeStamp;
		final Long timeStampLong;

		hiddenTrackingNumber = (HiddenTrackingNumber) entity;

		// The tracking number fills placeholder 1 with no NULL check.
		statement.bindString(1, hiddenTrackingNumber.getTrackingNumber());

		timeStamp = hiddenTrackingNumber.getTimeStamp();
		// The Date is stored as epoch milliseconds from getTime(); a null date binds SQL NULL
		// instead.
		timeStampLong = timeStamp != null ? timeStamp.getTime() : null;

		if (timeStampLong == null) {
			statement.bindNull(2);
		} else {
			statement.bindLong(2, timeStampLong);
		}
	}
}
