/*
 * Fetches rate quotes for a delivery change on a tracked package, on a background thread. It can
 * be driven by either an AppBase or a MapBase activity: each constructor sets one of context and
 * mContext, and onPreExecute and doInBackground check context first and fall back to mContext.
 * doInBackground builds one RateRequest from the bundle, wraps it in a DCORateRequest, sends it
 * and parses the reply. onPostExecute passes the result, or null, to the listener.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.MapBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.parse.ParseDCORateResponse;
import com.galberio.mobile.webservices.DCO.request.DCORateRequest;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.DCO.type.RateRequest;

public class RequestDCORate extends AsyncTask<Bundle, Void, Void> {

	public interface OnDCORateRequestedListener {
		public void onRateRequested(DCORateResponse rateResponse);
	}
	
	private ProgressDialog dialog = null;
	private AppBase context = null;
	/**
	 * Set only by the MapBase constructor, and used only when context is null.
	 */
	private MapBase mContext = null;
	private DCORateResponse rateResponse = null;
	private OnDCORateRequestedListener listener = null;

	public RequestDCORate(AppBase context, OnDCORateRequestedListener listener) {
		this.context = context;
		this.listener = listener;
	}
	
	/**
	 * Example: new RequestDCORate(mapActivity, l) leaves context null, so onPreExecute and
	 * doInBackground take their mContext branches.
	 */
	public RequestDCORate(MapBase context, OnDCORateRequestedListener listener) {
		this.mContext = context;
		this.listener = listener;
	}
	
	@Override
	protected void onPreExecute() {
    	if(context != null) {
    		this.context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.DCO_RATE_REQUEST;
        	this.dialog = this.context.showProgressDialog(this.context.getString(R.string.retrieve_rates));
        	this.dialog.setIndeterminate(true);
        	this.dialog.setCancelable(false);
        	this.dialog.show();
    	} else {
    		this.mContext.CURRENT_ASYNC_TASK = WebServiceAsyncAction.DCO_RATE_REQUEST;
        	this.dialog = this.mContext.showProgressDialog(this.mContext.getString(R.string.retrieve_rates));
        	this.dialog.setIndeterminate(true);
        	this.dialog.setCancelable(false);
        	this.dialog.show();
    	}
    	
	}
	
	@Override
	protected Void doInBackground(Bundle... params) {
		try {

			DCORateRequest request = new DCORateRequest();
			// The tracking number goes on both the outer request and its single rate entry.
			request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));
			RateRequest req = new RateRequest();
			req.setTrackingNumber(params[0].getString("TRACK_NUMBER"));				
			
			// Only a true SERIALIZED_SUREPOST sets the upgrade indicator; otherwise the
			// RateRequest keeps its own default.
			if (params[0].getBoolean("SERIALIZED_SUREPOST")) {
				req.setUpgradeToGroundChargeIndicator(true);	
			}
			
			req.setInterceptOption(params[0].getString("dcoRateInterceptOption"));
			AddressBookEntry address = (AddressBookEntry) params[0].getSerializable("SERIALIZED_ADDRESS");
			// The redirect address is optional, and the entry has none when SERIALIZED_ADDRESS is
			// absent from the bundle.
			if(address != null) {
				req.setRedirectAddress(address);
			}
			request.setLocale(AppValues.localeString);
			
			request.getRateRequest().add(req);
			String response;
			
			if(context != null) {
				response = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
			} else {
				response = mContext.sendWebServiceRequest(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
			}
			if (!Utils.isNullOrEmpty(response)) {
				this.rateResponse = ParseDCORateResponse.parseResponse(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		this.listener.onRateRequested(this.rateResponse);
	}

}
