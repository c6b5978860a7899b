package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import com.galberio.mobile.android.backgroundtasks.GetEnrollmentEligibility;
import com.galberio.mobile.android.backgroundtasks.UpdateTermsAndConditions;
import com.galberio.mobile.android.common.enrollment.IdentityVerificationActivity;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetAvailableMCSubcategoriesResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.request.GetAvailableMCSubcategoriesRequest;
import com.galberio.mobile.webservices.enrollment.request.GetSuffixNamesRequest;
import com.galberio.mobile.webservices.enrollment.request.UpdateSecurityCodeRequest;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.UpdateTermsAndConditionsResponse;
import com.galberio.mobile.webservices.enrollment.type.SubCategory;
import com.galberio.mobile.webservices.enrollment.type.SubCategoryRequest;
import com.galberio.mobile.webservices.enrollment.type.SurePostOrBasicPackageSetting;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.Authenticate.parse.ParseGetDateOfBirthRequiredResponse;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.request.DateOfBirthRequiredRequest;
import com.galberio.mobile.webservices.enrollment.response.DateOfBirthRequiredResponse;
import com.galberio.mobile.webservices.enrollment.response.MCUserEligibilityResponse;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.common.AccessPointLocation;
import com.galberio.mobile.android.common.mychoice.preferences.UPSLocationRequestType;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.android.util.TrackingUtils;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetADAChargeResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetLocationsResponse;
import com.galberio.mobile.webservices.enrollment.request.GetADAChargeRequest;
import com.galberio.mobile.webservices.enrollment.request.GetLocationsRequest;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseVacationDeliveryOptionsResponse;
import com.galberio.mobile.webservices.enrollment.request.GetVacationDeliveryOptionsRequest;
import com.galberio.mobile.webservices.enrollment.request.RemoveVacationOptionsRequest;
import com.galberio.mobile.webservices.enrollment.type.RetailLocation;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;

import java.util.ArrayList;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.EachAlertDestination;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The MyChoice enrollment checks that the older enrollment screens run before they show a form
 * (the rest of the MyChoice calls are in util.MyChoiceUtils).
 */
public final class MyChoiceEligibility2 {

	private MyChoiceEligibility2() {
	}

	/** Hears the signed-in user's MyChoice eligibility; null when the service did not answer. */
	public interface Callback {
		void onEligibility(MCUserEligibilityResponse response);
	}

	/**
	 * Asks the MyChoice service whether the signed-in user may enroll; the task keeps the terms
	 * address it hears, and the callback, when there is one, gets the answer.
	 */
	public static void checkEligibility(AppBase activity, final Callback callback) {
		new GetEnrollmentEligibility(activity, new GetEnrollmentEligibility.OnEnrollmentEligiblityRequestListener() {
			@Override
			public void onEnrollmentEligbilityRequestComplete(MCUserEligibilityResponse response) {
				if (callback != null) {
					callback.onEligibility(response);
				}
			}
		}).execute();
	}

	/**
	 * Asks the MyChoice enrollment service whether an enrollment at the country and postal code
	 * needs the date of birth; the listener hears true when it does, false when not or when the
	 * service did not answer.
	 */
	public static void checkDateOfBirthRequired(AppBase activity, String country, String postalCode,
			final BooleanResultListener listener) {
		DateOfBirthRequiredRequest request = new DateOfBirthRequiredRequest();
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(activity).getLanguage());
		request.getDeliveryAddress().setCountry(country);
		request.getDeliveryAddress().setPostalCode(postalCode);
		WebServiceRequestObject requestObj = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment",
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
		requestObj.setParser(ParseGetDateOfBirthRequiredResponse.getInstance());
		activity.getWebServiceHandler().queueRequest(requestObj, new WebServiceHandlerFragment.ResponseCallback() {
			@Override
			public void onWebServiceResponse(WebServiceResponse response) {
				listener.onResult(response instanceof DateOfBirthRequiredResponse && !response.isFaultResponse()
						&& ((DateOfBirthRequiredResponse) response).isDobRequiredIndicator());
			}
		});
	}

	/**
	 * A date picker that starts eighteen years back; the listener gets the picked date in the
	 * date format of the app's locale.
	 */
	public static void showDatePicker(AppBase activity, final DateSelectListener listener) {
		Calendar start = Calendar.getInstance();
		start.add(Calendar.YEAR, -18);
		new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				Calendar picked = Calendar.getInstance();
				picked.set(year, month, day);
				String format = DateTimeUtils.getCurrentDateFormat(AppValues.localeString);
				listener.onDateSelected(new SimpleDateFormat(format, Locale.US).format(picked.getTime()));
			}
		}, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)).show();
	}

	/** The title a rate's tax line shows: the tax's type as the service names it (VAT, GST, ...). */
	public static String getTaxTitle(String taxType, String country, android.content.Context context) {
		return taxType == null ? "" : taxType;
	}

	/** The access point list's rows: each location with its details (MyChoiceUtils pairs them). */
	public static ArrayList<AccessPointLocation> mergeLocationDetails(ArrayList<RetailLocation> locations,
			ArrayList<RetailLocationDetails> locationDetails) {
		return MyChoiceUtils.getAccessPointLocations(locations, locationDetails);
	}

	public static void requestLocations(AppBase activity, UPSLocationRequestType locationRequest,
			WebServiceHandlerFragment.ResponseCallback listener) {
		requestLocations(activity, locationRequest, activity.getString(R.string.loading), listener);
	}

	/**
	 * Asks the MyChoice service for the access points near the request's address (GetLocations):
	 * the request type holds the preference code, the postal code and city fields the request
	 * and search-radius codes the preference screens put there, the IDs the location types.
	 */
	public static void requestLocations(AppBase activity, UPSLocationRequestType locationRequest, String actionMessage,
			WebServiceHandlerFragment.ResponseCallback listener) {
		GetLocationsRequest request = new GetLocationsRequest();
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(activity).getLanguage());
		request.setRetailLocationSearchAddress(locationRequest.getAddress());
		request.getLocationTypes().addAll(locationRequest.getLocationIds());
		request.setRequestOptionType(locationRequest.getState());
		request.setRequestType(locationRequest.getPostalCode());
		request.setSearchRadius(locationRequest.getCity());
		WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(request)
				.setDomain(AppValues.wsDomain).setSoapAction("MCEnrollment")
				.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
				.setParser(ParseGetLocationsResponse.getInstance()).setActionMessage(actionMessage).build();
		activity.getWebServiceHandler().queueRequest(requestObj, listener);
	}

	/** Asks the MyChoice service for the charge of the destination preference (GetADACharge) at the delivery address. */
	public static void getAdaCharge(AppBase activity, Address deliveryAddress,
			WebServiceHandlerFragment.ResponseCallback listener) {
		GetADAChargeRequest request = new GetADAChargeRequest();
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(activity).getLanguage());
		request.setDeliveryAddress(deliveryAddress);
		WebServiceRequestObject requestObj = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment",
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", activity.getString(R.string.loading));
		requestObj.setParser(ParseGetADAChargeResponse.getInstance());
		activity.getWebServiceHandler().queueRequest(requestObj, listener);
	}

	/**
	 * Asks the MyChoice service which vacation delivery options (and reschedule dates) the held
	 * enrollment has for the dates (GetVacationDeliveryOptions).
	 */
	public static void getVacationDeliveryOptions(AppBase activity, String startDate, String endDate,
			WebServiceHandlerFragment.ResponseCallback listener) {
		GetVacationDeliveryOptionsRequest request = new GetVacationDeliveryOptionsRequest();
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(activity).getLanguage());
		request.setEnrollmentNumber(activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());
		request.setVacationStartDate(startDate);
		request.setVacationEndDate(endDate);
		WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(request)
				.setDomain(AppValues.wsDomain).setSoapAction("MCEnrollment")
				.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
				.setParser(ParseVacationDeliveryOptionsResponse.getInstance())
				.setActionMessage(activity.getString(R.string.loadingVacationDeliveryOptions)).build();
		activity.getWebServiceHandler().queueRequest(requestObj, listener);
	}

	/** Removes the enrollment's vacation (RemoveVacationOptions); the answer is the enrollment. */
	public static void removeVacation(AppBase activity, String enrollmentNumber, String vacationNumber,
			WebServiceHandlerFragment.ResponseCallback listener) {
		RemoveVacationOptionsRequest request = new RemoveVacationOptionsRequest();
		request.setEnrollmentNumber(enrollmentNumber);
		request.getLocale().setLanguage(AppValues.getLocale(activity).getLanguage());
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.setVacationNumber(vacationNumber);
		request.getSupportedMediaTypes().add("04");
		request.getSupportedMediaTypes().add("12");
		request.getSupportedMediaTypes().add("01");
		request.getSupportedMediaTypes().add("05");
		WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(request)
				.setDomain(AppValues.wsDomain).setSoapAction("MCEnrollment")
				.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
				.setParser(ParseMCEnrollmentResponse.getInstance())
				.setActionMessage(activity.getString(R.string.loading)).build();
		activity.getWebServiceHandler().queueRequest(requestObj, listener);
	}

	/** Hears whether the member's agreement to the MyChoice terms was saved. */
	public interface TermsResultListener {
		void onResult(boolean agreed);
	}

	/** The driver release is set on the enrollment by the carrier: the member cannot change it. */
	public static boolean isShipmentReleaseRestricted(EnrollmentResponse enrollment) {
		return enrollment.getEnrollmentInfo().getDeliveryInstructions().isDriverReleaseIndicator();
	}

	/** A shipment release is on file: authorized by the member or set for the driver. */
	public static boolean isShipmentReleaseAuthorized(EnrollmentResponse enrollment) {
		return enrollment.getEnrollmentInfo().getDeliveryInstructions().isCustomerAuthorizeDriverReleaseInd()
				|| enrollment.getEnrollmentInfo().getDeliveryInstructions().isDriverReleaseIndicator();
	}

	/** The package upgrade's status text of the enrollment's setting. */
	public static String getSurePostUpgradeText(AppBase activity, SurePostOrBasicPackageSetting setting) {
		return MyChoiceUtils.getSurePostText(activity, setting);
	}

	/** The available subcategory of the code asks for the member's identity check before its use. */
	public static boolean requiresAuthentication(ArrayList<SubCategory> subCategories, String code) {
		if (subCategories != null) {
			for (SubCategory category : subCategories) {
				if (code.equals(category.getSubCategoryCode())) {
					return "1".equals(category.getAuthenticationRequired()) || "Y".equalsIgnoreCase(category.getAuthenticationRequired());
				}
			}
		}
		return false;
	}

	/** Whether one of the alerts is sent as a push message (media type "05") to this device's registration. */
	public static boolean isPushEnabled(ArrayList<SyleRix> alerts) {
		for (SyleRix alert : alerts) {
			for (EachAlertDestination destination : alert.getAlertDestinations()) {
				if ("05".equals(destination.getMediaType().getCode()) && !Utils.isNullOrEmpty(AppValues.GCMRegID)
						&& destination.getMediaSendTo().contains(AppValues.GCMRegID)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Hears of the MyChoice enrollment that startEnrollment opens (its callers so far pass none). */
	public interface Listener {
	}

	/** Opens the MyChoice enrollment, as the join offer of the change-delivery options does. */
	public static void startEnrollment(AppBase activity, Listener listener) {
		activity.startEnrollment(null);
	}

	/**
	 * Opens the identity check of the enrollment at its delivery address; its result comes back to
	 * the activity under request code 2030.
	 */
	public static void startAuthentication(AppBase activity, String enrollmentNumber, Address address, String promoCode) {
		Bundle bundle = new Bundle();
		bundle.putString("ENROLLMENT_NUMBER", enrollmentNumber);
		bundle.putSerializable("EnrollmentData", activity.getEnrollmentResponse());
		bundle.putSerializable("SERIALIZED_ADDRESS", address);
		bundle.putString("PROMO_CODE", promoCode);
		bundle.putBoolean("STANDARD_AUTH_REQUEST", true);
		Intent intent = new Intent(activity, IdentityVerificationActivity.class);
		intent.putExtra("Bundle", bundle);
		activity.startActivityForResult(intent, 2030);
	}

	/** Saves the enrollment's delivery security code (UpdateSecurityCode); an empty code removes it. */
	public static void updateSecurityCode(AppBase activity, String securityCode,
			WebServiceHandlerFragment.ResponseCallback listener) {
		UpdateSecurityCodeRequest request = new UpdateSecurityCodeRequest();
		request.setEnrollmentNumber(activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
		request.setSecurityCode(securityCode);
		request.getSupportedMediaTypes().add("04");
		request.getSupportedMediaTypes().add("12");
		request.getSupportedMediaTypes().add("01");
		request.getSupportedMediaTypes().add("05");
		WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(request)
				.setDomain(AppValues.wsDomain).setSoapAction("MCEnrollment")
				.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
				.setParser(ParseMCEnrollmentResponse.getInstance())
				.setActionMessage(activity.getString(R.string.submitting)).build();
		activity.getWebServiceHandler().queueRequest(requestObj, listener);
	}

	/** Saves the member's agreement to the MyChoice terms (UpdateTermsAndConditions) on the held enrollment. */
	public static void agreeToMyChoiceTerms(final AppBase activity, final TermsResultListener listener) {
		Bundle bundle = new Bundle();
		bundle.putString("ENROLLMENT_NUMBER", activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());
		new UpdateTermsAndConditions(activity, new UpdateTermsAndConditions.OnUpdateTermsAndConditionsListener() {
			@Override
			public void onUpdateTermsAndConditionsRequestComplete(UpdateTermsAndConditionsResponse response) {
				boolean agreed = response != null && response.isSuccessResponse();
				if (agreed) {
					activity.getEnrollmentResponse().getEnrollmentInfo().setAgreedToMyChoiceTerms(true);
				}
				listener.onResult(agreed);
			}
		}).execute(bundle);
	}

	/** The MyChoice services available to the enrollment at its address (GetAvailableMCSubcategories). */
	public static void fetchAvailableSubcategories(AppBase activity, String enrollmentNumber, Address address,
			WebServiceHandlerFragment.ResponseCallback listener) {
		fetchAvailableSubcategories(activity, enrollmentNumber, address, listener, null);
	}

	public static void fetchAvailableSubcategories(AppBase activity, String enrollmentNumber, Address address,
			WebServiceHandlerFragment.ResponseCallback listener, String actionMessage) {
		GetAvailableMCSubcategoriesRequest request = new GetAvailableMCSubcategoriesRequest();
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
		SubCategoryRequest subcategoryRequest = new SubCategoryRequest();
		subcategoryRequest.getAddress().setPostalCode(address.getPostalCode());
		subcategoryRequest.getAddress().setCountryCode(address.getCountry());
		request.setSubcategoryRequest(subcategoryRequest);
		request.setEnrollmentNumber(enrollmentNumber);
		WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(request)
				.setDomain(AppValues.wsDomain).setSoapAction("MCEnrollment")
				.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
				.setParser(ParseGetAvailableMCSubcategoriesResponse.getInstance())
				.setActionMessage(actionMessage == null ? activity.getString(R.string.loading) : actionMessage).build();
		activity.getWebServiceHandler().queueRequest(requestObj, listener);
	}

	/** Whether MyChoice is offered at the postal code: a fault answers where it is not. */
	public static void checkPostalCode(AppBase activity, String postalCode, String country,
			WebServiceHandlerFragment.ResponseCallback listener) {
		Address address = new Address();
		address.setPostalCode(postalCode);
		address.setCountry(country);
		fetchAvailableSubcategories(activity, null, address, listener,
				activity.getString(R.string.checkingMyChoiceAvailability));
	}

	/** The name suffixes a member may choose (GetSuffixNames). */
	public static void fetchSuffixNames(AppBase activity, WebServiceHandlerFragment.ResponseCallback listener) {
		GetSuffixNamesRequest request = new GetSuffixNamesRequest();
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
		WebServiceRequestObject requestObj = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment",
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", activity.getString(R.string.loading));
		requestObj.setParser(ParseGetSuffixNamesResponse.getInstance());
		activity.getWebServiceHandler().queueRequest(requestObj, listener);
	}

	/** The delivery changes the DCO service carries out (as MyChoiceEligibility reads them). */
	private static final String[] DCO_FEATURES = { "FD", "SDWC", "WC", "RD", "RETAIL", "RTS", "LWN", "EDN" };

	/** A delivery change the member may ask for once signed in (identity checked). */
	public static boolean isDcoUpgradable(TrackResponse trackResponse) {
		return trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getDCOEligiblityWithAuth();
	}

	public static boolean isDcoEligibleForAction(TrackResponse trackResponse, String action) {
		return trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getActionEligibleForFeatures(action, DCO_FEATURES);
	}

	public static boolean isDcoUpgradableForAction(TrackResponse trackResponse, String action) {
		return trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getActionEligibleForFeaturesWithAuth(action, DCO_FEATURES);
	}

	/** The confirmed delivery window, offered once the member's identity is checked. */
	public static boolean isCdwAvailable(TrackResponse trackResponse) {
		return trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibilityWithAuth("CDW");
	}

	public static boolean isLeaveAtAvailable(TrackResponse trackResponse) {
		return trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibilityWithAuth("LEAVEAT");
	}

	public static boolean isShipperReleaseAvailable(TrackResponse trackResponse) {
		return trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibilityWithAuth("PKGREL", "EDN");
	}

	public static boolean isSecurityCodeAvailable(TrackResponse trackResponse) {
		return trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibilityWithAuth("SECCODE");
	}

	/** A SurePost delivery change (URD, UFD, URETAIL, UWC) the shipment's receiver may make for this action. */
	public static boolean isAllowed(String action, TrackResponse trackResponse) {
		return TrackingUtils.isSurePostDCOEligible(action, trackResponse);
	}

	/** The same SurePost change, allowed for the package once the member signs in. */
	public static boolean isAllowedForPackage(String action, TrackResponse trackResponse) {
		return trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
				.getActionEligibleForFeaturesWithAuth(action, "URD", "UFD", "URETAIL", "UWC");
	}

	/**
	 * The identity check of a member whose identity is not yet verified, before a delivery change;
	 * its result comes back under request code 2030 as startAuthentication's does.
	 */
	public static void startIdentityVerification(AppBase activity, String enrollmentNumber, Address address, String phoneNumber) {
		startAuthentication(activity, enrollmentNumber, address, null);
	}
}
