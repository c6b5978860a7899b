/*
 * Fetches the GetSyleRixResponse for one tracking number from the DCO service and passes it to the
 * listener, which may receive null. No dialog is shown; the only UI-thread setup records the
 * current async action on the activity.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.parse.ParseGetSyleRixResponse;
import com.galberio.mobile.webservices.DCO.request.GetSyleRixRequest;
import com.galberio.mobile.webservices.DCO.response.GetSyleRixResponse;

public class LoadPackageSyleRix extends AsyncTask<String, Void, Void> {

	/**
	 * Cleared by onCancelled or by an empty tracking number; the request is sent only while it is
	 * true.
	 */
	private boolean running = true;
	private AppBase callingActivity = null;
	private GetSyleRixResponse packageAlerts = null;
	private PackageAlertsLoadListener alertListener = null;
	
	public LoadPackageSyleRix(AppBase activity, PackageAlertsLoadListener listener)
	{
		callingActivity = activity;
		alertListener = listener;
	}
	
	// Delivers the loaded package delivery alerts back to the calling Activity
	public interface PackageAlertsLoadListener
	{
		public void onLoadPackageAlerts(GetSyleRixResponse packageAlerts);
	}
	
	@Override
    protected void onPreExecute() {
		callingActivity.setCurrentAsyncTask(WebServiceAsyncAction.GET_PACKAGE_DELIVERY_ALERTS);
	}
	
	@Override
	protected void onCancelled() {
		running = false;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		// When retryAction is set, the listener gets no call at all, not even with null.
		if(!callingActivity.retryAction && alertListener != null)
		{
			alertListener.onLoadPackageAlerts(packageAlerts);
		}
	}
	
	@Override
	protected Void doInBackground(String... params) {
	  	GetSyleRixRequest request = new GetSyleRixRequest();
	  	
	  	request.setLocale(AppValues.localeString);
	  	
	  	// if a tracking # isn't passed in, cancel
	  	if(Utils.isNullOrEmpty(params[0]))
		{
  			// A null or empty tracking number sends nothing and leaves packageAlerts null, and the
  			// listener still receives that null.
  			running = false;
  		}
	  	else
	  	{
	  		request.setTrackingNumber(params[0]);			
	  				  		
			request.buildXML();
			
			if(running)
		  	{
				String responseXML = callingActivity.sendWebServiceRequest(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
			 			
				// Replies that Utils.isReconnecting flags are not parsed, so they also reach the
				// listener as null.
				if (!Utils.isNullOrEmpty(responseXML) && !Utils.isReconnecting(responseXML))
				{
					packageAlerts  = ParseGetSyleRixResponse.parseResponse(responseXML);
				}
		  	}
	  	}
			
		return null;
	}
}
