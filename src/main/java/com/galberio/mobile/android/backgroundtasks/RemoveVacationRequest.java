/*
 * Removes a vacation entry from an enrollment on a background thread. onPreExecute tags the
 * activity with PREF_REMOVE_VACATION and shows a non-cancelable progress dialog. doInBackground
 * builds a RemoveVacationOptionsRequest from the bundle's EnrollmentNumber and
 * SERIALIZED_VACATION_NUMBER and sends it through the activity. onPostExecute then hands the
 * parsed MCEnrollmentResponse to the listener on the UI thread.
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
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.RemoveVacationOptionsRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

public class RemoveVacationRequest extends AsyncTask<Bundle, Void, Void> {
	
	public interface OnRemoveVacationRequestListener {
		public void onRemoveVacationRequestComplete(MCEnrollmentResponse response);
	}

	private ProgressDialog dialog = null;
	private MCEnrollmentResponse response = null;
	private AppBase context = null;
	private OnRemoveVacationRequestListener listener = null;
	
	public RemoveVacationRequest(AppBase context, OnRemoveVacationRequestListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		this.context.setCurrentAsyncTask(WebServiceAsyncAction.PREF_REMOVE_VACATION);
    	this.dialog = context.showProgressDialog(context.getString(R.string.submittingVacationRequest));
    	this.dialog.setIndeterminate(true);
    	this.dialog.setCancelable(false);
    	this.dialog.show();
	}
	
	@Override
	protected void onPostExecute(Void result) {
		// Receives null when the reply was null or empty.
		this.listener.onRemoveVacationRequestComplete(this.response);
	}

	@Override
	protected Void doInBackground(Bundle... params) {
				
		RemoveVacationOptionsRequest removeVacationOptions = new RemoveVacationOptionsRequest();
		removeVacationOptions.setEnrollmentNumber(params[0].getString("EnrollmentNumber"));
		// Language and country are each read from a separate call to AppValues.getLocale(context).
		removeVacationOptions.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
		removeVacationOptions.getLocale().setCountry(AppValues.getLocale(context).getCountry());
		removeVacationOptions.setVacationNumber((params[0].getString("SERIALIZED_VACATION_NUMBER")));
		
		// The four media type codes are added in this fixed order.
		removeVacationOptions.getSupportedMediaTypes().add("04");
		removeVacationOptions.getSupportedMediaTypes().add("12");
		removeVacationOptions.getSupportedMediaTypes().add("01");
		removeVacationOptions.getSupportedMediaTypes().add("05");
			
		removeVacationOptions.buildXML();
		String responseXML = context.sendWebServiceRequest(removeVacationOptions, 
				AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
					
		// Nothing in this method catches an exception from the request or the parser, so a failure
		// there ends doInBackground without setting response.
		if (!Utils.isNullOrEmpty(responseXML)) {
			this.response = ParseMCEnrollmentResponse.parseResponse(responseXML);
		}
	
		return null;
	}

}
