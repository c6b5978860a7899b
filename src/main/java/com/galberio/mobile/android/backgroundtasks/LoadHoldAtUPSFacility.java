/*
 * Fetches will-call ("WC") locations from the DCO service for a tracked package and opens
 * HoldAtUPSFacilityActivity with them. The tracking response and package come from the
 * constructor's bundle, and the same bundle, with the location list added, goes to the new
 * activity as the "Bundle" extra. Cancelling the dialog cancels the task and clears running: the
 * request is skipped if that happens before it is sent, and onPostExecute also checks the flag.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.galberio.mobile.android.DCO.HoldAtUPSFacilityActivity;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.parse.ParseGetLocationsResponse;
import com.galberio.mobile.webservices.DCO.request.GetLocationsRequest;
import com.galberio.mobile.webservices.DCO.response.GetLocationsResponse;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;

import java.util.ArrayList;

public class LoadHoldAtUPSFacility extends AsyncTask<Void, Void, Void> {

	private TrackResponse trackResponse = null;
	private ProgressDialog dialog = null;
	private GetLocationsResponse getLocResponse = null;
	private TrackPackage trackPackage = null;
	private ArrayList<LocationList> locationList = null;
	/**
	 * Cleared by onCancelled; it is checked before the request is sent and again before the next
	 * activity is launched.
	 */
	private boolean running = true;
	private AppBase context = null;
	private Bundle bundle = null;
	
	public LoadHoldAtUPSFacility(AppBase context, Bundle bundle){
		this.context = context;
		this.bundle = bundle;
	}
		
	@Override
    protected void onPreExecute() {
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.LOAD_HOLD_AT_UPS_FACILITY;

    	//Show Progress Dialog with cancel button
    	dialog = context.showProgressDialog(context.getString(R.string.loading));
    	dialog.setIndeterminate(true);
    	dialog.setCancelable(true);
    	dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				try{
					// cancel(true) also interrupts the background thread, and AsyncTask then calls
					// onCancelled instead of onPostExecute.
					LoadHoldAtUPSFacility.this.cancel(true);
					}catch (Exception e) {
						e.printStackTrace();      
						}    
				}
		});
    	dialog.show();
	}
	
	@Override
	protected void onCancelled() {
		running = false;
	}

	
	@Override
	protected void onPostExecute(Void result) {
		
		context.dismissProgressDialog();
		
		
		if(!context.retryAction && running){		
			Intent intent = new Intent(context, HoldAtUPSFacilityActivity.class);
				if(locationList != null)
				{
					bundle.putSerializable("locationListResponse", locationList);
				}
			
			intent.putExtra("Bundle", bundle);
			
			// Request code 130 identifies this result in the calling activity's onActivityResult.
			context.startActivityForResult(intent, 130);
		}
			
	}
		
	@Override
	protected Void doInBackground(Void... params) {

		try{
			trackResponse = (TrackResponse) bundle.getSerializable("trackResponse");
			trackPackage = (TrackPackage) bundle.getSerializable("trackPackage");
		}catch(Exception e){
		}
		
		//Get willcall locations
		GetLocationsRequest getWillCallLocationRequest = new GetLocationsRequest();
	  	getWillCallLocationRequest.setInterceptOption("WC");
	  	getWillCallLocationRequest.setLocale(AppValues.localeString);
	  	getWillCallLocationRequest.setTrackingNumber(trackPackage.getTrackingNumber());
	  	// Both bundle values must be present: the package's tracking number picks the shipment
	  	// whose delivery address becomes the search address.
	  	getWillCallLocationRequest.getSearchAddress().setAddressInformation(trackResponse.getShipment(trackPackage.getTrackingNumber()).getDeliveryAddress());
	  		  	
	  	if(running){
	  			Log.d("WillCall", "using android device");
		  		String responseXML = context.sendWebServiceRequest(getWillCallLocationRequest, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
		  		
		  		if (!Utils.isNullOrEmpty(responseXML)) {
		  			getLocResponse  = ParseGetLocationsResponse.parseResponse(responseXML);
		  			
		  			//Verify error response
		  			if(getLocResponse != null && !getLocResponse.isFaultResponse()){
		  				// locationList stays null on an empty or fault reply, and onPostExecute
		  				// then launches the activity without the locationListResponse entry.
		  				locationList = getLocResponse.getLocationList();
		  				}		  			
		  		}
	  		}
		  	
		return null;
		
	}

}
