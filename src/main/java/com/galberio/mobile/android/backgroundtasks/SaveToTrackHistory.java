/*
 * Records a tracked shipment in the server-side track history on a worker thread and, on success,
 * gives the caller a TrackingItem for it. doInBackground takes the parsed track response, the
 * tracking number and the nickname, reads the first shipment's status and latest activity time,
 * and sends a single history record. The values it captures (trackNumber, nickName, currentStatus,
 * lastActivityTimeStamp, savedToHistory) are read again by onPostExecute on the UI thread. The
 * listener is called only when the service returned a reply that parsed and was not a fault.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.track.history.parse.ParseTrackHistoryResponse;
import com.galberio.mobile.webservices.track.history.request.TrackHistoryUpdateRequest;
import com.galberio.mobile.webservices.track.history.response.TrackHistoryResponse;
import com.galberio.mobile.webservices.track.history.type.TrackHistoryData;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.util.Date;

/**
 * @className SaveToTrackHistory.java
 *
 * Saves a record to track history...
 *
 */
public class SaveToTrackHistory extends AsyncTask<Object, Void, Void> {
	private String soapResponse = "";
	private TrackHistoryResponse response = null;
	private TrackResponse trackResponse = null;
	private TrackShipment trackShipment = null;
	private CodeDescription currentStatus = null;
	private String nickName = "", trackNumber = "", lastActivityTimeStamp = "";
	private AppBase context = null;
	/**
	 * Becomes true only for a parsed, non-fault reply; onPostExecute builds the item and calls the
	 * listener only when it is set.
	 */
	private boolean savedToHistory = false;
	private SaveToHistoryListener saveListener = null;

	public SaveToTrackHistory(AppBase context, SaveToHistoryListener listener) {
		this.context = context;
		this.saveListener = listener;
	}

	public interface SaveToHistoryListener {
		void OnSavedToHistory(TrackingItem item);
	}

	@Override
	protected Void doInBackground(Object... params) {
		// Parameters are positional: index 0 is the TrackResponse, 1 the tracking number and 2 the
		// nickname. Fewer than three throws ArrayIndexOutOfBoundsException, and wrong types throw
		// ClassCastException, before any request is sent.
		trackResponse = (TrackResponse) params[0];
		trackNumber = (String) params[1];
		nickName = (String) params[2];

		// A null response, a fault response or one with no shipments skips the whole save, so no
		// callback happens.
		if (trackResponse != null && !trackResponse.isFaultResponse() && trackResponse.getShipments().size() > 0) {
			trackShipment = (TrackShipment) trackResponse.getShipments().get(0);

			// Shipment type code "02" takes the status from the shipment itself; any other code
			// takes it from the first package.
			if (trackShipment.getShipmentType().getCode().equals("02")) {
				currentStatus = trackShipment.getCurrentStatus();
			} else {
				currentStatus = ((TrackPackage) trackShipment.getPackages().get(0)).getCurrentStatus();
			}

			TrackHistoryUpdateRequest request = new TrackHistoryUpdateRequest();
			request.getUserData().setLocale(AppValues.localeString);
			TrackHistoryData data = new TrackHistoryData();

			// The nickname is HTML-encoded so characters such as < and & are escaped in the
			// request; a null or empty nickname leaves the field unset.
			if (!Utils.isNullOrEmpty(nickName)) {
				data.setInquiryNickname(TextUtils.htmlEncode(nickName));
			}
			data.setInquiryNumber(trackNumber);
			// Pattern "HH" is the 0-23 hour field, so 00:30 on the first of May in a given year is
			// written as 00 after the month and day, for example yyyy0501003000.
			data.setLastTrackedTimeStamp(DateTimeUtils.formatDateTime(new Date(), "yyyyMMddHHmmss"));

			if (trackShipment.getShipmentType().getCode().equals("02")) {
				if (trackShipment.getActivities() != null && trackShipment.getActivities().size() > 0) {
					// The timestamp is the latest activity's date string followed directly by its
					// time string, with no separator. It is kept in the field so onPostExecute can
					// put it on the item.
					lastActivityTimeStamp = trackShipment.getActivities().getLatestActivity().getDate() + trackShipment.getActivities().getLatestActivity().getTime();
					data.setLastActivityScanTimeStamp(lastActivityTimeStamp);
				}
			} else {
				if (trackShipment.getPackageForLeadTracking() != null
						&& (trackShipment.getPackageForLeadTracking().getPackageActivity().getLatestActivity() != null || trackShipment
								.getPackageForLeadTracking().getPackageActivity().size() > 0)) {
					// Same joining of date and time as above, taken from the lead package's latest
					// activity.
					lastActivityTimeStamp = trackShipment.getPackageForLeadTracking().getPackageActivity().getLatestActivity().getDate()
							+ trackShipment.getPackageForLeadTracking().getPackageActivity().getLatestActivity().getTime();
					data.setLastActivityScanTimeStamp(lastActivityTimeStamp);
				}
			}

			// Without a status, the record carries no status code or description.
			if (currentStatus != null) {
				data.setStatusCode(currentStatus.getCode());
				data.setStatusDescription(TextUtils.htmlEncode(currentStatus.getDescription()));
			}

			if (trackShipment.getShipmentType() != null) {
				data.setNumberType(trackShipment.getShipmentType().getCode());
			}

			try {
				request.getTrackHistoryData().add(data);
				// This is a blocking call on the worker thread. An exception while sending or
				// parsing is only printed, which leaves savedToHistory false.
				soapResponse = context.sendWebServiceRequest(request, AppValues.wsDomain, "TrackHistory", "http://www.galberio.com/XMLSchema/XOLTWS/TrackHistory/v1.0");
				// A null or empty reply counts as a failed save.
				if (!Utils.isNullOrEmpty(soapResponse)) {
					response = ParseTrackHistoryResponse.parseResponse(soapResponse);
					if (response != null) {
						if (response.isFaultResponse()) {
							// A fault is logged and not passed on, so the listener is not called.
							Log.e("Save to Track History", response.getError().toString());
						} else {
							savedToHistory = true;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Handles calling the listener and delegating the data.
	 */
	@Override
	protected void onPostExecute(Void result) {
		// currentStatus is non-null whenever this is true only if the status lookup above returned
		// one; a null status leaves the item without a status.
		if (savedToHistory) {
			// When no activity was found, lastActivityTimeStamp keeps its initial empty value on
			// the item.
			TrackingItem item = new TrackingItem();
			item.setTrackingNumber(trackNumber);
			item.setShipmentNickName(nickName);

			if (currentStatus != null) {
				// The code and description are copied into a new Status. The description here is
				// the raw one, not the HTML-encoded text that was sent.
				com.galberio.mobile.webservices.common.Status status = new com.galberio.mobile.webservices.common.Status();
				status.setCode(currentStatus.getCode());
				status.setDescription(currentStatus.getDescription());
				item.setStatus(status);
			}
			item.setLastActivityTime(lastActivityTimeStamp);
			// The listener is optional.
			if (saveListener != null) {
				saveListener.OnSavedToHistory(item);
			}
		}
	}
}
