/*
 * Sends an update-terms-and-conditions request for one enrollment to the MCEnrollment service off
 * the UI thread and passes the parsed reply to a listener. doInBackground reads ENROLLMENT_NUMBER
 * from the first Bundle given to execute, sets the device locale, sends the request and parses any
 * non-empty reply. onPostExecute then passes the stored response on.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.enrollment.parse.ParseUpdateTermsAndConditionsResponse;
import com.galberio.mobile.webservices.enrollment.request.UpdateTermsAndConditionsRequest;
import com.galberio.mobile.webservices.enrollment.response.UpdateTermsAndConditionsResponse;

/**
 * @className UpdateTermsAndConditions.java
 * 
 */
public class UpdateTermsAndConditions extends AsyncTask<Bundle, Void, Void> {

	private AppBase context;
	/**
	 * Stays null when the reply is null or empty, so the listener must handle a null response.
	 */
	private UpdateTermsAndConditionsResponse response = null;
	/**
	 * Required, because onPostExecute calls it without a null check.
	 */
	private OnUpdateTermsAndConditionsListener listener;
	
	public UpdateTermsAndConditions(AppBase context, OnUpdateTermsAndConditionsListener onUpdateTermsAndConditionsListener) {
		this.context = context;
		this.listener = onUpdateTermsAndConditionsListener;
	}

	/**
	 * Interface defining the onUpdateTermsAndConditionsRequestComplete method
	 *
	 */
	public interface OnUpdateTermsAndConditionsListener {
		public void onUpdateTermsAndConditionsRequestComplete(UpdateTermsAndConditionsResponse response);
	}

	@Override
	protected void onPreExecute() {
	}

	/**
	 * Passes the response to the listener.
	 */
	@Override
	protected void onPostExecute(Void result) {
		// call the listener for request complete and send the response
		listener.onUpdateTermsAndConditionsRequestComplete(response);
	}
	
	@Override
	protected Void doInBackground(Bundle... params) {
		UpdateTermsAndConditionsRequest request = new UpdateTermsAndConditionsRequest();
		
		// Set the locale for the request
		request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
		// Only the first Bundle is read, so execute must receive at least one.
		request.setEnrollmentNumber(params[0].getString("ENROLLMENT_NUMBER"));
		request.buildXML();

		// This is a blocking call on the worker thread. It is not wrapped in a try block, so
		// exceptions from it or from parsing propagate out of doInBackground.
		String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
		
		if (!Utils.isNullOrEmpty(responseXML)) {
			response = ParseUpdateTermsAndConditionsResponse.parseResponse(responseXML);
   		}
		
		return null;
	}
}
