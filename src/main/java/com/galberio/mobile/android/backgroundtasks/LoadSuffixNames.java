/*
 * Fetches the suffix names for the app locale's country and language and hands them to a listener.
 * onPreExecute marks the activity's current action and shows a non-cancelable dialog.
 * doInBackground sends one request to the MCEnrollment service and keeps the list only from a
 * successful reply. onPostExecute passes that list to the listener, or null after any failure.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.request.GetSuffixNamesRequest;
import com.galberio.mobile.webservices.enrollment.response.GetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.type.SuffixNamesList;

/**
 * AsyncTask for retrieving a list of the suffix names available for a specific country.
 */
public class LoadSuffixNames extends AsyncTask<Void, Void, Void>
{
	private AppBase context;
	private ProgressDialog dialog = null;
	/**
	 * Null until a successful reply that contains a list arrives.
	 */
	private SuffixNamesList suffixList;
	private OnSuffixNamesRequestedListener listener;
	
	/**
	 * Listener for receiving the results of the suffix name request.
	 */
	public interface OnSuffixNamesRequestedListener
	{
		void onSuffixNamesRequestComplete(SuffixNamesList suffixNames);
	}
	
	public LoadSuffixNames(AppBase context, OnSuffixNamesRequestedListener listener)
	{
		this.context = context;
		this.listener = listener;
	}
			
	@Override 
	protected void onPreExecute()
	{
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.GET_SUFFIX_NAMES;
		
		dialog = context.showProgressDialog(context.getString(R.string.loading));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		
		// The check skips calling show on a dialog that is already visible.
		if(!dialog.isShowing())
			dialog.show();
	}
	
	@Override 
	protected Void doInBackground(Void... params)
	{				
		GetSuffixNamesRequest request = new GetSuffixNamesRequest();
		request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
		
		try
		{
			String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			
			if(!Utils.isNullOrEmpty(responseXML))
			{
				GetSuffixNamesResponse response = ParseGetSuffixNamesResponse.parseResponse(responseXML);
				if(response != null )
				{
					if(response.isSuccessResponse())
					{
						suffixList = response.getSuffixNamesList();
						
						if(suffixList != null)
						{
							// A leading label entry is inserted, e.g. [Jr, Sr] becomes [Suffix,
							// Jr, Sr], so real names start at index 1.
							suffixList.getSuffixName().add(0, "Suffix");
						}
					}					
				}
			}
		}
		catch(Exception e)
		{
			// Exceptions are only printed, and the listener then receives null.
			e.printStackTrace();
		}
	
		return null;
	}
	
	@Override 
	protected void onPostExecute(Void result)
	{	
		listener.onSuffixNamesRequestComplete(suffixList);
	}
}
