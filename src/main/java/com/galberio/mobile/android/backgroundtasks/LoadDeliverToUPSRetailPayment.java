/*
 * Prices the redirect of a package to a chosen retail location and, on success, opens the payment
 * screen. The caller's bundle supplies the tracking number, a pending flag, and the location's
 * name and address parts. doInBackground builds a rate request from these values, sends it and
 * parses the reply into rateResponse. onPostExecute checks that response before starting the
 * payment activity with the bundle plus the response, and shows a generic error toast otherwise.
 * The running flag changes only through onCancelled.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.galberio.mobile.android.DCO.DeliverToRetailLocationPaymentInfoActivity;
import com.galberio.mobile.android.DCO.DeliverToUPSRetailLocationActivity;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.parse.ParseDCORateResponse;
import com.galberio.mobile.webservices.DCO.request.DCORateRequest;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.DCO.type.RateRequest;
import com.galberio.mobile.webservices.common.Address;

public class LoadDeliverToUPSRetailPayment extends AsyncTask<Void,Void,Void>
{
	private ProgressDialog dialog = null;
	private DCORateResponse rateResponse = null;
	/**
	 * The owning location activity; it shows the dialog, sends the request and receives the result
	 * of the payment screen.
	 */
	private DeliverToUPSRetailLocationActivity context = null;
	private Bundle bundle = null;
	private boolean running = true;
	
	public LoadDeliverToUPSRetailPayment(DeliverToUPSRetailLocationActivity context, Bundle bundle)
	{
		this.context = context;
		this.bundle = bundle;
	}
	
	@Override
	protected void onPreExecute() 
	{
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.DCO_LOAD_PAYMENT_UPS_RETAIL;
		dialog = context.showProgressDialog(context.getString(R.string.loading));
		dialog.setIndeterminate(true);
		// Not cancelable, so the user cannot dismiss the dialog while the rate call runs.
		dialog.setCancelable(false);
		dialog.show();
	}
	
	protected void onPostExecute(Void result) 
	{
		context.dismissProgressDialog();
		
		if(!context.retryAction && running)
		{
			// A null response (empty reply or failed parse) and a non-success response both end in
			// the generic toast instead of navigation.
			if(rateResponse != null && rateResponse.isSuccessResponse())
			{
				Intent intent = new Intent(context, DeliverToRetailLocationPaymentInfoActivity.class);
				bundle.putSerializable("rateResp", rateResponse);
				intent.putExtra("Bundle", bundle);
				// Request code 105 identifies this launch when the result comes back to the
				// activity.
				context.startActivityForResult(intent,105);
			}
			else
			{
				Toast.makeText(context, R.string.mc_default, Toast.LENGTH_LONG).show();
			}	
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
		boolean isSurePostPending = false;
		String trackingNumber = "";
		Address addressInfo = null;
		String companyName="";
		
		try
		{
			// getBoolean returns false for a missing key, so an absent flag selects the plain "UR"
			// option; a missing string key yields null.
			isSurePostPending = bundle.getBoolean("ISSUREPOSTPENDING");
			trackingNumber = bundle.getString("trackingNumber");
			// Builds the redirect address from the location fields in the bundle; any part missing
			// from the bundle stays unset.
			addressInfo = setAddressInfo();
			companyName = bundle.getString("locationName");
		}
		catch(Exception e){}
		
		if(addressInfo != null)
		{
			DCORateRequest rateRequest = new DCORateRequest();
			rateRequest.setLocale(AppValues.localeString);
			rateRequest.setTrackingNumber(trackingNumber);
			
			RateRequest rr = new RateRequest();
			
			// For example, with ISSUREPOSTPENDING true the option is "UUR" and the upgrade
			// indicator is true; with false it is "UR" and false.
			String interceptOption = isSurePostPending?"UUR":"UR";
			
			rr.setInterceptOption(interceptOption);
			rr.setUpgradeToGroundChargeIndicator(isSurePostPending);
			rr.setTrackingNumber(trackingNumber);
			
			AddressBookEntry addr = new AddressBookEntry();
			
			if(addressInfo != null)
			{
				// The country is taken from the app locale rather than from the bundle.
				addressInfo.setCountry(AppValues.getLocale(context).getCountry());
				addr.setAddressInformation(addressInfo);
			}
			
			addr.setCompanyName(companyName);
			
			rr.setRedirectAddress(addr);
			
			// The rate request holds a list of entries; this task adds exactly one.
			rateRequest.getRateRequest().add(rr);
			
			rateRequest.buildXML();
			
			String responseXML = context.sendWebServiceRequest(rateRequest, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
			
			// An empty reply leaves rateResponse null, which onPostExecute treats as a failure.
			if(!Utils.isNullOrEmpty(responseXML))
				rateResponse = ParseDCORateResponse.parseResponse(responseXML);
		}
		else
		{
			// The toast and finish are posted to the UI thread because doInBackground runs on a
			// worker thread.
			context.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					Toast.makeText(context, R.string.error_retrieving_locationID, Toast.LENGTH_LONG).show();
					context.finish();
				}
			});
		}
		
		return null;
	}
	
	/**
	 * Copies the "locationAddress", "locationCity", "locationState" and "locationPostal" strings
	 * into a new Address, trimming each one and skipping any that are null; the country is added
	 * later in doInBackground.
	 */
	private Address setAddressInfo()
	{
		Address addressInfo = new Address();
		
		try
		{
			String address = bundle.getString("locationAddress");
			String city = bundle.getString("locationCity");
			String state = bundle.getString("locationState");
			String postal = bundle.getString("locationPostal");
			
			if(address != null)
				addressInfo.setAddressLine1(address.trim());
			
			if(city != null)
				addressInfo.setCity(city.trim());
			
			if(state != null)
				addressInfo.setStateProvince(state.trim());
			
			if(postal != null)
				addressInfo.setPostalCode(postal.trim());
		}
		catch(Exception e){}
		
		return addressInfo;
	}
}
