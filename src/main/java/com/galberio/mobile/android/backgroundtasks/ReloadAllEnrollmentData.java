/*
 * Loads the enrollment list, then loads the detailed information for one enrollment. That
 * enrollment is the number passed to execute if the list contains it, ignoring case; otherwise it
 * is the first entry in the list. Both MCEnrollment calls run one after the other on the
 * background thread. Their results are kept in fields and delivered together to the listener in
 * onPostExecute. If the list request returns nothing, fails or is a fault, no information request
 * is made and enrollInfo stays null.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentInformationRequest;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentsRequest;
import com.galberio.mobile.webservices.enrollment.response.GetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.Enrollment;

/**
 * Reloads the enrollment list and the information for one enrollment.
 * 
 * 
 */
public class ReloadAllEnrollmentData extends AsyncTask<String, Void, Void> {
	
	public interface OnReloadAllEnrollmentDataRequestListener{
		public void onReloadEnrollmentDataRequestComplete(GetEnrollmentsResponse enrollments,
				MCEnrollmentResponse enrollInfo);
	}
	
	private OnReloadAllEnrollmentDataRequestListener listener;
	/**
	 * Null when the list response is null or empty or when its request throws.
	 */
	private GetEnrollmentsResponse response = null;
	/**
	 * Null when the list faulted or was empty, or when every information request made returned
	 * null.
	 */
	private MCEnrollmentResponse enrollInfo = null;
	private String enrollmentNumber;
	private AppBase context;
	
	/**
	 * Constructor
	 */
	public ReloadAllEnrollmentData(AppBase context, OnReloadAllEnrollmentDataRequestListener listener){
		this.context = context;
		this.listener = listener;
	}
	
	@Override
	protected void onPreExecute() {
		// Marks PREF_RELOAD_DATA as the context's current task before the requests start.
		context.setCurrentAsyncTask(WebServiceAsyncAction.PREF_RELOAD_DATA);
	}

	@Override
	protected void onPostExecute(Void result) {
		listener.onReloadEnrollmentDataRequestComplete(response, enrollInfo);
	}

	@Override
	protected Void doInBackground(String... params) {
		// The list is fetched before the requested number is read, because the number is only
		// checked against this list.
		response = getEnrollments();
		
		enrollmentNumber = params[0];
		
		if (response != null && !response.isFaultResponse()){
			// This is a linear search. For example, with the list [A1, B2] and the input "b2", the
			// second entry matches, and the information request is sent with "b2" as typed, not
			// the list's "B2".
			for (int i = 0; i < response.getEnrollments().getEnrollment().size(); i++){
				if (((Enrollment) response.getEnrollments().getEnrollment().get(i)).getEnrollmentNumber().equalsIgnoreCase(enrollmentNumber)){
					enrollInfo = getEnrollmentData(enrollmentNumber);
					// If the matched request returns null, the fallback below still runs. For
					// example, a failed request for "b2" is followed by a request for "A1".
					break;
				}
			}
			
			// Fall back to the first enrollment
			if (enrollInfo == null && response.getEnrollments().getEnrollment().size() > 0)
				enrollInfo = getEnrollmentData(((Enrollment) response.getEnrollments().getEnrollment().get(0)).getEnrollmentNumber());
		}
		
		return null;
	}
	
	/**
	 * Builds an information request with the context locale and four supported media type codes.
	 * It returns the parsed reply, or null when the response is empty or an exception is caught.
	 */
	private MCEnrollmentResponse getEnrollmentData(String enrollmentNo){
		GetEnrollmentInformationRequest getInfoReq = new GetEnrollmentInformationRequest();
		getInfoReq.getLocale().setCountry(AppValues.getLocale(this.context).getCountry());
		getInfoReq.getLocale().setLanguage(AppValues.getLocale(this.context).getLanguage());
		getInfoReq.setEnrollmentNumber(enrollmentNo);
		getInfoReq.getSupportedMediaTypes().add("04");
		getInfoReq.getSupportedMediaTypes().add("12");
		getInfoReq.getSupportedMediaTypes().add("01");
		getInfoReq.getSupportedMediaTypes().add("05");
		try{
			String response = context.sendWebServiceRequest(getInfoReq, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			if(!Utils.isNullOrEmpty(response)){
				return ParseMCEnrollmentResponse.parseResponse(response);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Requests the full enrollment list with request option "00" and the context locale. It
	 * returns the parsed reply, or null when the response is empty or an exception is caught.
	 */
	private GetEnrollmentsResponse getEnrollments(){
		GetEnrollmentsRequest getEnrollReq = new GetEnrollmentsRequest();
		getEnrollReq.getRequest().getRequestOptions().add("00");
		getEnrollReq.getLocale().setCountry(AppValues.getLocale(this.context).getCountry());
		getEnrollReq.getLocale().setLanguage(AppValues.getLocale(this.context).getLanguage());
		
		try{
			String response = context.sendWebServiceRequest(getEnrollReq, AppValues.wsDomain,
					"MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			if(!Utils.isNullOrEmpty(response)){
				return ParseGetEnrollmentsResponse.parseResponse(response);
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}
}
