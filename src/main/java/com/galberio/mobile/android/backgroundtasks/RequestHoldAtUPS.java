/*
 * Submits a will-call request for a tracked package, with payment when the activity requires it.
 * onPreExecute marks DCO_APPLY_HOLD_AT_UPS_FACILITY on the DCOBaseActivity and shows a progress
 * dialog. doInBackground builds a DCOWillCallRequest from the bundle and the activity's payment
 * state, sends it through the activity and parses the reply. onPostExecute passes the parsed
 * response, or null, to the listener.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.DCOBaseActivity;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.parse.ParseDCOWillCallResponse;
import com.galberio.mobile.webservices.DCO.request.DCOWillCallRequest;
import com.galberio.mobile.webservices.DCO.response.DCOWillCallResponse;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.common.CreditCardInformation;

public class RequestHoldAtUPS extends AsyncTask<Bundle, Void, Void> {

	public interface OnRequestHoldAtUPSListener {
		public void onRequestHoldAtRequestCompleted(DCOWillCallResponse response);
	}
	
	private ProgressDialog dialog = null;
	private DCOWillCallResponse response = null;
	private DCOBaseActivity context = null;
	private OnRequestHoldAtUPSListener listener = null;
	
	public RequestHoldAtUPS(DCOBaseActivity context, OnRequestHoldAtUPSListener listener) {
		this.context = context;
		this.listener = listener;
	}
	
	@Override
	protected void onPreExecute() {
		this.context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.DCO_APPLY_HOLD_AT_UPS_FACILITY;
    	this.dialog = this.context.showProgressDialog(this.context.getString(R.string.submitting));
    	
    	this.dialog.setIndeterminate(true);
    	this.dialog.setCancelable(false);
    	this.dialog.show();
	}

	@Override
	protected Void doInBackground(Bundle... params) {
		DCOWillCallRequest request = new DCOWillCallRequest();		
		
		try {
			request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));
			// Type selection: ISSUREPOSTPENDING gives UWC whatever the same-day flag says.
			// Otherwise IS_SAME_DAY_ELIGIBLE gives SC, and neither flag gives WC.
			request.setRequestType(params[0].getBoolean("ISSUREPOSTPENDING") ? "UWC" : (params[0].getBoolean("IS_SAME_DAY_ELIGIBLE") ? "SC" : "WC"));
			request.setRequesterContactInfo((ContactInfo) params[0].getSerializable("ContantInfo"));
			if (params[0].getBoolean("ISSUREPOSTPENDING")) {
				request.setRequestType("UWC");
			}
			// The same three payment cases as RequestAlternateAddressDCO. A one-time card goes as
			// C with the full info, a saved card as C with only its tokenized number, and
			// otherwise A with an empty card object and the account info.
			if(this.context.isRequireCreditCard()){
				if(this.context.isOneTimeCardAdded()) {
					request.setPaymentType("C");
					request.setPaymentMethod(this.context.getPaymentInfo());
				} else if (this.context.getSelectedPayment().getType() == PaymentType.CARD) {
					request.setPaymentType("C");
					CreditCardInformation savedCC = new CreditCardInformation();
					savedCC.setTokenizedNumber(this.context.getPaymentInfo().getTokenizedNumber());
					request.setPaymentMethod(savedCC);
				} else {
					request.setPaymentType("A");
					request.setPaymentMethod(new CreditCardInformation());
					request.setRequesterAccountInformation(this.context.getUpsAccountInfo());
				}				
				
				// Every branch above sets a payment method, so this call has a non-null target. It
				// falls back to the literal ID when no device ID is known.
				if(!Utils.isNullOrEmpty(AppValues.deviceID)) {
					request.getPaymentMethod().setIobBox(AppValues.deviceID);
				} else {
					request.getPaymentMethod().setIobBox("ID");
				}
			}
			request.setLocale(AppValues.localeString);
			String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0"); 
			if (!Utils.isNullOrEmpty(responseXML)) {
				this.response = ParseDCOWillCallResponse.parseResponse(responseXML);			
			}
		} catch (Exception e) {	
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		this.listener.onRequestHoldAtRequestCompleted(this.response);
	}
	
}
