/*
 * Requests a rate for changing a package's delivery, then opens RescheduleDeliveryActivity with
 * the caller's Bundle. onPreExecute shows a cancelable progress dialog, and cancelling it cancels
 * the task. doInBackground reads a TrackPackage from the Bundle, sends one rate request to the DCO
 * service and stores the parsed reply. onPostExecute dismisses the dialog and, unless the activity
 * asks for a retry, starts the next screen with request code 110. The Bundle passed to the
 * constructor is modified in place and forwarded.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.galberio.mobile.android.DCO.RescheduleDeliveryActivity;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.parse.ParseDCORateResponse;
import com.galberio.mobile.webservices.DCO.request.DCORateRequest;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.type.RateRequest;
import com.galberio.mobile.webservices.track.response.TrackPackage;

public class LoadRescheduleDelivery extends AsyncTask<Void, Void, Void> {
	private ProgressDialog dialog = null;
	private AppBase context = null;
	/**
	 * Must hold a "trackPackage" entry and may hold the two boolean flags; it becomes the "Bundle"
	 * extra of the next screen.
	 */
	private Bundle bundle = null;
	/**
	 * Stays null when the request throws or the reply is empty.
	 */
	private DCORateResponse rateResponse = null;
	private TrackPackage trackPackage = null;
	
	public LoadRescheduleDelivery(AppBase context, Bundle bundle) {
		this.context = context;
		this.bundle = bundle;
	}	
	
	@Override
	protected void onPreExecute() {
		// Notify system that an async task has started
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.LOAD_RESCHEDULE;
		
		dialog = context.showProgressDialog(context.getString(R.string.loading));
		dialog.setIndeterminate(true);
		dialog.setCancelable(true);
				
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {			
			@Override
			public void onCancel(DialogInterface dialog) {
				try
				{
					// cancel(true) may interrupt the running request; AsyncTask then calls
					// onCancelled instead of onPostExecute, so the next screen is not opened.
					LoadRescheduleDelivery.this.cancel(true);					
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		
		dialog.show();
	}

	@Override
	protected void onPostExecute(Void result) {
		context.dismissProgressDialog();		
		
		// Do not run if the user is retrying the request
		if (!this.context.retryAction) {					
			Intent intent = new Intent(context, RescheduleDeliveryActivity.class);
			
			// A fault reply or a missing reply still opens the screen, only without the "rateResp"
			// entry.
			if (rateResponse != null && !rateResponse.isFaultResponse()) 
				bundle.putSerializable("rateResp", rateResponse);
				
			// Build the intent to go to Reschedule Delivery Screen
			intent.putExtra("Bundle", bundle);
			// 110 identifies this result in the caller's onActivityResult.
			context.startActivityForResult(intent, 110);
		}		
	}

	@Override
	protected Void doInBackground(Void... params) {
		
		boolean isSurePost = false;
		//Try to get the isSurePost indicator		
		try
		{
			// If either flag is true, the request uses option "UFD" with the upgrade indicator
			// set; otherwise it uses "FD" and false. A missing key reads as false.
			if(bundle.getBoolean("SERIALIZED_SUREPOST") || bundle.getBoolean("ISSUREPOSTPENDING"))
			isSurePost = true;
		}
		catch(Exception e)
		{
			
		}
		
		try {
			// A missing entry makes the calls below throw; the catch absorbs this and leaves
			// rateResponse null.
			trackPackage = (TrackPackage)bundle.getSerializable("trackPackage");
			
		// This request gets the rate for the delivery change from the server
		DCORateRequest rateRequest = new DCORateRequest();
		rateRequest.setLocale(AppValues.localeString);
		rateRequest.setTrackingNumber(trackPackage.getTrackingNumber());
		
		RateRequest rr = new RateRequest();
		
		rr.setInterceptOption(isSurePost ? "UFD" : "FD");
		rr.setUpgradeToGroundChargeIndicator(isSurePost);
		rr.setTrackingNumber(trackPackage.getTrackingNumber());
		
		rateRequest.getRateRequest().add(rr);
		rateRequest.buildXML();
		
		Log.d("Reschedule Request", "using android device");
		
		String responseXML = context.sendWebServiceRequest(rateRequest, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");

		if (!Utils.isNullOrEmpty(responseXML))
		{
			rateResponse = ParseDCORateResponse.parseResponse(responseXML);							
		}			
			
		} catch (Exception e) {
			
		}
		
		return null;
	}
}
