/*
 * Looks up retail locations near a shipment's delivery address and opens the location screen with
 * the results. onPreExecute shows a cancelable progress dialog and records the running action on
 * the activity. doInBackground reads the shipment and package from the caller's bundle, builds a
 * locations request around the shipment address, sends it and keeps the parsed location list.
 * onPostExecute dismisses the dialog and, unless the task was canceled or a retry is pending,
 * starts the location activity with the same bundle plus the list. The running flag is cleared by
 * onCancelled and read by both doInBackground and onPostExecute.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.galberio.mobile.android.DCO.DeliverToUPSRetailLocationActivity;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.parse.ParseGetLocationsResponse;
import com.galberio.mobile.webservices.DCO.request.GetLocationsRequest;
import com.galberio.mobile.webservices.DCO.response.GetLocationsResponse;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;
import com.galberio.mobile.webservices.track.response.type.TrackAddress;

import java.util.ArrayList;

public class LoadDeliverToUPSRetail extends AsyncTask<Void,Void,Void>
{
	private ProgressDialog dialog = null;
	private GetLocationsResponse response = null;
	/**
	 * Stays null when the reply is empty, is a fault, or the task was canceled before parsing; the
	 * location activity is then started without the "locationListResponse" entry.
	 */
	private ArrayList<LocationList> locationList = null;
	private TrackResponse trackResponse = null;
	private TrackPackage trackPackage = null;
	private AppBase context = null;
	private Bundle bundle = null;
	/**
	 * Cleared in onCancelled; it is checked before parsing and again before navigating, so a
	 * canceled lookup neither fills locationList nor opens the next screen.
	 */
	private boolean running = true;
	
	public LoadDeliverToUPSRetail(AppBase context, Bundle bundle)
	{
		this.context = context;
		this.bundle = bundle;
	}
	
	@Override
	protected void onPreExecute() 
	{
		dialog = context.showProgressDialog(context.getString(R.string.loadingMapActivity));
		
		// Records on the shared activity which web-service action is in flight.
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.DCO_GET_LOCATIONS;
		
		dialog.setIndeterminate(true);
		dialog.setCancelable(true);
		
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() 
		{
			public void onCancel(DialogInterface dialog)
			{
				// cancel(true) makes AsyncTask call onCancelled rather than onPostExecute, so
				// backing out of the dialog stops the navigation.
				try{cancel(true);} catch(Exception e) {e.printStackTrace();}
			}
		});
		
		dialog.show();
	}
	
	protected void onPostExecute(Void result) 
	{
		context.dismissProgressDialog();
		
		// retryAction is a flag on the activity; while it is set, this task opens nothing.
		if(!context.retryAction && running)
		{
			Intent intent = new Intent(context, DeliverToUPSRetailLocationActivity.class);
			
			if(locationList != null)
				bundle.putSerializable("locationListResponse", locationList);
			
			intent.putExtra("Bundle", bundle);
			// Request code 100 identifies this launch when the result comes back to the activity.
			context.startActivityForResult(intent,100);
		}
	}
	
	@Override
	protected void onCancelled() 
	{
		running = false;
	}
	
	@Override
	protected Void doInBackground(Void... params) 
	{
		try
		{
			// The caller's bundle must carry the shipment under "trackResponse" and the package
			// under "trackPackage"; the request built below reads both.
			trackResponse = (TrackResponse) bundle.getSerializable("trackResponse");
			trackPackage = (TrackPackage) bundle.getSerializable("trackPackage");
		}
		catch(Exception e){}
		
		GetLocationsRequest request = new GetLocationsRequest();
		
		// The search is fixed at up to 10 results within 50 miles of the address built below.
		request.setLocale(AppValues.localeString);
		request.setMaxResults("10");
		request.setSearchRadius("50");
		request.setSearchRadiusUnit("MI");
		request.setTrackingNumber(trackPackage.getTrackingNumber());
		request.setInterceptOption("UR");
		
		Address addressInfo = new Address();
		
		// Only the first shipment is consulted, and only its address of type "02" is used. With no
		// shipments, or no such address, an empty Address is sent.
		if(trackResponse.getShipments().size() > 0)
		{
			TrackAddress trackAddress = trackResponse.getShipments().get(0).getAddressByType("02");
			
			if(trackAddress != null)
			{
				if(trackAddress.getAddress().getAddressLines().get(0) != null)
					addressInfo.setAddressLine1(trackAddress.getAddress().getAddressLines().get(0).trim());
				
				addressInfo.setCity(trackAddress.getAddress().getCity().trim());
				addressInfo.setStateProvince(trackAddress.getAddress().getStateProvince().trim());
				addressInfo.setPostalCode(trackAddress.getAddress().getPostalCode().trim());
			}	
		}
		
		request.getSearchAddress().setAddressInformation(addressInfo);
		
		// Serializes the request after every field above has been set.
		request.buildXML();
		
		Log.d("UPSRetail", "using android device");
		
		String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain,"DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
		
		// Parsing is skipped when the task was canceled during the network call or the reply is
		// null or empty.
		if(running && !Utils.isNullOrEmpty(responseXML))
		{
			response =  ParseGetLocationsResponse.parseResponse(responseXML);
			
			// A fault reply is kept in response but leaves locationList null.
			if(response != null && !response.isFaultResponse())
				locationList = response.getLocationList();
		}
		return null;
	}
}
