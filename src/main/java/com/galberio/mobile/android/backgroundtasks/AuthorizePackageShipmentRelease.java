/*
 * Submits delivery instructions for one tracking number in the background and reports the parsed
 * reply, along with whether a leave-at code was sent. A boolean in the Bundle decides which of two
 * instruction fields gets the delivery option, and a trimmed leave-at code is added when one is
 * present. doInBackground sets the response and hasLeaveAt fields, and onPostExecute passes both
 * to the listener on the UI thread.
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

public class AuthorizePackageShipmentRelease extends AsyncTask<Bundle, Void, Void> {

	private AppBase context = null;
	private OnAuthorizePackageShipmentReleaseListener listener;
	private ProgressDialog dialog = null;
	private SubmitDeliveryInstructionsResponse response = null;
	/**
	 * Set only in doInBackground when a non-empty leave-at code is present, and read in
	 * onPostExecute.
	 */
	private boolean hasLeaveAt = false;

	public AuthorizePackageShipmentRelease(AppBase context, OnAuthorizePackageShipmentReleaseListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		context.setCurrentAsyncTask(WebServiceAsyncAction.AUTHORIZE_SHIPMENT_RELEASE);
		dialog = context.showProgressDialog(context.getString(R.string.submitting));

		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected void onPostExecute(Void result) {
		listener.onAuthorizePackageShipmentReleaseRequestComplete(response, hasLeaveAt);
	}

	@Override
	protected Void doInBackground(Bundle... params) {
		SubmitDeliveryInstructionsRequest request = new SubmitDeliveryInstructionsRequest();
		request.setLocale(AppValues.localeString);
		request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));

		// The same DELIVERY_OPTION value goes to setProcessEDN when IS_EDN is true and to
		// setDriverReleaseIndicator otherwise. A missing IS_EDN key reads as false, so the
		// driver-release field is the default.
		if (params[0].getBoolean("IS_EDN"))
			request.getDeliveryInstructions().setProcessEDN(params[0].getString("DELIVERY_OPTION"));
		else
			request.getDeliveryInstructions().setDriverReleaseIndicator(params[0].getString("DELIVERY_OPTION"));

		// Example: a LEAVE_AT_CODE of " X1 " passes the non-empty check, sets hasLeaveAt to true
		// and is sent as "X1".
		if (!Utils.isNullOrEmpty(params[0].getString("LEAVE_AT_CODE"))) {
			hasLeaveAt = true;
			request.getDeliveryInstructions().setLeaveAtCode(params[0].getString("LEAVE_AT_CODE").trim());
		}

		request.buildXML();

		// response stays null when the reply is null or empty, and the listener then receives
		// null.
		String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO",
				"http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");

		if (!Utils.isNullOrEmpty(responseXML)) {
			response = ParseSubmitDeliveryInstructionsResponse.parseResponse(responseXML);
		}

		return null;
	}

	/**
	 * Receives the parsed reply, which may be null, and whether a leave-at code was included.
	 */
	public static interface OnAuthorizePackageShipmentReleaseListener {
		public void onAuthorizePackageShipmentReleaseRequestComplete(SubmitDeliveryInstructionsResponse response, boolean hasLeaveAt);
	}
}
