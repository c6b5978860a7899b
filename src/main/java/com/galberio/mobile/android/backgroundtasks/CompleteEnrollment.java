/*
 * Submits the final enrollment request in the background and, on success, shows a confirmation
 * page. The caller sets the promo code, charges, payment details and fee data before execute,
 * because doInBackground reads those fields from another thread. onPreExecute records the task and
 * shows a blocking progress dialog. doInBackground builds the request from those fields and from
 * the calling activity's state, sends it and parses the reply. After closing the dialog,
 * onPostExecute does nothing more when the activity's retryAction is set. Otherwise it shows an
 * error toast or pushes a ConfirmationPageFragment.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.enrollment.ConfirmationPageFragment;
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.CompleteEnrollmentRequest;
import com.galberio.mobile.webservices.enrollment.response.GetSubscriptionFeeResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.AccountInfo;
import com.galberio.mobile.webservices.enrollment.type.PaymentInfo;

public class CompleteEnrollment extends AsyncTask<Void, Void, Void> {

	private AppBase callingActivity;
	private String responseXML = "";
	private ProgressDialog dialog = null;
	private MCEnrollmentResponse completeEnrollmentResponse = null;
	private String promoCode = "";
	/**
	 * Used only to decide whether a premium enrollment with no chosen payment option still sends
	 * the stored card details.
	 */
	private double totalCharges = 0;
	/**
	 * Set either through setPaymentInfo or, for a saved card, rebuilt in doInBackground, which
	 * replaces any earlier value.
	 */
	private PaymentInfo paymentInfo = null;
	private PaymentOptions paymentOption = null;
	private GetSubscriptionFeeResponse subscriptionFeeData = null;
	/**
	 * When true, the supplied paymentInfo is sent as a card payment and paymentOption is ignored.
	 */
	private boolean oneTimeCardUsed = false;

	public CompleteEnrollment(AppBase callingActivity) {

		this.callingActivity = callingActivity;

	}
	
	public CompleteEnrollment(AppBase callingActivity, double charges, String _promoCode) {

		this.callingActivity = callingActivity;
		totalCharges = charges;
		promoCode = _promoCode;

	}

	public void setTotalCharges(double _totalCharges) {
		totalCharges = _totalCharges;
	}

	public void setPromoCode(String code) {
		promoCode = code;
	}

	public void setPaymentInfo(PaymentInfo _paymentInfo) {
		paymentInfo = _paymentInfo;
	}

	public void setSubscriptionFeeData(GetSubscriptionFeeResponse _subscriptionFeeData) {
		subscriptionFeeData = _subscriptionFeeData;
	}

	public void setPaymentOptions(PaymentOptions _paymentOption) {
		paymentOption = _paymentOption;
	}

	public void setOneTimeCardUsed(boolean _oneTimeCardUsed) {
		oneTimeCardUsed = _oneTimeCardUsed;
	}

	@Override
	protected void onPreExecute() {

		callingActivity.setCurrentAsyncTask(WebServiceAsyncAction.ENROLL_COMPLETE);
		dialog = callingActivity.showProgressDialog(callingActivity.getString(R.string.complete_enroll_dialog));
		dialog.setIndeterminate(true);
		// The dialog can't be cancelled, so the user waits for the reply. It is closed through
		// callingActivity.dismissProgressDialog in onPostExecute.
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected void onPostExecute(Void result) {
		callingActivity.dismissProgressDialog();

		if (!callingActivity.retryAction) {

			// A null response means the reply was empty or building, sending or parsing failed,
			// since all of those are caught in doInBackground. The generic error toast is then
			// shown.
			if (completeEnrollmentResponse == null) {

				Utils.showToast(callingActivity, R.string.code_9650000);

			} else {
				ResponseStatusCode statusCode = completeEnrollmentResponse.getResponseStatusCode();
				if (statusCode == ResponseStatusCode.FAULT_RESPONSE) {

					Utils.showToast(callingActivity, ErrorUtils.getEnrollmentErrorString(callingActivity, completeEnrollmentResponse.getError().getErrorDetails()));

				} else if (statusCode == ResponseStatusCode.SUCCESSFUL_RESPONSE) {

					Bundle confirmationData = new Bundle();
					// Fee data goes into the arguments only when it was set. The enrollment
					// response is both stored on the activity and passed to the fragment.
					if (subscriptionFeeData != null) {
						confirmationData.putSerializable("SUBSCRIPTION_FEE_DATA", subscriptionFeeData);
					}

					callingActivity.setEnrollmentData(completeEnrollmentResponse);
					confirmationData.putSerializable("ENROLLMENT_CONFIRMATION_DATA", completeEnrollmentResponse);

					ConfirmationPageFragment confirmationPageFragment = new ConfirmationPageFragment();
					confirmationPageFragment.setArguments(confirmationData);

					// Any exception from the transaction, such as committing after the activity
					// has saved its state, is printed, and the confirmation page is then not
					// shown.
					try {
						FragmentTransaction ft = callingActivity.getSupportFragmentManager().beginTransaction();
						ft.add(R.id.enrollmentFragmentContainer, confirmationPageFragment);
						ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
						// Adding the transaction to the back stack means Back removes the
						// confirmation page and shows the screen beneath it.
						ft.addToBackStack(null);
						ft.commit();
					} catch (Exception e1) {
						e1.printStackTrace();
					}

				} else {
					Utils.showToast(callingActivity, R.string.code_9650000);
				}
			}

		}

	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			CompleteEnrollmentRequest request = new CompleteEnrollmentRequest();
			// The cast requires callingActivity to be a MyChoiceEnrollmentMainActivity. Any other
			// AppBase throws ClassCastException, which is caught below, leaves the response null
			// and leads to the generic toast.
			MyChoiceEnrollmentMainActivity parentActivity = ((MyChoiceEnrollmentMainActivity) callingActivity);

			request.setEnrollmentToken(parentActivity.getEnrollmentToken());
			// Adds one request option: "03" for a renewal, otherwise "02" for premium, otherwise
			// "01". Renewal is checked first, so a premium renewal sends "03".
			request.getRequest().getRequestOptions().add(parentActivity.isRenewal() ? "03" : (parentActivity.isPremiumEnrollment() ? "02" : "01"));
			request.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());
			request.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());
			request.setEnrollmentToken(parentActivity.getEnrollmentToken());
			request.setDeviceId(AppValues.deviceID);
			if (!Utils.isNullOrEmpty(promoCode)) {
				request.setPromoCode(promoCode);
			}

			// Payment is chosen in this order: a one-time card, then a saved payment option, then,
			// for a premium enrollment with a positive total, the stored paymentInfo. If none of
			// these applies, no payment method is set.
			if (oneTimeCardUsed) {
				request.setPaymentMethod("02");
				request.setPaymentInformation(paymentInfo);
			} else {
				if (paymentOption != null) {
					if (paymentOption.getType() == PaymentType.CARD) {
						request.setPaymentMethod("02");

						paymentInfo = new PaymentInfo();
						// card type followed by the last four digits of the card number
						String cardNumber = paymentOption.getCreditCard().getCardNumber();
						// For example, card type "CC" and number "4111111111111111" give "CC1111".
						// A number shorter than four characters throws
						// StringIndexOutOfBoundsException, which the outer catch handles.
						paymentInfo.setPaymentCardUsed(paymentOption.getCreditCard().getCardType() + cardNumber.substring(cardNumber.length() - 4));
						request.setPaymentInformation(paymentInfo);

					} else {
						// Any option that is not a card is sent as an account payment with method
						// "10".
						request.setPaymentMethod("10");
						AccountInfo accountInfo = new AccountInfo();
						accountInfo.setAccountNumber(paymentOption.getAccountEntry().getAccountNumber());
						accountInfo.setAccountCountry(paymentOption.getAccountEntry().getCountryCode());

						request.setAccountInformation(accountInfo);
					}

				} else if (parentActivity.isPremiumEnrollment() && totalCharges > 0 && paymentInfo != null) {
					request.setPaymentMethod("02");
					request.setPaymentInformation(paymentInfo);
				}
			}

			request.setCustomerAuthorizeDriverReleaseInd(parentActivity.isAuthorizeShipmentRelease());

			request.getSupportedMediaTypes().add("04");
			request.getSupportedMediaTypes().add("12");
			request.getSupportedMediaTypes().add("01");
			request.getSupportedMediaTypes().add("05");
			
			// This is a blocking network call, which is why it runs off the UI thread. A null or
			// empty reply leaves the response null.
			responseXML = callingActivity.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");

			if (!Utils.isNullOrEmpty(responseXML)) {
				completeEnrollmentResponse = ParseMCEnrollmentResponse.parseResponse(responseXML);
			}

		} catch (Exception e) {
			// Any failure is printed and leaves completeEnrollmentResponse null for onPostExecute
			// to report.
			e.printStackTrace();
		}

		return null;
	}

}
