/*
 * Fetches the enrollment information for one enrollment number and passes the parsed result to a
 * listener. onPreExecute switches the activity's page animator to its first child. doInBackground
 * builds the request with the app locale's country and language, then sends and parses it.
 * onPostExecute hands the response to the listener on the UI thread.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.tracking.TrackingMainActivity;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentInformationRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

public class LoadDeliveryPlannerEnrollmentData extends AsyncTask<String, Void, Void>
{
	/**
	 * Called in onPostExecute on every run, including failures, so it must accept a null result.
	 */
	private OnLoadDeliveryPlannerEnrollmentDataListener listener;
	private MCEnrollmentResponse response = null;
	private TrackingMainActivity context; 
	
	public interface OnLoadDeliveryPlannerEnrollmentDataListener
	{
		public void onLoadDeliveryPlannerEnrollmentDataRequestComplete(MCEnrollmentResponse result);
	}
	
	public LoadDeliveryPlannerEnrollmentData(TrackingMainActivity context, OnLoadDeliveryPlannerEnrollmentDataListener listener)
	{
		this.context = context;
		this.listener = listener;
	}
	@Override
	protected void onPreExecute()
	{
		context.getMyChoicePageAnimator().setDisplayedChild(0);
	}		

	@Override
	protected Void doInBackground(String... params)
	{
		try{
			GetEnrollmentInformationRequest enrollInforequest = new GetEnrollmentInformationRequest();
			// The enrollment number is the first argument to execute; calling it with none throws
			// inside the try and leaves the result null.
			enrollInforequest.setEnrollmentNumber(params[0]);
			enrollInforequest.getLocale().setCountry(AppValues.getLocale(context).getCountry());
			enrollInforequest.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
			
			String responseXML = context.sendWebServiceRequest(enrollInforequest, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			
			if(!Utils.isNullOrEmpty(responseXML))
			{
				response = ParseMCEnrollmentResponse.parseResponse(responseXML);
			}
		}
		catch(Exception e)
		{
			// Any failure is only logged, and response keeps its null value.
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) 
	{
		// A fault response is passed through unfiltered; the listener decides how to treat it.
		listener.onLoadDeliveryPlannerEnrollmentDataRequestComplete(response);
	}
}
