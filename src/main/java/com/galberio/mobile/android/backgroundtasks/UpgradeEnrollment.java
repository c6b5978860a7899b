package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.UpgradeEnrollmentRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.AccountInfo;
import com.galberio.mobile.webservices.enrollment.type.PaymentInfo;

/**
 * @className UpgradeEnrollment.java
 * 
 */
public class UpgradeEnrollment extends AsyncTask<Bundle, Void, Void> {
	
	private String responseXML = "";
	private MyChoiceEnrollmentMainActivity context;
	private ProgressDialog dialog = null;
	private MCEnrollmentResponse completeEnrollmentResponse = null;
	private OnUpgradeEnrollmentRequestedListener listener;
	private boolean agreedToTerms = false;

	/**
	 *  Constructor initializing local variables
	 * @param context Enrollment activity providing the enrollment to be upgraded
	 * @param listener Listener notified when the request completes
	 */
	public UpgradeEnrollment(MyChoiceEnrollmentMainActivity context, OnUpgradeEnrollmentRequestedListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Interface listener for request complete
	 */
	public interface OnUpgradeEnrollmentRequestedListener {
		void onUpgradeRequestCompleted(MCEnrollmentResponse response);
	}
	
	/**
	 * Sets whether or not the user agreed to UPS "My Choice" Terms & Conditions
	 * @param agreedToTerms
	 */
	public void setAgreedToTerms(boolean agreedToTerms) {
		// Must be set before execute, because the background step reads it while building the
		// request.
		this.agreedToTerms = agreedToTerms;
	}

	/**
	 * Code Executed Prior to Background Task
	 */
	@Override
	protected void onPreExecute() {
		
		context.setCurrentAsyncTask(WebServiceAsyncAction.ENROLL_UPGRADE);
		
		// Create the progress dialog object
		dialog = context.showProgressDialog(context.getString(R.string.complete_mc_upgrade));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);

		// Display the progress dialog
		dialog.show();
	}

	/**
	 * Code Executed After Background Task to Handle UI
	 */
	@Override
	protected void onPostExecute(Void result) {
		// The progress dialog is not closed here, so the listener is left to dismiss it; a null
		// response means failure.
		listener.onUpgradeRequestCompleted(completeEnrollmentResponse);
	}

	/**
	 * Processing the background activity of the request
	 */
	@Override
	protected Void doInBackground(Bundle... params) {
		
		try {
			// Create the request object
			UpgradeEnrollmentRequest request = new UpgradeEnrollmentRequest();
	
			// Set the locale for the request
			request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
			request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
	
			// Set the request specifics
			request.setCustomerAuthorizeDriverReleaseInd(context.isAuthorizeShipmentRelease());
			request.setDeviceId(AppValues.deviceID);
			request.setEnrollmentNumber(context.getEnrollmentNumber());
			request.setPromoCode(params[0].getString("PROMO_CODE"));
			
			// Payment details are sent only when charges are positive; a zero total upgrades with
			// no payment method.
			if(params[0].getDouble("TOTAL_CHARGES") > 0.0) {
			
				if (params[0].getBoolean("ONE_TIME_CARD_ADDED")) {
					// Add the credit card payment method
					request.setPaymentMethod("02");
					request.setPaymentInformation((PaymentInfo) params[0].getSerializable("SERIALIZED_PAYMENT_INFO"));
				} else {
			
					PaymentOptions selectedPayment = (PaymentOptions) params[0].getSerializable("SERIALIZED_SELECTED_PAYMENT");
				
					if (selectedPayment.getType() == PaymentType.CARD) {
						// Add the credit card payment method
						request.setPaymentMethod("02");
				
						PaymentInfo paymentInfo = new PaymentInfo();
						// Only the card type plus the last four digits are sent, e.g. a type
						// string followed by 4242; a number shorter than four characters throws.
						paymentInfo.setPaymentCardUsed(selectedPayment.getCreditCard().getCardType() + selectedPayment.getCreditCard().getCardNumber().substring(selectedPayment.getCreditCard().getCardNumber().length() - 4));
				
						request.setPaymentInformation(paymentInfo);
					} else {
						// Add the UPS account payment method
						request.setPaymentMethod("10");
						AccountInfo upsAccount = new AccountInfo();
						upsAccount.setAccountNumber(selectedPayment.getAccountEntry().getAccountNumber());
						upsAccount.setAccountCountry(selectedPayment.getAccountEntry().getCountryCode());
				
						request.setAccountInformation(upsAccount);
					}
				}
			}
			
			// Request type "01" is always sent, whatever the payment path.
			request.setRequestType("01");
			
			if (agreedToTerms) {
				request.setUpdateTermsAndConditionsRequest(true);
			}
	
			//Make the soap response request call with the enrollment request object
			responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
	
			if (!Utils.isNullOrEmpty(responseXML)) {
				completeEnrollmentResponse = ParseMCEnrollmentResponse.parseResponse(responseXML);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
