/*
 * Asks the "DCO" service to send one tracked package to a chosen retail location, adding payment
 * details when charges apply, and reports the parsed reply to a listener. doInBackground reads the
 * location, contact and tracking number from the first bundle. Unless "ZERO_CHARGES" is set, it
 * fills payment in one of three ways: a one-time card, a saved card token, or an account. It then
 * builds, sends and parses the request into the response field. onPostExecute passes that field to
 * the listener after onPreExecute has marked the action and shown the dialog.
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
import com.galberio.mobile.webservices.DCO.parse.ParseDeliverToUPSRetailLocationResponse;
import com.galberio.mobile.webservices.DCO.request.DeliverToUPSRetailLocationRequest;
import com.galberio.mobile.webservices.DCO.response.DeliverToUPSRetailLocationResponse;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.common.CreditCardInformation;

public class SurePostDeliverToUPSRetail extends AsyncTask<Bundle, Void, Void> {
	private AppBase context;
	private DeliverToUPSRetailLocationResponse response = null;
	private ProgressDialog dialog = null;
	private OnSurePostDeliverToUPSRetailListener listener;

	public interface OnSurePostDeliverToUPSRetailListener {
		public abstract void onSurePostDeliverToUPSRetailRequestComplete(DeliverToUPSRetailLocationResponse response);
	}

	public SurePostDeliverToUPSRetail(AppBase context, OnSurePostDeliverToUPSRetailListener listener) {
		this.context = context;
		this.listener = listener;
	}

	protected void onPreExecute() {
		// Recorded before the dialog appears so AppBase knows which request is running.
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.DCO_SUREPOST_UPS_RETAIL;
		dialog = context.showProgressDialog(context
				.getString(R.string.submitting));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	protected void onPostExecute(Void result) {
		// Runs on the UI thread; response is null if the reply was empty.
		listener.onSurePostDeliverToUPSRetailRequestComplete(response);
	}
	
	@Override
	protected Void doInBackground(Bundle... params) {
		DeliverToUPSRetailLocationRequest request = new DeliverToUPSRetailLocationRequest();
		request.setLocale(AppValues.localeString);
		// Fixed request type for this task; the other tasks send their own codes.
		request.setRequestType("UUR");
		request.setLocation((LocationList) params[0].getSerializable("LOCATION"));
		// The key is spelled "ContantInfo", so the caller must use that same spelling.
		request.setRequesterContactInformation((ContactInfo) params[0].getSerializable("ContantInfo"));
		request.setTrackingNumber(params[0].getString("TRACK_NUMBER"));
		
		// A missing "ZERO_CHARGES" reads as false, so the bundle must then carry either a one-time
		// card or "SERIALIZED_SELECTED_PAYMENT".
		if (!params[0].getBoolean("ZERO_CHARGES")) {
			// A one-time card is sent as the deserialized CreditCardInformation with payment type
			// "C".
			if (params[0].getBoolean("ONE_TIME_CARD_ADDED")) {
				request.setPaymentMethod((CreditCardInformation) params[0].getSerializable("SERIALIZED_PAYMENT_INFO"));
				request.setPaymentType("C");
			} else {
				PaymentOptions selectedPayment = (PaymentOptions) params[0].getSerializable("SERIALIZED_SELECTED_PAYMENT");
				// For a saved card, only its tokenized number is copied into a fresh card object.
				if (selectedPayment.getType() == PaymentType.CARD) {
					request.setPaymentType("C");
					CreditCardInformation ccInfo = new CreditCardInformation();
					ccInfo.setTokenizedNumber(selectedPayment.getCreditCard().getTokenizedNumber());
					request.setPaymentMethod(ccInfo);
				} else {
					// For an account, an empty card object is still set so getPaymentMethod below
					// is not null; the account details go in a separate field.
					request.setPaymentType("A");
					request.setPaymentMethod(new CreditCardInformation());
					AccountInformation upsAccount = new AccountInformation();
					upsAccount.setAccountNumber(selectedPayment.getAccountEntry().getAccountNumber());
					upsAccount.setAccountName(selectedPayment.getAccountEntry().getAccountName());
					upsAccount.setAccountCountryCode(selectedPayment.getAccountEntry().getCountryCode());
					request.setRequesterAccountInformation(upsAccount);
				}
			}

			// Runs after every payment branch, stamping whichever payment object was set; "ID" is
			// used when AppValues.deviceID is null or empty.
			if (!Utils.isNullOrEmpty(AppValues.deviceID))
				request.getPaymentMethod().setIobBox(AppValues.deviceID);
			else
				request.getPaymentMethod().setIobBox("ID");
		}
		request.buildXML();
		String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0");
		// An empty reply leaves response null.
		if (!responseXML.equals("")) {
			response = ParseDeliverToUPSRetailLocationResponse.parseResponse(responseXML);
		}
		
		return null;
	}

}
