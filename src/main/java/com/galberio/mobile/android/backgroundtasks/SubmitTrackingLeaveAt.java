/*
 * Submits a leave-at code for one tracking number to the "DCO" service in the background and
 * reports the parsed reply to a listener. onPreExecute marks the current action on AppBase and
 * shows a progress dialog that cannot be cancelled. doInBackground builds, sends and parses the
 * request into the response field. onPostExecute then hands that field to the listener on the UI
 * thread.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.parse.ParseSubmitDeliveryInstructionsResponse;
import com.galberio.mobile.webservices.DCO.request.SubmitDeliveryInstructionsRequest;
import com.galberio.mobile.webservices.DCO.response.SubmitDeliveryInstructionsResponse;

public class SubmitTrackingLeaveAt extends AsyncTask<Bundle, Void, Void> {
	private AppBase context;
	private ProgressDialog dialog = null;
	/**
	 * Null until a non-empty reply is parsed.
	 */
	private SubmitDeliveryInstructionsResponse response = null;

	private OnSubmitTrackingLeaveAtListener listener;

	public interface OnSubmitTrackingLeaveAtListener {
		public abstract void onSubmitTrackingLeaveAtRequestComplete(
				SubmitDeliveryInstructionsResponse response);
	}

	public SubmitTrackingLeaveAt(AppBase context, OnSubmitTrackingLeaveAtListener listener) {
		this.context = context;
		this.listener = listener;
	}

	protected void onPreExecute() {
		// Recorded before the dialog is shown, so AppBase knows this request is running.
		context.setCurrentAsyncTask(WebServiceAsyncAction.SUBMIT_LEAVE_AT);
		dialog = context.showProgressDialog(context
				.getString(R.string.submitting));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	protected void onPostExecute(Void result) {
		// Runs on the UI thread; response is null if the service returned nothing.
		listener.onSubmitTrackingLeaveAtRequestComplete(response);
	}
	
	@Override
	protected Void doInBackground(Bundle... params) {
		SubmitDeliveryInstructionsRequest request = new SubmitDeliveryInstructionsRequest();
		// Uses the locale string held in AppValues, not a Locale object.
		request.setLocale(AppValues.localeString);
		// Both values come from the first bundle under "TRACK_NUMBER" and "LEAVE_AT_CODE"; a
		// missing key sends null.
		request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));
		request.getDeliveryInstructions().setLeaveAtCode(params[0].getString("LEAVE_AT_CODE"));
		request.buildXML();
		String responseXML = context.sendWebServiceRequest(request,
				AppValues.wsDomain, "DCO",
				"http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
		// A null or empty reply leaves response null.
		if (!Utils.isNullOrEmpty(responseXML)) {
			response = ParseSubmitDeliveryInstructionsResponse
					.parseResponse(responseXML);  
		} 
		
		return null;
	}
}
