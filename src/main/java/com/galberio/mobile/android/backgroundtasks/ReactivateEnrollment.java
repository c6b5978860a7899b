/*
 * Sends a reactivation request to the MCEnrollment service for the enrollment number in the first
 * EnrollmentResponse passed to execute. If the reply parses without a fault and the context's
 * retryAction flag is false, it then fetches the enrollment list again. onPreExecute records the
 * action on the context and shows a progress dialog, doInBackground stores both results in fields,
 * and onPostExecute hands them to the listener on the UI thread. Either result stays null when its
 * request is skipped, its response is null or empty, or an exception is thrown.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentsRequest;
import com.galberio.mobile.webservices.enrollment.request.ReactivateEnrollmentRequest;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

/**
 * 
 * Executes re-activate enrollment AsyncTask.
 * 
 */
public class ReactivateEnrollment extends AsyncTask<EnrollmentResponse, Void, Void> {
	
	public interface OnReativateEnrollmentRequestListener{
		/**
		 * The first argument is the parsed reactivation reply, and the second is the reloaded
		 * list, which is null unless the reload ran and got a non-empty response.
		 */
		public void onReactivateEnrollmentRequestComplete(EnrollmentResponse enrollInfo,
				EnrollmentsResponse enrollments);
	}
	
	private OnReativateEnrollmentRequestListener listener;
	private ProgressDialog dialog = null;
	/**
	 * Written only in doInBackground and read in onPostExecute, which AsyncTask runs after the
	 * background work finishes.
	 */
	private MCEnrollmentResponse reactivateResponse = null;
	/**
	 * Set only by reloadEnrollmentNames.
	 */
	private EnrollmentsResponse enrollments;
	private AppBase context;
	
	/**
	 * Constructor
	 */
	public ReactivateEnrollment(AppBase context, OnReativateEnrollmentRequestListener listener){
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		// Marks REACTIVATE_ENROLLMENT as the context's current task before any request is sent.
		context.setCurrentAsyncTask(WebServiceAsyncAction.REACTIVATE_ENROLLMENT);
		dialog = context.showProgressDialog(context.getString(R.string.pb_reactivate_enroll_text));
        dialog.setIndeterminate(true);
        // Not cancelable, so the user cannot back out of the dialog while the requests run.
        dialog.setCancelable(false);
        dialog.show();
	}

	@Override
	protected Void doInBackground(EnrollmentResponse... params) {
		try{
			ReactivateEnrollmentRequest reqActivate = new ReactivateEnrollmentRequest();				
			reqActivate.getLocale().setCountry(AppValues.getLocale(this.context).getCountry());
			reqActivate.getLocale().setLanguage(AppValues.getLocale(this.context).getLanguage());
			// Only params[0] is read. A missing or null first argument throws inside the try, is
			// caught, and leaves both results null for the listener.
			reqActivate.setEnrollmentNumber(params[0].getEnrollmentInfo().getEnrollmentNumber());
			reqActivate.getSupportedMediaTypes().add("04");
			reqActivate.getSupportedMediaTypes().add("12");
			reqActivate.getSupportedMediaTypes().add("01");
			reqActivate.getSupportedMediaTypes().add("05");
			
			Log.d("Reactivation Request", "using android device");
			
			// Blocking network call, made here on the background thread.
			String responseXML = context.sendWebServiceRequest(reqActivate, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			// A null or empty response skips parsing, so reactivateResponse stays null and the
			// reload below is skipped too.
			if (!Utils.isNullOrEmpty(responseXML))
				reactivateResponse = ParseMCEnrollmentResponse.parseResponse(responseXML);
				
			// retryAction is read only at this point, after the reactivation call has returned.
			if(!context.retryAction){
				if(reactivateResponse != null && !reactivateResponse.isFaultResponse())
					reloadEnrollmentNames();
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Runs on the UI thread with whatever doInBackground stored, including nulls.
		listener.onReactivateEnrollmentRequestComplete(reactivateResponse, enrollments);
	}
	
	/**
	 * Requests the enrollment list with request option "00" and the context locale, and stores the
	 * parsed result in enrollments. Any exception is dropped and leaves the field as it was.
	 */
	private void reloadEnrollmentNames(){
		GetEnrollmentsRequest getEnrollReq = new GetEnrollmentsRequest();
		getEnrollReq.getRequest().getRequestOptions().add("00");
		getEnrollReq.getLocale().setCountry(AppValues.getLocale(this.context).getCountry());
		getEnrollReq.getLocale().setLanguage(AppValues.getLocale(this.context).getLanguage());
		try{
			String response = context.sendWebServiceRequest(getEnrollReq, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			if(!Utils.isNullOrEmpty(response)){
				enrollments = ParseGetEnrollmentsResponse.parseResponse(response);
			}
		}
		catch(Exception ex){}
	}
}
