/*
 * Builds and queues MCEnrollment web-service requests for the MyChoice flows: enrollment lists and
 * details, vacation holds, package settings, renewals, promo codes, access point locations,
 * membership and delivery updates, and charge lookups. It also answers eligibility questions from
 * a TrackResponse. Each request method fills the locale from AppValues.getLocale, sets its own
 * fields, wraps the request in a WebServiceRequestObject with a matching parser, and hands it to
 * the calling AppBase's web service handler. The result arrives later through the supplied
 * ResponseCallback, not as a return value. The eligibility helpers read flags from the tracking
 * response's MyChoice data, and dcoCodesEquivalent compares action codes through a static table of
 * code groups built once at class load. startBasicMyChoiceEnrollment chains an eligibility check
 * into launching MyChoiceAvailabilityActivity.
 */
package com.galberio.mobile.android.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ViewAnimator;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.AccessPointLocation;
import com.galberio.mobile.android.common.EnrollmentAction;
import com.galberio.mobile.android.common.EnrollmentType;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.PromotionRequestObject;
import com.galberio.mobile.android.common.WebServiceHandlerFragment.ResponseCallback;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.mychoice.MyChoiceAvailabilityActivity;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.common.Phone;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetDeliverAllUAPChargeResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetLocationDetailsResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetLocationsResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetVacationRedirectUAPChargeResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetVacationRescheduleChargeResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCUserEligibilityResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParsePromotionResponse;
import com.galberio.mobile.webservices.enrollment.request.GetDeliverAllUAPChargeRequest;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentInformationRequest;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentsRequest;
import com.galberio.mobile.webservices.enrollment.request.GetLocationDetailsRequest;
import com.galberio.mobile.webservices.enrollment.request.GetLocationsRequest;
import com.galberio.mobile.webservices.enrollment.request.GetVacationRedirectUAPChargeRequest;
import com.galberio.mobile.webservices.enrollment.request.GetVacationRescheduleChargeRequest;
import com.galberio.mobile.webservices.enrollment.request.MCUserEligibilityRequest;
import com.galberio.mobile.webservices.enrollment.request.PromotionRequest;
import com.galberio.mobile.webservices.enrollment.request.RenewRequest;
import com.galberio.mobile.webservices.enrollment.request.SaveVacationOptionsRequest;
import com.galberio.mobile.webservices.enrollment.request.UpdateDeliveryOptionsRequest;
import com.galberio.mobile.webservices.enrollment.request.UpdateMembershipInfoRequest;
import com.galberio.mobile.webservices.enrollment.request.UpdateSurePostOrBasicPackageSettingRequest;
import com.galberio.mobile.webservices.enrollment.type.AccountInfo;
import com.galberio.mobile.webservices.enrollment.type.CompleteEnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.EachAlertDestination;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentSummary;
import com.galberio.mobile.webservices.enrollment.type.PackageDeliveryOptions;
import com.galberio.mobile.webservices.enrollment.type.PaymentInfo;
import com.galberio.mobile.webservices.enrollment.type.RetailLocation;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;
import com.galberio.mobile.webservices.enrollment.type.SurePostOrBasicPackageSetting;
import com.galberio.mobile.webservices.track.response.TrackResponse;

import java.util.ArrayList;

/**
 * All members are static, so callers use these helpers without creating an instance.
 */
public class MyChoiceUtils {

	/**
	 * Callback for startBasicMyChoiceEnrollment. userNotEligible fires synchronously when the
	 * flags rule the user out. retrievedEligiblity fires after the logged-in eligibility request
	 * completes, whatever its outcome. Neither is called on the guest path that launches an
	 * activity directly.
	 */
	public interface MyChoiceEligiblityListener {
		public void retrievedEligiblity();

		public void userNotEligible();
	}

	/**
	 * Groups of DCO action codes that are treated as the same action.
	 */
	private static ArrayList<ArrayList<String>> dcoTypes = new ArrayList<ArrayList<String>>();

	static {
		// Each list below is one equivalence group, decided by its contents rather than its
		// variable name. For example, "RD" sits in this first group, while the list named rd holds
		// the "FD" codes.
		ArrayList<String> dtaa = new ArrayList<String>();
		dtaa.add("AA");
		dtaa.add("UAA");
		dtaa.add("H");
		dtaa.add("RD");
		dtaa.add("URD");

		ArrayList<String> wc = new ArrayList<String>();
		wc.add("WC");
		wc.add("UWC");
		wc.add("J");
		wc.add("WC");
		wc.add("UWC");

		ArrayList<String> sdwc = new ArrayList<String>();
		sdwc.add("SC");
		sdwc.add("SDWC");

		ArrayList<String> lwn = new ArrayList<String>();
		lwn.add("LW");
		lwn.add("LWN");

		ArrayList<String> rd = new ArrayList<String>();
		rd.add("FD");
		rd.add("UFD");
		rd.add("K");
		rd.add("FD");
		rd.add("UFD");

		ArrayList<String> rts = new ArrayList<String>();
		rts.add("RS");
		rts.add("RTS");

		ArrayList<String> ap = new ArrayList<String>();
		ap.add("UR");
		ap.add("UUR");
		ap.add("I");
		ap.add("RETAIL");
		ap.add("URETAIL");

		// Group order does not change any result, since dcoCodesEquivalent only asks whether some
		// group contains both codes.
		dcoTypes.add(dtaa);
		dcoTypes.add(wc);
		dcoTypes.add(sdwc);
		dcoTypes.add(lwn);
		dcoTypes.add(rd);
		dcoTypes.add(rts);
		dcoTypes.add(ap);
	}

	/**
	 * Returns true if both codes belong to the same DCO group.
	 */
	public static boolean dcoCodesEquivalent(String code1, String code2) {
		// Both codes must be non-empty and found in the same group. For example, "AA" and "URD"
		// give true because both are in the first group, while "AA" and "FD" give false. A code
		// compared with itself is true only if it appears in some group, so "XYZ" with "XYZ" gives
		// false. indexOf matches exact, case-sensitive strings.
		boolean equivalentCodes = false;

		// can't be equivalent if one is null or empty
		if (!Utils.isNullOrEmpty(code1) && !Utils.isNullOrEmpty(code2)) {
			for (ArrayList<String> list : dcoTypes) {
				if (list.indexOf(code1) >= 0 && list.indexOf(code2) >= 0) {
					equivalentCodes = true;
					break;
				}
			}
		}

		return equivalentCodes;
	}

	/**
	 * Returns one description per summary in list order, keeping duplicates and null descriptions.
	 * A null list gives an empty list rather than null.
	 */
	public static ArrayList<String> getEnrollmentNames(ArrayList<EnrollmentSummary> enrollmentList) {
		ArrayList<String> enrollmentNames = new ArrayList<String>();

		if (enrollmentList != null) {
			for (EnrollmentSummary summary : enrollmentList) {
				enrollmentNames.add(summary.getEnrollmentDescription());
			}
		}

		return enrollmentNames;
	}

	/**
	 * The text is chosen by priority: auto-upgrade wins even when an alert exists, then an
	 * existing alert, and otherwise the do-not-notify text. A null or empty setting gives an empty
	 * string.
	 */
	public static String getSurePostText(Context ctx, SurePostOrBasicPackageSetting spSetting) {
		String settingText = "";

		if (spSetting != null && !spSetting.isEmpty()) {
			// if auto upgrade is turned on
			if (spSetting.isAutoUpgradeIndicator()) {
				settingText = ctx.getString(R.string.surepostPanelAutoUpgrade);
			}
			else if (surepostAlertExists(spSetting)) {
				settingText = ctx.getString(R.string.surepostPanelNotifyMe);
			}
			else {
				settingText = ctx.getString(R.string.surepostPanelDoNotNotify);
			}
		}

		return settingText;
	}

	/**
	 * True only when the notify type code is "05" and at least one alert destination has a
	 * non-empty media list whose first entry is not "OO". Later media entries are never inspected.
	 * The type code does not vary per destination, so the loop just looks for one qualifying
	 * destination. The notify object and its type are dereferenced without checks, so a non-null
	 * setting must carry them.
	 */
	public static boolean surepostAlertExists(SurePostOrBasicPackageSetting spSetting) {
		boolean alertExists = false;

		if (spSetting != null && spSetting.getSurePostOrBasicPackageNotify().getAlertDestinations().size() > 0) {
			for (EachAlertDestination alertDestination : spSetting.getSurePostOrBasicPackageNotify()
					.getAlertDestinations()) {
				if (alertDestination.getMediaSendTo().size() > 0
						&& !alertDestination.getMediaSendTo().get(0).equals("OO")) {
					if (spSetting.getSurePostOrBasicPackageNotify().getType().getCode().equals("05")) {
						alertExists = true;
						break;
					}
				}
			}
		}

		return alertExists;
	}

	/**
	 * Every step of this chain is dereferenced, so callers must pass a TrackResponse that carries
	 * MyChoice eligibility data.
	 */
	public static boolean getMyChoiceDCOEligible(TrackResponse trackResponse) {
		return trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getDCOEligiblity();
	}

	/**
	 * Will check to see if the package is SurePost eligible. The action must be
	 * eligible for a SurePost DCO feature or for UGD.
	 * 
	 * @return True if SurePost eligible false otherwise
	 */
	public static boolean hasSurePostEligibility(TrackResponse trackResponse, String action) {
		// A null response gives false. Otherwise the action qualifies if isSurePostDCOEligible
		// accepts it, or if the eligibility data allows it for the "UGD" feature. The second check
		// runs only when the first returns false.
		boolean status = false;

		if (trackResponse != null) {
			if (isSurePostDCOEligible(action, trackResponse)
					|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
							.getActionEligibleForFeatures(action, "UGD")) {
				status = true;
			}
		}

		return status;
	}

	/**
	 * Will check if this package is eligible for SurePost DCO actions
	 * 
	 * @return True if eligible false otherwise
	 */
	public static boolean isSurePostDCOEligible(String action, TrackResponse trackResponse) {
		// Passes the action with the feature codes "URD", "UFD", "URETAIL" and "UWC" to
		// getActionEligibleForFeatures, which decides how they combine. A null response gives
		// false without touching the eligibility data.
		boolean status = false;

		if (trackResponse != null) {
			status = trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
					.getActionEligibleForFeatures(action, "URD", "UFD", "URETAIL", "UWC");
		}

		return status;
	}

	/**
	 * A null response gives false; otherwise this returns the "CDW" feature flag.
	 */
	public static boolean getMyChoiceCDWEligible(TrackResponse trackResponse) {
		boolean isEligible = false;

		if (trackResponse != null) {
			isEligible = trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("CDW");
		}

		return isEligible;
	}

	/**
	 * A null response gives false; otherwise this returns the "LEAVEAT" feature flag.
	 */
	public static boolean getMyChoiceLeaveAtEligible(TrackResponse trackResponse) {
		boolean status = false;

		if (trackResponse != null) {
			status = trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("LEAVEAT");
		}

		return status;
	}

	public static boolean getMyChoiceShipReleaseEligible(TrackResponse trackResponse) {
		// There is no null guard here, so trackResponse must carry its MyChoice response,
		// eligibility data and delivery instructions.
		boolean eligible = false;

		// eligible if release features are available or a release is already on file
		if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("PKGREL")
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("EDN")
				|| hasShipReleaseOnFile(trackResponse)) {
			// Any one reason is enough. For example, with PKGREL and EDN both false, a driver
			// release already on file still sets eligible to true here.
			eligible = true;
		}

		// avoid showing the driver release option if the package is being
		// held at a staffed location.
		String pkgLeaveAtCode = trackResponse.getMyChoiceResponse().getDeliveryInstructions().getLeaveAtCode();
		// This check runs last and overrides every reason above. A null or empty leave-at code
		// skips the staffed-location lookup, leaving the earlier result in place.
		if (!Utils.isNullOrEmpty(pkgLeaveAtCode) && Utils.isStaffedLocation(pkgLeaveAtCode)) {
			eligible = false;
		}

		return eligible;
	}

	public static boolean getMyChoiceSecurityCodeEligible(TrackResponse trackResponse) {
		boolean status = false;

		// A null response gives false; otherwise this returns the "SECCODE" feature flag.
		if (trackResponse != null) {
			status = trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("SECCODE");
		}

		return status;
	}

	public static boolean hasShipReleaseOnFile(TrackResponse trackResponse) {
		boolean status = false;

		// Either a driver release or an EDN flag on the delivery instructions counts; a null
		// response gives false.
		if (trackResponse != null) {
			if (trackResponse.getMyChoiceResponse().getDeliveryInstructions().getDriverReleaseExists()
					|| trackResponse.getMyChoiceResponse().getDeliveryInstructions().geteDNExists()) {
				status = true;
			}
		}

		return status;
	}

	public static void getEnrollmentsList(AppBase callingActivity, ResponseCallback listener) {
		// Shorthand that sends an empty progress message.
		getEnrollmentsList(callingActivity, listener, "");
	}

	/** The enrollment list, its progress showing the message. */
	public static void getEnrollmentsList(AppBase callingActivity, ResponseCallback listener, String actionMessage) {
		// Request option "00" is the only option added. Exceptions while building or queueing,
		// such as a missing handler, are printed and swallowed, so this method then never reaches
		// the listener.
		try {
			GetEnrollmentsRequest request = new GetEnrollmentsRequest();
			request.getRequest().getRequestOptions().add("00");
			request.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());
			request.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());

			WebServiceRequestObject requestObj = new WebServiceRequestObject(request, AppValues.wsDomain,
					"MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", actionMessage);

			requestObj.setParser(ParseGetEnrollmentsResponse.getInstance());

			// execute the web service
			callingActivity.getWebServiceHandler().queueRequest(requestObj, listener);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void getEnrollmentDetails(AppBase callingActivity, ResponseCallback listener,
			String enrollmentNumber, ViewAnimator viewAnimator) {
		try {
			// Nothing is sent once the activity is finishing, so a closing screen does not start a
			// load, and the listener is not called.
			if (!callingActivity.isFinishing()) {
				GetEnrollmentInformationRequest request = new GetEnrollmentInformationRequest();
				request.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());
				request.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());
				request.setEnrollmentNumber(enrollmentNumber);
				// These four media type codes, in this order, are also sent by saveVacation,
				// saveSurePostSettings, both requestRenewal overloads, updateMembershipDetails and
				// updateDeliveryPreferences.
				request.getSupportedMediaTypes().add("04");
				request.getSupportedMediaTypes().add("12");
				request.getSupportedMediaTypes().add("01");
				request.getSupportedMediaTypes().add("05");

				WebServiceRequestObject requestObject = new WebServiceRequestObject(request, AppValues.wsDomain,
						"MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0",
						callingActivity.getString(R.string.loading));

				requestObject.setParser(ParseMCEnrollmentResponse.getInstance());

				// Child 0 is displayed before queueing, and the same animator is handed to the
				// handler along with the request. A null animator is allowed and skips this step.
				if (viewAnimator != null) {
					viewAnimator.setDisplayedChild(0);
				}

				// execute the web service
				callingActivity.getWebServiceHandler().queueRequest(requestObject, listener, viewAnimator);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads everything from the Bundle by fixed keys: EnrollmentNumber, EnrollmentNames,
	 * SERIALIZED_PHONE, VacationDepartDate, VacationReturnDate and vacationRequestOption.
	 * RESCHEDULE_DATE, locationID, SERIALIZED_ADDRESS and SERIALIZED_SELECTED_PAYMENT are read
	 * only for the matching options. Any exception while building or queueing is caught and
	 * reported with the generic mc_default toast.
	 */
	public static void saveVacation(AppBase context, Bundle data, ResponseCallback listener) {
		try {
			SaveVacationOptionsRequest request = new SaveVacationOptionsRequest();
			request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
			request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
			request.setEnrollmentNumber(data.getString("EnrollmentNumber"));

			// Vacation Information
			request.getVacationInformation().setContactName(data.getString("EnrollmentNames"));
			request.getVacationInformation().setContactPhone((Phone) data.getSerializable("SERIALIZED_PHONE"));
			request.getVacationInformation().setVacationStartDate(data.getString("VacationDepartDate"));

			request.getVacationInformation().setVacationEndDate(data.getString("VacationReturnDate"));
			// vacationRequestOption must be present. A null value throws on the equals call below,
			// lands in the catch and shows the error toast.
			String vacationRequestOption = data.getString("vacationRequestOption");
			request.getVacationInformation().setDeliveryOption(vacationRequestOption);
			if (vacationRequestOption.equals("O6"))// if reschedule vacation
			{
				request.getVacationInformation().setRescheduleDeliveryDate(data.getString("RESCHEDULE_DATE"));
			}

			// The two option checks are independent ifs, but one option string can match at most
			// one of them.
			if (vacationRequestOption.equals("ZL"))// if redirect to a location
			{
				request.getVacationInformation().setLocationID(data.getString("locationID"));
				request.setRetailLocationSearchAddress((Address) data.getSerializable("SERIALIZED_ADDRESS"));
			}

			// Payment Information
			PaymentOptions selectedPayment = (PaymentOptions) data.getSerializable("SERIALIZED_SELECTED_PAYMENT");

			// With no selected payment, neither a payment method nor payment details are set, and
			// the request is sent without them.
			if (selectedPayment != null) {
				if (selectedPayment.getType() == PaymentType.CARD) {
					PaymentInfo cardInformation = new PaymentInfo();

					CreditCardInformation ccInfo = selectedPayment.getCreditCard();
					request.setPaymentMethod("02");// credit card
					if (selectedPayment.isOneTimeCard()) {
						cardInformation.setPaymentCardUsed("NEW");
						cardInformation.setCardNumber(ccInfo.getCardNumber());
						cardInformation.setCardType(ccInfo.getCardType());
						cardInformation.setExpirationMonth(ccInfo.getExpirationMonth());
						cardInformation.setExpirationYear(ccInfo.getExpirationYear());
						cardInformation.setVerificationCode(ccInfo.getVerificationCode());
						cardInformation.setBillingAddress(ccInfo.getBillingAddress());

					}
					else // stored payment option
					{
						// A stored card is identified by its card type followed by the last four
						// digits. For example, type "X" with number "0000111122223333" gives
						// "X3333". A number shorter than four characters makes substring throw,
						// which reaches the catch and the error toast.
						cardInformation.setPaymentCardUsed(ccInfo.getCardType()
								+ ccInfo.getCardNumber().substring(ccInfo.getCardNumber().length() - 4));
					}

					// The device ID is attached only for card payments, and only when AppValues
					// holds a non-empty value.
					if (Utils.isNullOrEmpty(AppValues.deviceID) == false) {
						request.setDeviceId(AppValues.deviceID);
					}
					request.setPaymentInformation(cardInformation);
				}
				else if (selectedPayment.getType() == PaymentType.UPSACCOUNT) {
					request.setPaymentMethod("10");
					AccountInfo upsAccount = new AccountInfo();
					upsAccount.setAccountNumber(selectedPayment.getAccountEntry().getAccountNumber());
					upsAccount.setAccountCountry(selectedPayment.getAccountEntry().getCountryCode());
					request.setAccountInformation(upsAccount);
				}
				else if (selectedPayment.getType() == PaymentType.PAYPAL) {
					request.setPaymentMethod("12");
				}
			}

			// media options
			request.getSupportedMediaTypes().add("04");
			request.getSupportedMediaTypes().add("12");
			request.getSupportedMediaTypes().add("01");
			request.getSupportedMediaTypes().add("05");

			WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(request)
					.setDomain(AppValues.wsDomain).setSoapAction("MCEnrollment")
					.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
					.setParser(ParseMCEnrollmentResponse.getInstance())
					.setActionMessage(context.getString(R.string.submittingVacationRequest)).build();

			// execute
			context.getWebServiceHandler().queueRequest(requestObj, listener);
		}
		catch (Exception e) {
			e.printStackTrace();

			// Show generic error toast
			Utils.showToast(context, R.string.mc_default, true);
		}
	}

	/**
	 * The setting from SERIALIZED_SUREPOST_PACKAGE_SETTING is passed to the request as read, with
	 * no null check. Exceptions are caught and shown as the generic mc_default toast.
	 */
	public static void saveSurePostSettings(AppBase context, Bundle data, ResponseCallback listener) {
		try {
			SurePostOrBasicPackageSetting surePostOrBasicPackageSetting = (SurePostOrBasicPackageSetting) data
					.getSerializable("SERIALIZED_SUREPOST_PACKAGE_SETTING");

			UpdateSurePostOrBasicPackageSettingRequest request = new UpdateSurePostOrBasicPackageSettingRequest();
			request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
			request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
			request.setEnrollmentNumber(data.getString("EnrollmentNumber"));
			request.setsPbPsetting(surePostOrBasicPackageSetting);

			// media options
			request.getSupportedMediaTypes().add("04");
			request.getSupportedMediaTypes().add("12");
			request.getSupportedMediaTypes().add("01");
			request.getSupportedMediaTypes().add("05");

			WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(request)
					.setDomain(AppValues.wsDomain).setSoapAction("MCEnrollment")
					.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
					.setParser(ParseMCEnrollmentResponse.getInstance())
					.setActionMessage(context.getString(R.string.savingString)).build();

			// execute
			context.getWebServiceHandler().queueRequest(requestObj, listener);
		}
		catch (Exception e) {
			e.printStackTrace();

			// Show generic error toast
			Utils.showToast(context, R.string.mc_default, true);
		}
	}

	/**
	 * Takes one of three paths based on the global login flag and the application-level
	 * eligibility flag. An eligible guest goes straight to MyChoiceAvailabilityActivity with
	 * HYBRID_ENROLLMENT set and request code 2000. A logged-in eligible user first gets a server
	 * eligibility check. Anyone else gets userNotEligible.
	 */
	public static void startBasicMyChoiceEnrollment(final AppBase context, final MyChoiceEligiblityListener listener) {

		if (AppValues.loggedIn == false) {

			if (UPSMobileApplicationData.getInstance().isMyChoiceEligible()) {

				// allow users to go through simple enrollment flow
				Intent intent = new Intent(context, MyChoiceAvailabilityActivity.class);
				intent.putExtra("HYBRID_ENROLLMENT", true);
				context.startActivityForResult(intent, 2000);
			}
			else {
				if (listener != null) {
					listener.userNotEligible();
				}
			}
		}
		else if (AppValues.loggedIn == true && UPSMobileApplicationData.getInstance().isMyChoiceEligible()) {

			MCUserEligibilityRequest request = new MCUserEligibilityRequest();
			request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
			request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());

			// Without a web service handler nothing is sent, and the listener is never called on
			// this path.
			if (context.getWebServiceHandler() != null) {
				final WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(request)
						.setDomain(AppValues.wsDomain).setSoapAction("MCEnrollment")
						.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
						.setParser(ParseMCUserEligibilityResponse.getInstance())
						.setActionMessage(context.getString(R.string.loading)).build();

				context.getWebServiceHandler().queueRequest(requestObj, new ResponseCallback() {

					@Override
					public void onWebServiceResponse(WebServiceResponse responseObj) {
						if (responseObj != null) {

							/* check the response for errors */
							if (responseObj.isFaultResponse()) {

								// On a fault response, the server's mapped error text is shown,
								// session data is cleared, and no activity is started.
								Utils.showToast(
										context,
										ErrorUtils.getEnrollmentErrorString(context,
												responseObj.getError().getErrorDetails()), true);

								context.clearSessionData();
							}
							else {

								// if the user is eligible, begin the process
								// for new enrollment
								Intent intent = new Intent(context, MyChoiceAvailabilityActivity.class);
								// Request code 340 differs from the guest path's 2000, and no
								// HYBRID_ENROLLMENT extra is added here.
								context.startActivityForResult(intent, 340);
							}
						}
						else {
							// failed to execute the service had no response for
							// the request

							Utils.showToast(context, ErrorUtils.getEnrollmentErrorString(context, null), true);

							context.clearSessionData();
						}

						// This runs after every outcome, including faults and a null response, so
						// it signals that the check finished, not that the user is eligible.
						if (listener != null) {
							listener.retrievedEligiblity();
						}
					}
				});
			}
		}
		else {
			if (listener != null) {
				listener.userNotEligible();
			}
		}
	}

	public static void requestRenewal(AppBase callingActivity, PaymentOptions paymentOption, String promoCode,
			EnrollmentType type, ResponseCallback listener) {

		// Renews the enrollment whose number comes from the calling activity's cached enrollment
		// response. Any exception, including a missing enrollment response, is printed and
		// swallowed, and the listener is not called.
		RenewRequest request = new RenewRequest();

		try {

			// Unlike saveVacation and updateDeliveryPreferences, this sets the device ID for every
			// payment type, even when it is empty or null.
			request.setDeviceId(AppValues.deviceID);
			request.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());
			request.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());
			// EnrollmentType.MEMBER maps to "01"; every other value, including null, maps to "02".
			request.setEnrollmentTypeCode(type == EnrollmentType.MEMBER ? "01" : "02");
			request.setEnrollmentNumber(callingActivity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());

			// A null or empty promo code leaves the field unset instead of sending an empty value.
			if (!Utils.isNullOrEmpty(promoCode)) {
				request.setPromoCode(promoCode);
			}

			if (paymentOption != null) {
				if (paymentOption.getType() == PaymentType.CARD) {

					request.setPaymentMethod("02");// credit card

					PaymentInfo cardInformation = new PaymentInfo();
					if (paymentOption.isOneTimeCard()) {
						cardInformation.setPaymentCardUsed("NEW");
						cardInformation.setCardNumber(paymentOption.getCreditCard().getCardNumber());
						cardInformation.setCardType(paymentOption.getCreditCard().getCardType());
						cardInformation.setExpirationMonth(paymentOption.getCreditCard().getExpirationMonth());
						cardInformation.setExpirationYear(paymentOption.getCreditCard().getExpirationYear());
						cardInformation.setVerificationCode(paymentOption.getCreditCard().getVerificationCode());
						cardInformation.setBillingAddress(paymentOption.getCreditCard().getBillingAddress());
					}
					else // stored payment option
					{
						// This builds the same type-plus-last-four identifier as saveVacation. A
						// card number under four characters throws, and the catch swallows the
						// exception.
						cardInformation.setPaymentCardUsed(paymentOption.getCreditCard().getCardType()
								+ paymentOption.getCreditCard().getCardNumber()
										.substring(paymentOption.getCreditCard().getCardNumber().length() - 4));
					}
					request.setPaymentInformation(cardInformation);
				}
				else if (paymentOption.getType() == PaymentType.UPSACCOUNT) {
					// payment account
					request.setPaymentMethod("10");
					AccountInfo upsAccountInfo = new AccountInfo();
					upsAccountInfo.setAccountNumber(paymentOption.getAccountEntry().getAccountNumber());
					upsAccountInfo.setAccountCountry(paymentOption.getAccountEntry().getCountryCode());
					request.setAccountInformation(upsAccountInfo);
				}
				else if (paymentOption.getType() == PaymentType.PAYPAL) {
					request.setPaymentMethod("12");// paypal
				}
			}

			// media options
			request.getSupportedMediaTypes().add("04");
			request.getSupportedMediaTypes().add("12");
			request.getSupportedMediaTypes().add("01");
			request.getSupportedMediaTypes().add("05");

			// create the soap request
			WebServiceRequestObject requestObj = new WebServiceRequestObject(request, AppValues.wsDomain,
					"MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			requestObj.setParser(ParseMCEnrollmentResponse.getInstance());
			requestObj.setActionMessage(callingActivity.getString(R.string.renew_progress));

			// execute
			callingActivity.getWebServiceHandler().queueRequest(requestObj, listener);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void requestRenewal(AppBase callingActivity, PaymentOptions paymentOption, String promoCode,
			String enrollmentNumber, EnrollmentType type, ResponseCallback listener) {

		// Identical to the overload above, except the enrollment number is supplied by the caller,
		// so no cached enrollment response is needed.
		RenewRequest request = new RenewRequest();

		try {

			request.setDeviceId(AppValues.deviceID);
			request.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());
			request.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());
			request.setEnrollmentTypeCode(type == EnrollmentType.MEMBER ? "01" : "02");
			request.setEnrollmentNumber(enrollmentNumber);

			if (!Utils.isNullOrEmpty(promoCode)) {
				request.setPromoCode(promoCode);
			}

			if (paymentOption != null) {
				if (paymentOption.getType() == PaymentType.CARD) {

					request.setPaymentMethod("02");// credit card

					PaymentInfo cardInformation = new PaymentInfo();
					if (paymentOption.isOneTimeCard()) {
						cardInformation.setPaymentCardUsed("NEW");
						cardInformation.setCardNumber(paymentOption.getCreditCard().getCardNumber());
						cardInformation.setCardType(paymentOption.getCreditCard().getCardType());
						cardInformation.setExpirationMonth(paymentOption.getCreditCard().getExpirationMonth());
						cardInformation.setExpirationYear(paymentOption.getCreditCard().getExpirationYear());
						cardInformation.setVerificationCode(paymentOption.getCreditCard().getVerificationCode());
						cardInformation.setBillingAddress(paymentOption.getCreditCard().getBillingAddress());
					}
					else // stored payment option
					{
						cardInformation.setPaymentCardUsed(paymentOption.getCreditCard().getCardType()
								+ paymentOption.getCreditCard().getCardNumber()
										.substring(paymentOption.getCreditCard().getCardNumber().length() - 4));
					}
					request.setPaymentInformation(cardInformation);
				}
				else if (paymentOption.getType() == PaymentType.UPSACCOUNT) {
					// payment account
					request.setPaymentMethod("10");
					AccountInfo upsAccountInfo = new AccountInfo();
					upsAccountInfo.setAccountNumber(paymentOption.getAccountEntry().getAccountNumber());
					upsAccountInfo.setAccountCountry(paymentOption.getAccountEntry().getCountryCode());
					request.setAccountInformation(upsAccountInfo);
				}
				else if (paymentOption.getType() == PaymentType.PAYPAL) {
					request.setPaymentMethod("12");// paypal
				}
			}

			// media options
			request.getSupportedMediaTypes().add("04");
			request.getSupportedMediaTypes().add("12");
			request.getSupportedMediaTypes().add("01");
			request.getSupportedMediaTypes().add("05");

			// create the soap request
			WebServiceRequestObject requestObj = new WebServiceRequestObject(request, AppValues.wsDomain,
					"MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			requestObj.setParser(ParseMCEnrollmentResponse.getInstance());
			requestObj.setActionMessage(callingActivity.getString(R.string.renew_progress));

			// execute
			callingActivity.getWebServiceHandler().queueRequest(requestObj, listener);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void requestValidatePromoCode(AppBase callingActivity, PromotionRequestObject promoRequestObj,
			String promoString, ResponseCallback listener) {
		// There is no try/catch here, so a null promoRequestObj, locale or handler throws straight
		// to the caller.
		PromotionRequest request = new PromotionRequest();
		request.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());
		// Request option "02" is used when removing a code and "01" otherwise. The same
		// isRequestCancel flag also picks the progress message below.
		request.getRequest().getRequestOptions().add(promoRequestObj.isRequestCancel() ? "02" : "01");
		request.setPromoCode(promoString);
		// The checks run in order and the first match wins: UPGRADE gives "03", RENEW "04", then a
		// premium enrollment "02", then a cancel "01", and otherwise "05". For example, a premium
		// RENEW request gets "04", because the action is tested before the premium flag.
		request.setRequestType(
				promoRequestObj.getAction() == EnrollmentAction.UPGRADE ? "03"
						: promoRequestObj.getAction() == EnrollmentAction.RENEW ? "04"
								: promoRequestObj.isPremiumEnrollment() ? "02"
										: promoRequestObj.isRequestCancel() ? "01" : "05");
		request.setPromoType(promoRequestObj.isPremiumEnrollment() ? "02" : "01");

		// The enrollment token is sent only for premium enrollments, and the enrollment number
		// only for RENEW or UPGRADE actions.
		if (promoRequestObj.isPremiumEnrollment()) {
			request.setEnrollmentToken(promoRequestObj.getEnrollmentToken());
		}

		if (promoRequestObj.getAction() == EnrollmentAction.RENEW
				|| promoRequestObj.getAction() == EnrollmentAction.UPGRADE) {
			request.setEnrollmentNumber(promoRequestObj.getEnrollmentNumber());
		}

		request.setCountry(promoRequestObj.getCountry());

		// create the soap request
		WebServiceRequestObject requestObj = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment",
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0",
				promoRequestObj.isRequestCancel() ? callingActivity.getString(R.string.remove_promo_code)
						: callingActivity.getString(R.string.validate_promo_code));
		requestObj.setParser(ParsePromotionResponse.getInstance());

		// execute
		callingActivity.getWebServiceHandler().queueRequest(requestObj, listener);
	}

	public static ArrayList<AccessPointLocation> getAccessPointLocations(ArrayList<RetailLocation> locations,
			ArrayList<RetailLocationDetails> locationDetails) {
		// Pairs each location with every detail whose location ID matches, keeping the order of
		// the locations list. A location with no matching detail is dropped, and duplicate detail
		// IDs produce one entry per match. The nested loops compare every pair, for example 20 ×
		// 20 = 400 comparisons. A null list or a null detail ID throws a NullPointerException.
		ArrayList<AccessPointLocation> locationsList = new ArrayList<AccessPointLocation>();

		for (RetailLocation location : locations) {

			for (RetailLocationDetails detail : locationDetails) {

				if (detail.getLocationID().equals(location.getLocationID())) {
					// add this location to our list
					locationsList.add(new AccessPointLocation(location, detail));
				}
			}
		}

		return locationsList;
	}

	public static void retrieveUAPLocations(AppBase callingActivity, boolean closeProximity,
			ResponseCallback listener) {
		// Shorthand that shows the loading message and leaves out the retail location types.
		retrieveUAPLocations(callingActivity, closeProximity, false, callingActivity.getString(R.string.loading),
				listener);
	}

	public static void retrieveUAPLocations(AppBase callingActivity, boolean closeProximity, boolean includeRetail,
			String actionMessage, ResponseCallback listener) {
		// make the Access Point Call
		GetLocationsRequest locationsRequest = new GetLocationsRequest();
		locationsRequest.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());
		locationsRequest.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());

		// The search address is the delivery address from the activity's cached enrollment
		// response, which must be present.
		locationsRequest.setRetailLocationSearchAddress(
				callingActivity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress());

		// The retail types "002" and "007" are added only on request, while "018" is always
		// included, so the type list is never empty.
		if (includeRetail) {
			locationsRequest.getLocationTypes().add("002");
			locationsRequest.getLocationTypes().add("007");
		}

		locationsRequest.getLocationTypes().add("018");

		// request the list based on close or long proximity
		if (closeProximity) {
			// Close proximity sets the indicator and request type "01". Otherwise type "02" is
			// sent and the indicator keeps its default.
			locationsRequest.setCloseProximityIndicator(closeProximity);
			locationsRequest.setRequestType("01");
		}
		else {
			locationsRequest.setRequestType("02");
		}

		// create the ws request object
		WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(locationsRequest)
				.setDomain(AppValues.wsDomain).setSoapAction("MCEnrollment")
				.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
				.setParser(ParseGetLocationsResponse.getInstance()).setActionMessage(actionMessage).build();

		// execute
		callingActivity.getWebServiceHandler().queueRequest(requestObj, listener);
	}

	public static void retrieveLocationDetails(AppBase callingActivity, ArrayList<String> locationIds,
			ResponseCallback listener) {
		// Shorthand that shows the loading message.
		retrieveLocationDetails(callingActivity, locationIds, callingActivity.getString(R.string.loading), listener);
	}

	public static void retrieveLocationDetails(AppBase callingActivity, ArrayList<String> locationIds,
			String actionMessage, ResponseCallback listener) {
		if (locationIds.size() >= 0) {
			// make the locations detail Call
			GetLocationDetailsRequest detailsRequest = new GetLocationDetailsRequest();
			detailsRequest.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());
			detailsRequest.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());

			// IDs are appended in the given order, duplicates included.
			for (String location : locationIds) {
				detailsRequest.getLocationIdList().add(location);
			}

			// create the ws request object
			WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(detailsRequest)
					.setDomain(AppValues.wsDomain).setSoapAction("MCEnrollment")
					.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
					.setParser(ParseGetLocationDetailsResponse.getInstance()).setActionMessage(actionMessage).build();

			// execute
			callingActivity.getWebServiceHandler().queueRequest(requestObj, listener);
		}
	}

	public static void updateMembershipDetails(AppBase callingActivity, Bundle data, ResponseCallback listener) {
		// Sends the auto-renew flag plus the delivery address, primary contact and description
		// from the CompleteEnrollmentInfo stored under EnrollmentData, with request type "03"
		// fixed. There is no try/catch, so a missing EnrollmentData entry throws a
		// NullPointerException to the caller.
		UpdateMembershipInfoRequest request = new UpdateMembershipInfoRequest();
		request.setAutorenewalIndicator(data.getBoolean("AUTO_RENEW_CHECKBOX_VALUE"));
		request.setEnrollmentNumber(
				((CompleteEnrollmentInfo) data.getSerializable("EnrollmentData")).getEnrollmentNumber());
		request.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());
		request.setRequestType("03");

		EnrollmentInfo enrollmentInfo = new EnrollmentInfo();
		enrollmentInfo.setDeliveryAddress(
				((CompleteEnrollmentInfo) data.getSerializable("EnrollmentData")).getDeliveryAddress());
		enrollmentInfo.setPrimaryContactInfo(
				((CompleteEnrollmentInfo) data.getSerializable("EnrollmentData")).getPrimaryContactInfo());

		// The description is HTML-escaped before sending; for example, "Home & Office" becomes
		// "Home &amp; Office". The address and contact are sent unchanged.
		enrollmentInfo.setEnrollmentDescription(TextUtils.htmlEncode(
				((CompleteEnrollmentInfo) data.getSerializable("EnrollmentData")).getEnrollmentDescription()));

		request.setEnrollmentInformation(enrollmentInfo);

		// media options
		request.getSupportedMediaTypes().add("04");
		request.getSupportedMediaTypes().add("12");
		request.getSupportedMediaTypes().add("01");
		request.getSupportedMediaTypes().add("05");

		// create the soap request
		WebServiceRequestObject requestObj = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment",
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0",
				callingActivity.getString(R.string.submittingAutoRenewalRequest));
		requestObj.setParser(ParseMCEnrollmentResponse.getInstance());

		// execute
		callingActivity.getWebServiceHandler().queueRequest(requestObj, listener);
	}

	public static void updateDeliveryPreferences(AppBase callingActivity, Bundle data, ResponseCallback listener) {
		// Delivery options are attached only when present under DELIVERY_PREFERENCE, and payment
		// follows the same rules as saveVacation. There is no try/catch, so a stored card number
		// under four characters throws out of this method.
		UpdateDeliveryOptionsRequest request = new UpdateDeliveryOptionsRequest();

		request.setEnrollmentNumber(data.getString("EnrollmentNumber"));
		request.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());

		PackageDeliveryOptions deliveryOptions = (PackageDeliveryOptions) data
				.getSerializable("DELIVERY_PREFERENCE");

		if (deliveryOptions != null) {
			request.setDeliveryOptions(deliveryOptions);
		}

		// Payment Information
		PaymentOptions selectedPayment = (PaymentOptions) data.getSerializable("SERIALIZED_SELECTED_PAYMENT");

		if (selectedPayment != null) {
			if (selectedPayment.getType() == PaymentType.CARD) {
				PaymentInfo cardInformation = new PaymentInfo();

				CreditCardInformation ccInfo = selectedPayment.getCreditCard();
				request.setPaymentMethod("02");// credit card
				if (selectedPayment.isOneTimeCard()) {
					cardInformation.setPaymentCardUsed("NEW");
					cardInformation.setCardNumber(ccInfo.getCardNumber());
					cardInformation.setCardType(ccInfo.getCardType());
					cardInformation.setExpirationMonth(ccInfo.getExpirationMonth());
					cardInformation.setExpirationYear(ccInfo.getExpirationYear());
					cardInformation.setVerificationCode(ccInfo.getVerificationCode());
					cardInformation.setBillingAddress(ccInfo.getBillingAddress());

				}
				else // stored payment option
				{
					cardInformation.setPaymentCardUsed(ccInfo.getCardType()
							+ ccInfo.getCardNumber().substring(ccInfo.getCardNumber().length() - 4));
				}

				// As in saveVacation, the device ID is sent only for card payments and only when
				// it is non-empty.
				if (Utils.isNullOrEmpty(AppValues.deviceID) == false) {
					request.setDeviceId(AppValues.deviceID);
				}
				request.setPaymentInformation(cardInformation);
			}
			else if (selectedPayment.getType() == PaymentType.UPSACCOUNT) {
				request.setPaymentMethod("10");
				AccountInfo upsAccount = new AccountInfo();
				upsAccount.setAccountNumber(selectedPayment.getAccountEntry().getAccountNumber());
				upsAccount.setAccountCountry(selectedPayment.getAccountEntry().getCountryCode());
				request.setAccountInformation(upsAccount);
			}
			else if (selectedPayment.getType() == PaymentType.PAYPAL) {
				request.setPaymentMethod("12");
			}
		}

		// media options
		request.getSupportedMediaTypes().add("04");
		request.getSupportedMediaTypes().add("12");
		request.getSupportedMediaTypes().add("01");
		request.getSupportedMediaTypes().add("05");

		// create the soap request
		WebServiceRequestObject requestObj = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment",
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0",
				callingActivity.getString(R.string.submit_delivery_preferences));
		requestObj.setParser(ParseMCEnrollmentResponse.getInstance());

		// execute
		callingActivity.getWebServiceHandler().queueRequest(requestObj, listener);
	}

	public static void retriveDeliverAllToUAPCharges(AppBase callingActivity, Address withDeliveryAddress,
			ResponseCallback listener) {
		// Asks for the charge tied to the given delivery address. This method and the two vacation
		// charge lookups below differ only in request class and parser, and all three show the
		// loading message.
		GetDeliverAllUAPChargeRequest request = new GetDeliverAllUAPChargeRequest();
		request.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());
		request.setDeliveryAddress(withDeliveryAddress);

		// create the soap request
		WebServiceRequestObject requestObj = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment",
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", callingActivity.getString(R.string.loading));
		requestObj.setParser(ParseGetDeliverAllUAPChargeResponse.getInstance());

		// execute
		callingActivity.getWebServiceHandler().queueRequest(requestObj, listener);
	}

	public static void retriveVacationRescheduleCharge(AppBase callingActivity, Address withDeliveryAddress,
			ResponseCallback listener) {
		// Same request shape as the lookup above, parsed by
		// ParseGetVacationRescheduleChargeResponse; a null address is passed through as is.
		GetVacationRescheduleChargeRequest request = new GetVacationRescheduleChargeRequest();
		request.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());
		request.setDeliveryAddress(withDeliveryAddress);

		// create the soap request
		WebServiceRequestObject requestObj = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment",
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", callingActivity.getString(R.string.loading));
		requestObj.setParser(ParseGetVacationRescheduleChargeResponse.getInstance());

		// execute
		callingActivity.getWebServiceHandler().queueRequest(requestObj, listener);
	}

	public static void retriveVacationDeliverToUAPCharge(AppBase callingActivity, Address withDeliveryAddress,
			ResponseCallback listener) {
		// Same request shape as the lookups above, parsed by
		// ParseGetVacationRedirectUAPChargeResponse.
		GetVacationRedirectUAPChargeRequest request = new GetVacationRedirectUAPChargeRequest();
		request.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());
		request.setDeliveryAddress(withDeliveryAddress);

		// create the soap request
		WebServiceRequestObject requestObj = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment",
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", callingActivity.getString(R.string.loading));
		requestObj.setParser(ParseGetVacationRedirectUAPChargeResponse.getInstance());

		// execute
		callingActivity.getWebServiceHandler().queueRequest(requestObj, listener);
	}

}
