/*
 * Requests a delivery-window rate for one tracked package from the DCO web service, then opens
 * ConfirmedDeliveryWindowActvity with the results. onPreExecute records LOAD_CDW as the activity's
 * current async action and shows a non-cancelable dialog. doInBackground builds a rate request
 * with the CDW indicator for the package's tracking number and parses any reply into rateResponse.
 * onPostExecute closes the dialog and starts the activity for a result, forwarding the
 * constructor's track response unchanged as an extra.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.mychoice.ConfirmedDeliveryWindowActvity;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.DCO.parse.ParseDCORateResponse;
import com.galberio.mobile.webservices.DCO.request.DCORateRequest;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.type.RateRequest;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;

/**
 * Retrieves the Confirmed Delivery Window data from the backend
 */
public class LoadConfirmedDeliveryWindow extends AsyncTask<Void, Void, Void> {
	
	private ProgressDialog dialog = null;
	private AppBase activity = null;
	private TrackResponse trackResponse = null;
	private TrackPackage trackPackage = null;
	private DCORateResponse rateResponse = null;
	
	public LoadConfirmedDeliveryWindow(AppBase baseActivity, TrackResponse pTrackResponse, TrackPackage pTrackPackage) {
		activity = baseActivity;
		this.trackResponse = pTrackResponse;
		this.trackPackage = pTrackPackage;
	}
	
	@Override
    protected void onPreExecute() {
		// Set before the request so the activity's CURRENT_ASYNC_TASK names this task while it
		// runs.
		activity.CURRENT_ASYNC_TASK = WebServiceAsyncAction.LOAD_CDW;
		dialog = activity.showProgressDialog(activity.getResources().getString(R.string.loading));

		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	@Override
    protected void onPostExecute(Void result) {
		activity.dismissProgressDialog();
		
		if (!activity.retryAction) {
			Intent intent = new Intent(activity.getApplicationContext(), ConfirmedDeliveryWindowActvity.class);
	    	intent.putExtra("trackResponse", trackResponse);
	    	// The rate extra is attached only for a parsed, non-fault reply, so the started screen
	    	// must cope with rateResp being absent.
	    	if (rateResponse != null && !rateResponse.isFaultResponse()) {
	    		intent.putExtra("rateResp", rateResponse);
	    	}
	    	// 140 is the request code that comes back to this activity's result callback.
	    	activity.startActivityForResult(intent, 140);
		}
    }
	
	@Override
	protected Void doInBackground(Void... params) {
		DCORateRequest request = new DCORateRequest();
		request.setTrackingNumber(trackPackage.getTrackingNumber());
		request.setLocale(AppValues.localeString);
		
		RateRequest rateRequest = new RateRequest();
		rateRequest.setCDWIndicator(true);
		// The tracking number is set on both the outer request and the single RateRequest entry
		// added to its list.
		rateRequest.setTrackingNumber(trackPackage.getTrackingNumber());
		
		request.getRateRequest().add(rateRequest);
		request.buildXML();

    	Log.d("Reschedule Request", "using android device");
		String xmlResponse = activity.sendWebServiceRequest(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
    	
		// An empty reply leaves rateResponse null, and the screen still opens, without rate data.
		if (!Utils.isNullOrEmpty(xmlResponse)) {
			rateResponse = ParseDCORateResponse.parseResponse(xmlResponse);
		}

		return null;
	}
}
