/*
 * Sends a terms-of-use update for one tracking number to the DCO service off the UI thread and
 * passes the parsed reply to a listener. The tracking number comes from the TRACK_NUMBER key of
 * the first Bundle given to execute. A null or empty reply leaves response null, and the listener
 * then receives that null.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.DCO.parse.ParseUpdateTermsOfUseResponse;
import com.galberio.mobile.webservices.DCO.request.UpdateTermsOfUseRequest;
import com.galberio.mobile.webservices.DCO.response.UpdateTermsOfUseResponse;

/**
 * @className UpdateTermsOfUse.java
 * 
 */
public class UpdateTermsOfUse extends AsyncTask<Bundle, Void, Void> {

	private AppBase context;
	private UpdateTermsOfUseResponse response = null;
	/**
	 * Required, because onPostExecute calls it without a null check.
	 */
	private OnUpdateTermsOfUseListener listener;
	
	public UpdateTermsOfUse(AppBase context, OnUpdateTermsOfUseListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Interface defining the onUpdateTermsOfUseRequestComplete method
	 *
	 */
	public interface OnUpdateTermsOfUseListener {
		public void onUpdateTermsOfUseRequestComplete(UpdateTermsOfUseResponse response);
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
		listener.onUpdateTermsOfUseRequestComplete(response);
	}
	
	@Override
	protected Void doInBackground(Bundle... params) {
		UpdateTermsOfUseRequest request = new UpdateTermsOfUseRequest();
		
		request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));
		request.buildXML();

		// This is a blocking call on the worker thread; the last argument is the DCO service
		// namespace.
		String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
		
		if (!Utils.isNullOrEmpty(responseXML)) {
			response = ParseUpdateTermsOfUseResponse.parseResponse(responseXML);
   		}
		
		return null;
	}
}
