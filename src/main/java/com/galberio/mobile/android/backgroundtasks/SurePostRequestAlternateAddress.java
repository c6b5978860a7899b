/*
 * Asks the "DCO" service to send one tracked package to a new address, adding payment details when
 * charges apply, and reports the parsed reply to a listener. onPreExecute marks the action on
 * AppBase and shows a progress dialog that cannot be cancelled. doInBackground fills the request
 * from the first bundle: tracking number, address, payment and contact. It then sends the request
 * and stores the parsed reply. Any exception during this is printed and leaves response null.
 * onPostExecute then passes response to the listener.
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
import com.galberio.mobile.webservices.DCO.parse.ParseAlternateAddressResponse;
import com.galberio.mobile.webservices.DCO.request.AlternateAddressRequest;
import com.galberio.mobile.webservices.DCO.response.AlternateAddressResponse;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.common.CreditCardInformation;

public class SurePostRequestAlternateAddress extends AsyncTask<Bundle, Void, Void> {
	private AppBase context;
	private ProgressDialog dialog = null;
	private AlternateAddressResponse response = null;
	private OnSurePostRequestAlternateAddressListener listener;

	public interface OnSurePostRequestAlternateAddressListener {
		public abstract void onSurePostAlternateAddressRequestComplete(AlternateAddressResponse response);
	}

	public SurePostRequestAlternateAddress(AppBase context, OnSurePostRequestAlternateAddressListener listener) {
		this.context = context;
		this.listener = listener;
	}

	protected void onPreExecute() {
		// Recorded before the dialog so AppBase knows which request is running.
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.DCO_SUREPOST_ANOTHER_ADDRESS;
		dialog = context.showProgressDialog(context.getString(R.string.request_dco));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	@Override
	protected Void doInBackground(Bundle... params) {
		AlternateAddressRequest request = new AlternateAddressRequest();
		// Every step sits in one try, so a failure at any point skips sending and parsing.
		try {
			request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));
			// The new address is read from "SERIALIZED_ADDRESS" as an AddressBookEntry.
			request.setNewDeliveryAddress((AddressBookEntry) params[0].getSerializable("SERIALIZED_ADDRESS"));
			request.setRequestType("UAA");
			request.setLocale(AppValues.localeString);
			// When charges apply, the bundle must hold a one-time card or
			// "SERIALIZED_SELECTED_PAYMENT". A missing flag reads as false, which means charges
			// apply.
			if (!params[0].getBoolean("ZERO_CHARGES")) {
				if (params[0].getBoolean("ONE_TIME_CARD_ADDED")) {
					request.setPaymentMethod((CreditCardInformation) params[0].getSerializable("SERIALIZED_PAYMENT_INFO"));
					request.setPaymentType("C");
				} else {
					PaymentOptions selectedPayment = (PaymentOptions) params[0].getSerializable("SERIALIZED_SELECTED_PAYMENT");
					// For a saved card, only the tokenized number is copied into a new card
					// object.
					if (selectedPayment.getType() == PaymentType.CARD) {
						request.setPaymentType("C");
						CreditCardInformation ccInfo = new CreditCardInformation();
						ccInfo.setTokenizedNumber(selectedPayment.getCreditCard().getTokenizedNumber());
						request.setPaymentMethod(ccInfo);
					} else {
						request.setPaymentType("A");
						// An empty card object keeps getPaymentMethod non-null for the device id
						// step below; the account details travel separately.
						request.setPaymentMethod(new CreditCardInformation());
						AccountInformation upsAccount = new AccountInformation();
						upsAccount.setAccountNumber(selectedPayment.getAccountEntry().getAccountNumber());
						upsAccount.setAccountName(selectedPayment.getAccountEntry().getAccountName());
						upsAccount.setAccountCountryCode(selectedPayment.getAccountEntry().getCountryCode());
						request.setRequesterAccountInformation(upsAccount);
					}
				}

				// Applied to whichever payment object was set; falls back to "ID" when no device
				// id is stored.
				if (!Utils.isNullOrEmpty(AppValues.deviceID))
					request.getPaymentMethod().setIobBox(AppValues.deviceID);
				else
					request.getPaymentMethod().setIobBox("ID");
			}
			// Contact info is read under the key "ContantInfo" as spelled, after payment is filled
			// in.
			request.setRequesterContactInfo((ContactInfo) params[0].getSerializable("ContantInfo"));
			String strResponse = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");  
			// A null or empty reply leaves response null.
			if (!Utils.isNullOrEmpty(strResponse)) {
				response = ParseAlternateAddressResponse.parseResponse(strResponse);
			}
		} catch (Exception e) {
			// The exception is only printed, so the listener still runs and receives null.
			e.printStackTrace();
		}
		
		return null;
	}
	
	protected void onPostExecute(Void result) {
		// Runs on the UI thread with the parsed reply, or with null after an empty reply or an
		// exception.
		listener.onSurePostAlternateAddressRequestComplete(response);
	}
}
