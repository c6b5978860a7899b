package app.storelocator.dao;

import com.galberio.mobile.android.tracking.home.model.HiddenTrackingNumber;

import java.util.Date;

public final class HiddenTrackingNumberInsertAdapter extends b3.k_2 {

	public HiddenTrackingNumberInsertAdapter(b3.s_2 database) {
		super(database);
	}

	public final String b() {
		// A duplicate trackingNumber conflict aborts this insert.
		return "INSERT OR ABORT INTO `hidden_tracking_numbers` (`trackingNumber`,`timeStamp`) VALUES (?,?)";
	}

	public final void d(h3.f_2 statement, Object entity) {

		final HiddenTrackingNumber hiddenTrackingNumber;
		final Date timeStamp;
		final Long timeStampLong;

		hiddenTrackingNumber = (HiddenTrackingNumber) entity;

		statement.m0(1, hiddenTrackingNumber.getTrackingNumber());

		timeStamp = hiddenTrackingNumber.getTimeStamp();
		// The Date is stored as epoch milliseconds, for example new Date(1500) is stored as 1500.
		// A null Date is stored as NULL.
		timeStampLong = timeStamp != null ? timeStamp.getTime() : null;

		if (timeStampLong == null) {
			// HiddenTrackingNumbersQuery throws on a NULL timeStamp, so a row written through this
			// branch cannot be read back.
			statement.P0(2);
		} else {
			statement.A0(2, timeStampLong);
		}
	}
}
