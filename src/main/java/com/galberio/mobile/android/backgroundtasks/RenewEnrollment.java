/*
 * Runs an enrollment renewal as a background web-service call, showing a blocking progress dialog
 * while it works. onPreExecute registers the task with the calling activity and shows the dialog.
 * doInBackground builds a RenewRequest from the constructor's values and sends it through the
 * activity. It parses any non-empty reply into renewEnrollmentResponse. onPostExecute dismisses
 * the dialog and passes that response, possibly null, to the fragment.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.EnrollmentType;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.RenewRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.AccountInfo;
import com.galberio.mobile.webservices.enrollment.type.PaymentInfo;

public class RenewEnrollment extends AsyncTask<Void, Void, Void> {
	private AppBase callingActivity = null;
	private ProgressDialog dialog = null;
	/**
	 * Chooses the enrollment type code sent: MEMBER maps to "01", any other value to "02".
	 */
	private EnrollmentType enrollmentType;
	/**
	 * May be null, in which case the request carries no payment method or payment details.
	 */
	private PaymentOptions paymentOption = null;
	private String promoCode = "";
	private String enrollmentNumber = "";
	/**
	 * Stays null when the call throws, returns an empty string or the parse fails, so the fragment
	 * must handle null.
	 */
	private MCEnrollmentResponse renewEnrollmentResponse = null;
	/**
	 * Decides whether full card details go out (true) or only a short reference to a stored card
	 * (false).
	 */
	private boolean oneTimeCard = false;
	private UPSFragment callingFragment = null;
	private String responseXML = "";

	/**
	 * Leaves oneTimeCard false, so a card payment is sent as a reference to a stored card.
	 */
	public RenewEnrollment(AppBase fromActivity, UPSFragment fragment,
			PaymentOptions payment, String promo, String number,
			EnrollmentType type) {
		callingActivity = fromActivity;
		paymentOption = payment;
		promoCode = promo;
		enrollmentNumber = number;
		enrollmentType = type;
		callingFragment = fragment;
	}

	public RenewEnrollment(AppBase fromActivity, UPSFragment fragment,
			PaymentOptions payment, String promo, String number,
			EnrollmentType type, boolean isOneTimeCard) {
		callingActivity = fromActivity;
		paymentOption = payment;
		promoCode = promo;
		enrollmentNumber = number;
		enrollmentType = type;
		callingFragment = fragment;
		oneTimeCard = isOneTimeCard;
	}

	@Override
	protected void onPreExecute() {
		// Marks the renewal as the activity's current async action before anything else runs.
		callingActivity
				.setCurrentAsyncTask(WebServiceAsyncAction.ENROLL_RENEW);
		dialog = callingActivity.showProgressDialog(callingActivity
				.getString(R.string.renew_progress));
		dialog.setIndeterminate(true);
		// A non-cancelable dialog stops the user from backing out while the request is in flight.
		dialog.setCancelable(false);
		dialog.show();
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		RenewRequest renewMemberRequest = new RenewRequest();
		try {
			renewMemberRequest.setDeviceId(AppValues.deviceID);
			renewMemberRequest.getLocale().setCountry(
					AppValues.getLocale(callingActivity).getCountry());
			renewMemberRequest.getLocale().setLanguage(
					AppValues.getLocale(callingActivity).getLanguage());

			// For example, EnrollmentType.MEMBER sends "01", and any other type, including null,
			// sends "02".
			renewMemberRequest
					.setEnrollmentTypeCode((enrollmentType == EnrollmentType.MEMBER) ? "01"
							: "02");
			renewMemberRequest.setEnrollmentNumber(enrollmentNumber);
			// The promo code is only set when non-empty, so a blank code is left off the request
			// entirely.
			if (!Utils.isNullOrEmpty(promoCode))
				renewMemberRequest.setPromoCode(promoCode);

			if (paymentOption != null) {
				if (paymentOption.getType() == PaymentType.CARD) {
					renewMemberRequest.setPaymentMethod("02");

					PaymentInfo cardPaymentInformation = new PaymentInfo();
					// A one-time card sends the marker "NEW" together with the number, type,
					// expiry, verification code and billing address from the PaymentOptions card.
					if (oneTimeCard) {
						cardPaymentInformation.setPaymentCardUsed("NEW");
						cardPaymentInformation.setCardNumber(paymentOption
								.getCreditCard().getCardNumber());
						cardPaymentInformation.setCardType(paymentOption
								.getCreditCard().getCardType());
						cardPaymentInformation.setExpirationMonth(paymentOption
								.getCreditCard().getExpirationMonth());
						cardPaymentInformation.setExpirationYear(paymentOption
								.getCreditCard().getExpirationYear());
						cardPaymentInformation.setVerificationCode(paymentOption
								.getCreditCard().getVerificationCode());
						cardPaymentInformation.setBillingAddress(paymentOption
								.getCreditCard().getBillingAddress());
					}
					else {
						// A stored card is referenced by card type followed by the last four
						// digits. A 16-digit number gives substring(12), the final four
						// characters, appended to the type. A number shorter than four characters
						// throws here, and the outer catch leaves the response null.
						cardPaymentInformation.setPaymentCardUsed(paymentOption
								.getCreditCard().getCardType()
								+ paymentOption
										.getCreditCard()
										.getCardNumber()
										.substring(
												paymentOption.getCreditCard()
														.getCardNumber()
														.length() - 4));
					}


					renewMemberRequest.setPaymentInformation(cardPaymentInformation);

				} else if (paymentOption.getType() == PaymentType.UPSACCOUNT) {
					renewMemberRequest.setPaymentMethod("10");
					AccountInfo accountInfo = new AccountInfo();
					accountInfo.setAccountNumber(paymentOption.getAccountEntry()
							.getAccountNumber());
					accountInfo.setAccountCountry(paymentOption.getAccountEntry()
							.getCountryCode());

					renewMemberRequest.setAccountInformation(accountInfo);
				} else if (paymentOption.getType() == PaymentType.PAYPAL) {
					renewMemberRequest.setPaymentMethod("12");
				}
			}

			// Four media type codes are added to the supported list on every request.
			renewMemberRequest.getSupportedMediaTypes().add("04");
			renewMemberRequest.getSupportedMediaTypes().add("12");
			renewMemberRequest.getSupportedMediaTypes().add("01");
			renewMemberRequest.getSupportedMediaTypes().add("05");

			Log.d("LoadIdentityVerification Request", "using android device");

			responseXML = callingActivity.sendWebServiceRequest(renewMemberRequest,
					AppValues.wsDomain, "MCEnrollment",
					"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");

			// An empty reply skips parsing, so renewEnrollmentResponse stays null.
			if (!Utils.isNullOrEmpty(responseXML)) {
				renewEnrollmentResponse = ParseMCEnrollmentResponse
						.parseResponse(responseXML);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		callingActivity.dismissProgressDialog();

		// When the activity's retryAction flag is set, the fragment callback is skipped, but the
		// dialog is still dismissed first.
		if (!callingActivity.retryAction) {
			callingFragment.onCompleteEnrollmentRenewal(renewEnrollmentResponse);
		}

	}

}
