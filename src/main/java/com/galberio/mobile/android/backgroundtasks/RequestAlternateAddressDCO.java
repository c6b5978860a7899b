/*
 * Submits a request to deliver a tracked package to a new address, with payment when the activity
 * requires it. onPreExecute marks DCO_APPLY_ALTERNATE_ADDRESS on the DCOBaseActivity and shows a
 * progress dialog. doInBackground builds an AlternateAddressRequest from the bundle and the
 * activity's payment state, sends it through the activity and parses the reply. onPostExecute then
 * passes the result, which may be null, to the listener.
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
import com.galberio.mobile.webservices.DCO.parse.ParseAlternateAddressResponse;
import com.galberio.mobile.webservices.DCO.request.AlternateAddressRequest;
import com.galberio.mobile.webservices.DCO.response.AlternateAddressResponse;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.common.CreditCardInformation;

public class RequestAlternateAddressDCO extends AsyncTask<Bundle, Void, Void> {

	public interface OnAlternateAddressSuccessfulListener {
		public void onAlternateAddressRequestSuccessful(AlternateAddressResponse response);
	}
	
	ProgressDialog dialog = null;
	AlternateAddressResponse response = null;
	private DCOBaseActivity context = null;
	/**
	 * Holds the input bundle given to doInBackground and is read only within that method.
	 */
	private Bundle bundle;
	private boolean isSurePostPending = false;
	private OnAlternateAddressSuccessfulListener listener = null;
	
	public RequestAlternateAddressDCO(DCOBaseActivity context, OnAlternateAddressSuccessfulListener listener) {
		this.context = context;
		this.listener = listener;
	}
	
	@Override
	protected void onPreExecute() {
		this.context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.DCO_APPLY_ALTERNATE_ADDRESS;
    	this.dialog = this.context.showProgressDialog(this.context.getString(R.string.request_dco));
    	this.dialog.setIndeterminate(true);
    	this.dialog.setCancelable(false);
    	this.dialog.show();
	}

	@Override
	protected Void doInBackground(Bundle... params) {
		this.bundle = params[0];
		AlternateAddressRequest request = new AlternateAddressRequest();
		
		try {				
			isSurePostPending = this.bundle.getBoolean("ISSUREPOSTPENDING");
			request.setTrackingNumber(this.bundle.getString("TRACK_NUMBER"));
			request.setNewDeliveryAddress((AddressBookEntry) this.bundle.getSerializable("SERIALIZED_ADDRESS"));		
			// UAA when the bundle flags ISSUREPOSTPENDING, otherwise AA.
			request.setRequestType(isSurePostPending ? "UAA" : "AA");	
			request.setLocale(AppValues.localeString);
			// Three payment cases. A one-time card sends the full payment info as type C. A saved
			// card sends a new CreditCardInformation holding only its tokenized number, also as
			// type C. Anything else is type A, with an empty card object plus the account info.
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
				
				// Every branch above sets a payment method, so getPaymentMethod returns a non-null
				// object here. The device ID is used when present, otherwise the literal ID.
				if(!Utils.isNullOrEmpty(AppValues.deviceID)) {
					request.getPaymentMethod().setIobBox(AppValues.deviceID);
				} else {
					request.getPaymentMethod().setIobBox("ID");
				}
			}			
			// The key is read as ContantInfo, spelled as written here, so it must match the key
			// the caller put in the bundle.
			request.setRequesterContactInfo((ContactInfo) this.bundle.getSerializable("ContantInfo"));
			String strResponse = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
			if (!Utils.isNullOrEmpty(strResponse)) {
				this.response = ParseAlternateAddressResponse.parseResponse(strResponse);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		this.listener.onAlternateAddressRequestSuccessful(this.response);
	}
}
