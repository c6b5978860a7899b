/*
 * Sends an AuthenticatePinToLetterRequest to the MCEnrollment service as soon as its view is
 * created, then shows the resulting user ID and the mailing name and address. The request carries
 * the locale, a token read from UPSMobileApplicationData and four supported media types. It is
 * queued with a response parser on the web service handler of the host
 * IdentityVerificationActivity. The response callback decides the host's fate: failures show a
 * toast and finish it, a session-timeout alert is handed to the host, and a response with an
 * enrollment token clears stale SMS enrollment preferences, records the pending enrollment, marks
 * enrollment complete and fills in the details. Continue clears login data and finishes the host
 * with RESULT_OK.
 */
package com.galberio.mobile.android.common.enrollment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.AuthenticatePinToLetterRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.SimplifiedEnrollmentResponse;
import com.galberio.mobile.webservices.security.UsernameToken;

import com.galberio.mobile.constants.AppValues;
import unnamed.AppPreferences;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.common.WebServiceRequestObject;

@SuppressLint("ValidFragment")
public class AuthenticatePinToLetterFragment extends UPSFragment implements ClearableEditText.ErrorPopupListener {

	/**
	 * Assigned from the successful response and read by populateDetails, which must not run before
	 * it is set.
	 */
	private MCEnrollmentResponse enrollmentResponse = null;
	private SimplifiedEnrollmentResponse simplifiedResponse = null;
	private Button continueButton = null;
	private TextView idText = null;
	private TextView addressText = null;

	private UserInfo userInfo = null;
	private Bundle arguments = null;
	/**
	 * Token from the response's verification information. Whether it is null decides between the
	 * success path and the RESULT_CANCELED path.
	 */
	private String enrollmentToken = null;
	/**
	 * Holds the user name read from UPSMobileApplicationData and is used as the request's
	 * enrollment token. It stays null when the fragment has no arguments.
	 */
	private String applicationToken = null;
	/**
	 * The host, cast once in onAttach. Every request, toast, result and finish goes through it.
	 */
	private IdentityVerificationActivity identityActivity;

	private RelativeLayout userIdLayout = null;
	private RelativeLayout addressLayout = null;
	private View detailsSplitter = null;
	private StringBuilder nameAndAddress = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the fragment is attached to any other activity
		// type.
		identityActivity = (IdentityVerificationActivity) getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.code_requested_to_address,
				container, false);
		// consume touches so they do not reach the views underneath
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		arguments = getArguments();
		// The token is read only when arguments are present, even though it does not come from
		// them. With no arguments the request goes out without a token.
		if (arguments != null) {
			applicationToken = UPSMobileApplicationData.getInstance()
					.getUserName();
			userInfo = (UserInfo) arguments.getSerializable("UserInfo");
		}
		// initViews must run first because it assigns continueButton, which setupListeners uses.
		initViews();
		setupListeners();
	}

	private void initViews() {
		continueButton = (Button) getView().findViewById(R.id.continueBtn);
		idText = (TextView) getView().findViewById(R.id.id_txt);
		addressText = (TextView) getView().findViewById(R.id.address_txt);
		userIdLayout = (RelativeLayout) getView().findViewById(
				R.id.userIDLayout);
		addressLayout = (RelativeLayout) getView().findViewById(
				R.id.addressLayout);
		detailsSplitter = getView().findViewById(R.id.detailsSplitter);
		AuthenticatePinToLetterRequest authPinToLetterRequest = new AuthenticatePinToLetterRequest();
		// Country and language come from the configured locale. The language is passed through
		// Utils.formatLanguage before it goes into the request.
		authPinToLetterRequest.getLocale().setCountry(
				AppValues.getLocale(identityActivity).getCountry());
		authPinToLetterRequest.getLocale().setLanguage(
				Utils.normalizeLanguage(AppValues.getLocale(identityActivity)
						.getLanguage()));
		if (!Utils.isNullOrEmpty(applicationToken)) {
			authPinToLetterRequest.setEnrollmentToken(applicationToken);
		}
		// The request lists four supported media type codes, added in this order.
		authPinToLetterRequest.getSupportedMediaTypes().add(
				"04");
		authPinToLetterRequest.getSupportedMediaTypes().add(
				"12");
		authPinToLetterRequest.getSupportedMediaTypes().add(
				"01");
		authPinToLetterRequest.getSupportedMediaTypes().add(
				"05");

		// Wraps the request with the service domain, the MCEnrollment service name, its namespace
		// and the requesting_pin text.
		WebServiceRequestObject webServiceRequest = new WebServiceRequestObject(
				authPinToLetterRequest, AppValues.wsDomain,
				"MCEnrollment",
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", getResources().getString(
						R.string.requesting_pin));
		// The success branch casts the response to MCEnrollmentResponse, so the parser set here
		// must produce that type.
		webServiceRequest.setParser(ParseMCEnrollmentResponse.getInstance());// Need
																				// to
																				// set
																				// the
																				// Parser
		identityActivity.getWebServiceHandler().queueRequest(webServiceRequest,
				new WebServiceHandlerFragment.ResponseCallback() {

					@Override
					public void onWebServiceResponse(WebServiceResponse response) {
						if (response != null) {
							// A fault response shows the enrollment error text built from the
							// error details and finishes the host without setting a result here.
							if (response.isFaultResponse()) {
								Utils.showToast(
										identityActivity,ErrorUtils.getEnrollmentErrorString(identityActivity,response.getError().getErrorDetails()));

								identityActivity.finish();
							} else {
								enrollmentResponse = (MCEnrollmentResponse) response;
								if (enrollmentResponse != null) {
									enrollmentToken = enrollmentResponse
											.getVerificationInformation()
											.getEnrollmentToken();
									
									
									// The session-timeout alert is checked before the token, so a
									// response carrying it never marks enrollment complete, even
									// when a token is present. The host handles the timeout with
									// the cookie lifetime.
									if(enrollmentResponse.containsAlert("9651084")){
										identityActivity.showSessionTimeout(enrollmentResponse.getCookieLifeTime());
									}
									else if (enrollmentToken != null) {
										AppPreferences prefs = AppPreferences
												.getInstance(identityActivity);
										// The stored SMS enrollment entries are removed only when
										// a non-empty EnrollmentToken is saved, and all five keys
										// are removed together.
										if (!Utils
												.isNullOrEmpty(prefs
														.getString("EnrollmentToken"))) {
											prefs.remove("EnrollmentToken");
											prefs.remove("SMS_NUMBER_SPREFS_KEY");
											prefs.remove("SMS_LOGIN_ID_KEY");
											prefs.remove("SMS_PREMIUM_ENROLLMENT");
											prefs.remove("SMS_PROMO_CODE");
										}
										// Fetched from the singleton when the inherited field is
										// still null.
										if (applicationData == null) {
											applicationData = UPSMobileApplicationData.getInstance();
										}
										// The pending flag and session token are set only when an
										// enrollment number came back, and that number becomes the
										// session token.
										if (!Utils
												.isNullOrEmpty(enrollmentResponse
														.getEnrollmentInfo().getEnrollmentNumber())) {
											applicationData.setPendingFlag(true);
											applicationData
													.setSessionToken(enrollmentResponse
															.getEnrollmentInfo().getEnrollmentNumber());
										}
										
										AppValues.enrollmentComplete = true;

										LoginUtils.clearLoginData();
										// RESULT_OK is set here, but the host is not finished. The
										// user stays to read the details and leaves through
										// Continue.
										identityActivity.setResult(Activity.RESULT_OK);
										populateDetails();

									} else {
										// A non-fault response with no token is finished
										// with RESULT_CANCELED, after showing the error.
										Utils
												.showToast(
														identityActivity,
														R.string.SYSTEM_UNAVAILABLE);
										identityActivity.setResult(Activity.RESULT_CANCELED);
										identityActivity.finish();
									}
								}
							}
						} else {
							// A null response is treated like an outage: a SYSTEM_UNAVAILABLE
							// toast, then finish, with no result set here.
							Utils
							.showToast(
									identityActivity,
									R.string.SYSTEM_UNAVAILABLE);

							identityActivity.finish();
						}

					}
				});
	}

	private void setupListeners() {
		// Continue repeats the login-data clear and RESULT_OK, so leaving this way reports success
		// whether or not the response has arrived.
		continueButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LoginUtils.clearLoginData();
				identityActivity.setResult(Activity.RESULT_OK);
				identityActivity.finish();
			}
		});
	}

	/**
	 * Builds "First [MI ]Last[ Suffix]", then a newline and the formatted delivery address. For
	 * example, first A, empty middle initial, last B and suffix Jr give "A B Jr" on the first
	 * line. The user ID row appears only when UsernameToken holds a non-empty name.
	 */
	private void populateDetails() {
		if (!Utils.isNullOrEmpty(UsernameToken.getUserName())) {
			idText.setText(UsernameToken.getUserName());
			userIdLayout.setVisibility(View.VISIBLE);
		}
		nameAndAddress = new StringBuilder();
		nameAndAddress.append(enrollmentResponse.getEnrollmentInfo()
				.getPrimaryContactInfo().getFirstName());
		nameAndAddress.append(" ");
		if (!Utils.isNullOrEmpty(enrollmentResponse.getEnrollmentInfo()
				.getPrimaryContactInfo().getMiddleInitial())) {
			nameAndAddress.append(enrollmentResponse.getEnrollmentInfo()
					.getPrimaryContactInfo().getMiddleInitial());
			nameAndAddress.append(" ");
		}
		nameAndAddress.append(enrollmentResponse.getEnrollmentInfo()
				.getPrimaryContactInfo().getLastName());
		if (!Utils.isNullOrEmpty(enrollmentResponse.getEnrollmentInfo()
				.getPrimaryContactInfo().getSuffix())) {
			nameAndAddress.append(" ");
			nameAndAddress.append(enrollmentResponse.getEnrollmentInfo()
					.getPrimaryContactInfo().getSuffix());
		}
		nameAndAddress.append("\n"
				+ Utils.formatAddress(enrollmentResponse.getEnrollmentInfo()
						.getDeliveryAddress(), false, identityActivity));

		if (!Utils.isNullOrEmpty(nameAndAddress.toString())) {
			addressText.setText(nameAndAddress.toString());
			addressLayout.setVisibility(View.VISIBLE);
		}

		// isShown is true only for a visible view whose ancestors are also visible, so the
		// splitter appears when at least one details row was revealed.
		if (userIdLayout.isShown() || addressLayout.isShown()) {
			detailsSplitter.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Empty implementation of ErrorPopupListener. Nothing in this fragment passes itself to
	 * showError.
	 */
	@Override
	public void onPopupShown(ClearableEditText editText) {

	}
}
