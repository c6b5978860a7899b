/*
 * Saves one tracking status into the local tracking database in the background, either inserting a
 * new row or updating the existing one. When inserting, the table is capped by removing the oldest
 * row once five or more exist. Each save stamps the current time and the stored user id from
 * shared preferences. Only after a successful insert or update is the saved TrackingItem handed to
 * the listener on the UI thread.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.AsyncTask;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.database.TrackingNumberQueryHelper;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;

import java.util.Date;

public class SaveToDb extends AsyncTask<String, Void, Boolean> {
	/**
	 * The lock is held for the whole read-modify-write sequence in doInBackground.
	 */
	final Object syncLock = new Object();
	private TrackingNumberQueryHelper dbHelper = null;
	private AppBase appContext = null;
	private SaveToDbListener saveListener = null;
	/**
	 * Holds the row being written; onPostExecute passes it to the listener.
	 */
	private TrackingItem item = null;

	public interface SaveToDbListener {
		public void onSaveToLocalDatabase(TrackingItem savedItem);
	}

	public SaveToDb(AppBase context, SaveToDbListener listener) {
		this.appContext = context;
		this.saveListener = listener;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		boolean returnValue = false, insertData = false;

		synchronized (syncLock) {
			try {
				// Expects at least five strings in this order: tracking number, status
				// description, status code, delivery date (yyyyMMdd or empty) and nickname. Fewer
				// throw here, are caught, and return false.
				String trackingNumber = params[0], statusDesc = params[1], statusCode = params[2], fullDate = params[3], nickName = params[4];

				setupDatabase();

				item = dbHelper.getRow(trackingNumber);

				if (item == null) {
					// With five rows stored, one is removed before the insert, so the count stays
					// at five.
					if ((dbHelper.getTotalRowCount()) >= 5) {
						dbHelper.removeOldestRow();
					}

					item = new TrackingItem();
					item.setTrackingNumber(trackingNumber);
					item.getStatus().setCode(statusCode);
					item.getStatus().setDescription(statusDesc);
					item.setTimestamp(DateTimeUtils.formatDateTime(new Date(), "yyyy-MM-dd kk:mm:ss:SSS"));
					// An empty date is stored as empty; otherwise yyyyMMdd is rewritten as
					// yyyy-MM-dd. A null date throws and is caught, returning false.
					item.setDeliveryDate(fullDate.equals("") ? ""
							: DateTimeUtils.formatDateTime(fullDate, "yyyyMMdd", "yyyy-MM-dd"));
					item.setShipmentNickName(nickName);

					insertData = true;
				} else {
					item.getStatus().setDescription(statusDesc);
					item.getStatus().setCode(statusCode);
					item.setTimestamp(DateTimeUtils.formatDateTime(new Date(), "yyyy-MM-dd kk:mm:ss:SSS"));
					item.setDeliveryDate(fullDate.equals("") ? ""
							: DateTimeUtils.formatDateTime(fullDate, "yyyyMMdd", "yyyy-MM-dd"));

					// Saving an existing row again clears any non-empty delete flag on it.
					if (item.getDeleteFlag() != null
							&& !item.getDeleteFlag().equals("")) {
						item.setDeleteFlag("");
					}

					item.setShipmentNickName(nickName);
				}

				SharedPreferences settings = appContext
						.getSharedPreferences("upsmobile_preferences",
								Context.MODE_PRIVATE);
				// The sync flag takes the "usrId" preference, or null when none is stored.
				item.setSyncFlag(settings.getString("usrId", null));

				// Each call's result becomes the task result, which gates the listener callback.
				if (insertData)
					returnValue = dbHelper.insertNewRow(item);
				else
					returnValue = dbHelper.updateRow(item);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return returnValue;
	}

	/*
	 * Initialize the database manager object.
	 */
	public void setupDatabase() {
		try {
			if (dbHelper == null)
				dbHelper = new TrackingNumberQueryHelper(appContext);
		} catch (SQLException ex) {
			Utils.showToast(appContext, R.string.cannot_open_db);
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// The listener fires only when the insert or update reported success.
		if (result && saveListener != null) {
			saveListener.onSaveToLocalDatabase(item);
		}

		super.onPostExecute(result);
	}
}
