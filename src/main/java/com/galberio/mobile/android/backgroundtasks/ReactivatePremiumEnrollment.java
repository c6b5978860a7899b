/*
 * Fetches the information for one enrollment number from the MCEnrollment service and passes the
 * parsed reply to the listener. onPreExecute tags the context with ENROLL_RENEW, and
 * doInBackground stores the result in a field. onPostExecute then delivers it on the UI thread,
 * and no dialog is shown.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentInformationRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

/**
 * 
 * Executes reactivate premium enrollment request asynchronously.
 * 
 * 
 */
public class ReactivatePremiumEnrollment extends AsyncTask<String, Void, Void> {
	
	public interface OnReactivatePremiumEnrollmentListener{
		public void onReactivatePremiumEnrollmentRequestComplete(MCEnrollmentResponse response);
	}
	
	private OnReactivatePremiumEnrollmentListener listener;
	/**
	 * Remains null when the response is null or empty or when an exception is thrown.
	 */
	private MCEnrollmentResponse enrollInfoResponse = null;
	private AppBase context;
	
	/**
	 * Constructor
	 */
	public ReactivatePremiumEnrollment(AppBase context, OnReactivatePremiumEnrollmentListener listener){
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		// Assigns the context field directly before the background work starts.
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.ENROLL_RENEW;
	}

	@Override
	protected Void doInBackground(String... params) {
		try{
			GetEnrollmentInformationRequest enrollInforequest = new GetEnrollmentInformationRequest();
			// Only the first argument is used. With none, the index exception is caught and the
			// listener receives null.
			enrollInforequest.setEnrollmentNumber(params[0]);
			enrollInforequest.getLocale().setCountry(AppValues.getLocale(this.context).getCountry());
			enrollInforequest.getLocale().setLanguage(AppValues.getLocale(this.context).getLanguage());
			
			String response = context.sendWebServiceRequest(enrollInforequest, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			
			// A null or empty response skips parsing.
			if (!Utils.isNullOrEmpty(response))	
				this.enrollInfoResponse = ParseMCEnrollmentResponse.parseResponse(response);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Runs on the UI thread, so the listener can update views with the result.
		listener.onReactivatePremiumEnrollmentRequestComplete(enrollInfoResponse);
	}
}
