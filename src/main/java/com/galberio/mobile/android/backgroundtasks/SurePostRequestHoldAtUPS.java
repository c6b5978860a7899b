/*
 * Sends a DCOWillCallRequest for one tracked package to the "DCO" service, adding payment details
 * when charges apply, and reports the parsed reply to a listener. onPreExecute records the action
 * on AppBase and shows a progress dialog that cannot be cancelled. doInBackground reads the
 * tracking number, payment and contact from the first bundle. It sends the request and stores the
 * parsed reply, and any exception is printed and leaves response null. onPostExecute then hands
 * response to the listener.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.parse.ParseDCOWillCallResponse;
import com.galberio.mobile.webservices.DCO.request.DCOWillCallRequest;
import com.galberio.mobile.webservices.DCO.response.DCOWillCallResponse;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.common.CreditCardInformation;

public class SurePostRequestHoldAtUPS extends AsyncTask<Bundle, Void, Void> {
	private AppBase context;
	private ProgressDialog dialog = null;
	private DCOWillCallResponse response = null;
	private OnSurePostRequestHoldAtUPSListener listener;

	public interface OnSurePostRequestHoldAtUPSListener {
		public abstract void onSurePostHoldAtUPSRequestComplete(DCOWillCallResponse response);
	}

	public SurePostRequestHoldAtUPS(AppBase context, OnSurePostRequestHoldAtUPSListener listener) {
		this.context = context;
		this.listener = listener;
	}

	protected void onPreExecute() {
		// Set before the dialog is shown so AppBase can tell which request is running.
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.DCO_SUREPOST_WILL_CALL;
		dialog = context.showProgressDialog(context
				.getString(R.string.submitting));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	@Override
	protected Void doInBackground(Bundle... params) {
		DCOWillCallRequest request = new DCOWillCallRequest();
		// One try covers building, sending and parsing, so any failure leaves response null.
		try {
			request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));
			// Fixed request type for this task.
			request.setRequestType("UWC");
			request.setLocale(AppValues.localeString);
			// A missing "ZERO_CHARGES" reads as false. Charges then apply, and payment must come
			// from a one-time card or "SERIALIZED_SELECTED_PAYMENT".
			if (!params[0].getBoolean("ZERO_CHARGES")) {
				if (params[0].getBoolean("ONE_TIME_CARD_ADDED")) {
					// A one-time card is sent exactly as deserialized, with type "C".
					request.setPaymentMethod((CreditCardInformation) params[0].getSerializable("SERIALIZED_PAYMENT_INFO"));
					request.setPaymentType("C");
				} else {
					PaymentOptions selectedPayment = (PaymentOptions) params[0].getSerializable("SERIALIZED_SELECTED_PAYMENT");
					// For a saved card, only its tokenized number is copied into a new card
					// object.
					if (selectedPayment.getType() == PaymentType.CARD) {
						request.setPaymentType("C");
						CreditCardInformation ccInfo = new CreditCardInformation();
						ccInfo.setTokenizedNumber(selectedPayment.getCreditCard().getTokenizedNumber());
						request.setPaymentMethod(ccInfo);
					} else {
						request.setPaymentType("A");
						// An empty card object is set so getPaymentMethod below is not null; the
						// account details are sent in their own field.
						request.setPaymentMethod(new CreditCardInformation());
						AccountInformation upsAccount = new AccountInformation();
						upsAccount.setAccountNumber(selectedPayment.getAccountEntry().getAccountNumber());
						upsAccount.setAccountName(selectedPayment.getAccountEntry().getAccountName());
						upsAccount.setAccountCountryCode(selectedPayment.getAccountEntry().getCountryCode());
						request.setRequesterAccountInformation(upsAccount);
					}
				}
				// Stamps the chosen payment object with AppValues.deviceID, or with "ID" when that
				// is null or empty.
				if (!Utils.isNullOrEmpty(AppValues.deviceID))
					request.getPaymentMethod().setIobBox(AppValues.deviceID);
				else
					request.getPaymentMethod().setIobBox("ID");
			}
			// The contact key is spelled "ContantInfo", so the caller must use that same spelling.
			request.setRequesterContactInfo((ContactInfo) params[0].getSerializable("ContantInfo"));
			String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");  
			// A null or empty reply leaves response null.
			if (!Utils.isNullOrEmpty(responseXML)) {
				response = ParseDCOWillCallResponse.parseResponse(responseXML);
			}
		} catch (Exception e) {
			// The exception is only printed, so onPostExecute still runs with a null response.
			e.printStackTrace();
		}	
		
		return null;
	}

	protected void onPostExecute(Void result) {
		// Runs on the UI thread with the parsed reply, or with null.
		listener.onSurePostHoldAtUPSRequestComplete(response);
	}

}
