/*
 * Saves or removes a delivery security code for one tracking number through the "DCO" service in
 * the background, then reports the parsed reply to a listener. The bundle's "SAVE_SECURITY_CODE"
 * flag chooses between the save and delete requests. It also picks which action is recorded on
 * AppBase. onPreExecute shows the progress dialog, doInBackground builds, sends and parses the
 * request, and onPostExecute hands the stored response to the listener.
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

public class SubmitTrackingSecurityCode extends AsyncTask<Bundle, Void, Void> {

	private AppBase context;
	private ProgressDialog dialog = null;
	private SubmitDeliveryInstructionsResponse response = null;

	private OnSubmitTrackingSecurityCodeListener listener;

	public interface OnSubmitTrackingSecurityCodeListener {
		public abstract void onSubmitTrackingSecurityCodeRequestComplete(
				SubmitDeliveryInstructionsResponse response);
	}

	public SubmitTrackingSecurityCode(AppBase context, OnSubmitTrackingSecurityCodeListener listener) {
		this.context = context;
		this.listener = listener;
	}


	/**
	 * Unlike the other tasks, the current action is not set here, because it depends on the
	 * bundle, which only doInBackground receives.
	 */
	protected void onPreExecute() {
		dialog = context.showProgressDialog(context
				.getString(R.string.submitting));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	protected void onPostExecute(Void result) {
		// Gets null when the reply was empty.
		listener.onSubmitTrackingSecurityCodeRequestComplete(response);
	}
	
	@Override
	protected Void doInBackground(Bundle... params) {
		
		final SubmitDeliveryInstructionsRequest request = new SubmitDeliveryInstructionsRequest();
		request.setLocale(AppValues.localeString);
		request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));

		// A missing flag reads as false, so the request then deletes the code instead of saving
		// it.
		if (params[0].getBoolean("SAVE_SECURITY_CODE") == true) {
			context.setCurrentAsyncTask(WebServiceAsyncAction.SUBMIT_SECURITY_CODE);
			// Saving sends a fixed decoder string together with the code taken from
			// "SECURITY_CODE".
			request.getDeliveryInstructions().setSecurityCodeDecoder("SECRET");
			request.getDeliveryInstructions().setSecurityCode(params[0].getString("SECURITY_CODE"));
		} else {
			context.setCurrentAsyncTask(WebServiceAsyncAction.DELETE_SECURITY_CODE);
			// Deleting sends the cancel flag and an empty decoder, and no code.
			request.getDeliveryInstructions().setCancelingSecurityCode(true);
			request.getDeliveryInstructions().setSecurityCodeDecoder("");
		}

		request.buildXML();
		String responseXML = context.sendWebServiceRequest(request,
				AppValues.wsDomain, "DCO",
				"http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
		// A null or empty reply skips parsing and leaves response null.
		if (!Utils.isNullOrEmpty(responseXML)) {
			response = ParseSubmitDeliveryInstructionsResponse
					.parseResponse(responseXML);  
		}
		
		return null;
	}
}
