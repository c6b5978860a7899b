/*
 * Fetches enrollment information for one enrollment number from the MCEnrollment web service in
 * the background and returns the parsed reply to a listener. The number comes from the first
 * execute argument, and the request carries the country and language of the locale from
 * AppValues.getLocale. No dialog or error UI is shown here. The listener receives null whenever
 * the reply is empty or any step throws, and must handle that case itself.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentInformationRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

public class LoadBasicEnrollmentData extends AsyncTask<String, Void, Void> {
	public interface OnLoadBasicEnrollmentDataListener {
		public void onLoadBasicEnrollmentDataRequestComplete(MCEnrollmentResponse response);
	}
	
	private OnLoadBasicEnrollmentDataListener listener;
	
	private MCEnrollmentResponse response = null;
	private AppBase context;
	
	public LoadBasicEnrollmentData(AppBase context, OnLoadBasicEnrollmentDataListener listener){
		this.context = context;
		this.listener = listener;
	}
	
	@Override
	protected Void doInBackground(String... params) {
		try {
			GetEnrollmentInformationRequest enrollInforequest = new GetEnrollmentInformationRequest();
			// execute must be given at least one string; without one, the index fails inside the
			// try and response stays null.
			enrollInforequest.setEnrollmentNumber(params[0]);
			enrollInforequest.getLocale().setCountry(AppValues.getLocale(context).getCountry());
			enrollInforequest.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
			
			String xmlResponse = context.sendWebServiceRequest(enrollInforequest, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");

			if (!Utils.isNullOrEmpty(xmlResponse)) {
				response = ParseMCEnrollmentResponse.parseResponse(xmlResponse);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		// listener is used without a null check, so the constructor must receive a non-null
		// listener.
		listener.onLoadBasicEnrollmentDataRequestComplete(response);
	}
}
