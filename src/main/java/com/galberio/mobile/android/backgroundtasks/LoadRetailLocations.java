/*
 * Searches for up to ten locations within 50 miles of an address for one tracked package, and
 * passes the parsed reply to a listener. The first Bundle given to execute must carry
 * "TRACK_NUMBER" and a serialized Address under "SERIALIZED_ADDRESS". onPreExecute marks the
 * activity's current action and shows a non-cancelable progress dialog. onPostExecute calls the
 * listener on the UI thread.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.MapBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.DCO.parse.ParseGetLocationsResponse;
import com.galberio.mobile.webservices.DCO.request.GetLocationsRequest;
import com.galberio.mobile.webservices.DCO.response.GetLocationsResponse;
import com.galberio.mobile.webservices.common.Address;

public class LoadRetailLocations extends AsyncTask<Bundle, Void, Void> {
	private ProgressDialog dialog = null;
	private MapBase context;
	private GetLocationsResponse response;
	private OnRetailLocationSearchListener listener;
	
	/**
	 * Callback for the search result; it receives null when the service returns an empty reply.
	 */
	public interface OnRetailLocationSearchListener
	{
		void onRetailLocationRequestComplete(GetLocationsResponse locations);
	}
	
	public LoadRetailLocations(MapBase caller, OnRetailLocationSearchListener listener) {
		this.context = caller;
		this.listener = listener;
	}	
	
	@Override
	protected void onPreExecute() {
		// Notify system that an async task has started
		this.context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.DCO_GET_LOCATIONS;
		
		dialog = this.context.showProgressDialog(this.context.getString(R.string.loadingList));
		dialog.setIndeterminate(true);
		// Not cancelable, so the user cannot stop the search from the dialog.
		dialog.setCancelable(false);

		dialog.show();
	}

	@Override
	protected void onPostExecute(Void result) {
		listener.onRetailLocationRequestComplete(response);
	}

	@Override
	protected Void doInBackground(Bundle ... params) {		
		
		GetLocationsRequest request = new GetLocationsRequest();
		
		request.setLocale(AppValues.localeString);
		request.setMaxResults("10");
		request.setSearchRadius("50");
		request.setSearchRadiusUnit("MI");
		// params[0] is required; calling execute without arguments throws here on the background
		// thread.
		request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));
		request.setInterceptOption("UR");
		
		request.getSearchAddress().setAddressInformation((Address)params[0].getSerializable("SERIALIZED_ADDRESS"));
		request.buildXML();
		
		String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
		
		// A null or empty response is not parsed, so response stays null
		// here.
		if(responseXML != null && !responseXML.equals(""))
		{
			response = ParseGetLocationsResponse.parseResponse(responseXML);			
		}		
		
		return null;
	}
}
