/*
 * Sends an alert submission with an empty alert list for the tracking number given to execute, and
 * reports the parsed reply to a listener. onPreExecute reuses the DELETE_PREF_ALERTS action and
 * the delivery-alert spinner text that DeleteAllPreferenceAlerts also uses. The response field set
 * in doInBackground is the only result handed to the listener in onPostExecute.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.parse.ParseSubmitSyleRixResponse;
import com.galberio.mobile.webservices.DCO.request.SubmitSyleRixRequest;
import com.galberio.mobile.webservices.DCO.response.SubmitSyleRixResponse;

import java.util.ArrayList;

public class DeleteAllTrackingAlerts extends AsyncTask<String, Void, Void> {

	private AppBase context = null;
	private OnDeleteAllTrackingAlertsListener listener;
	private ProgressDialog dialog = null;
	private SubmitSyleRixResponse response = null;

	public DeleteAllTrackingAlerts(AppBase context, OnDeleteAllTrackingAlertsListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		context.setCurrentAsyncTask(WebServiceAsyncAction.DELETE_PREF_ALERTS);
		dialog = context.showProgressDialog(context.getString(R.string.submittingDeliveryAlertRequest));

		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected void onPostExecute(Void result) {
		listener.onDeleteAllTrackAlertsRequestComplete(response);
	}

	@Override
	protected Void doInBackground(String... params) {
		// Building, sending and parsing share one try block. Any exception prints its stack trace
		// and leaves response null.
		try {
			SubmitSyleRixRequest request = new SubmitSyleRixRequest();
			request.setSyleRix(new ArrayList<>()); // empty array clears current alerts
			request.setLocale(AppValues.localeString);
			// Only params[0] is used, so execute must be given the tracking number as its first
			// argument.
			request.setTrackingNumber(params[0]);
			request.buildXML();

			String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO",
					"http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");

			// The reply is parsed only when it is non-empty and context.retryAction is false.
			// Example: a non-empty reply while retryAction is true still leaves response null, and
			// the listener receives null.
			if (!Utils.isNullOrEmpty(responseXML) && !context.retryAction) {
				response = ParseSubmitSyleRixResponse.parseResponse(responseXML);
			}

		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Called on the UI thread with the parsed reply or null.
	 */
	public static interface OnDeleteAllTrackingAlertsListener {
		public void onDeleteAllTrackAlertsRequestComplete(SubmitSyleRixResponse response);
	}
}
