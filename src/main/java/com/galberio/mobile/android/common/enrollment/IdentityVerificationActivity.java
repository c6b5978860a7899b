/*
 * Runs the identity-verification step of enrollment and returns its outcome to the caller through
 * the activity result. onCreate reads the enrollment responses and flags from the launching
 * Intent, picks where the authentication-method list comes from, and attaches one of three
 * fragments: letter PIN entry, pending SMS PIN confirmation, or the method-selection view. Those
 * fragments read shared state back through the public getters and can end the flow through
 * submitPin or showSessionTimeout. Back and Up navigation pop the fragment back stack first and
 * fall back to a cancel dialog whose wording and tracking code depend on standardAuthRequest,
 * hybridEnrollment2 and pendingPinBundle.
 */
package com.galberio.mobile.android.common.enrollment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.AuthenticationMethod;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.AuthenticateEnrollmentRequest;
import com.galberio.mobile.webservices.enrollment.response.GetAuthenticationMethodsResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.SimplifiedEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;

import java.util.ArrayList;
import java.util.Calendar;

import com.galberio.mobile.constants.AppValues;
import unnamed.AppPreferences;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class IdentityVerificationActivity extends AppBase {
	/**
	 * Points at the live activity from onCreate until its own onDestroy.
	 */
	private static IdentityVerificationActivity instance = null;

	private Bundle enrollmentBundle = null;
	private SimplifiedEnrollmentResponse preEnrollResponse = null;
	private MCEnrollmentResponse enrollmentResponse2 = null;
	private GetAuthenticationMethodsResponse authMethodsResponse = null;
	private String placeholderText = null;
	private String promoCode = null;
	private boolean hybridEnrollment2 = false;
	private boolean premiumMcEnroll2 = false;
	/**
	 * Starts as an empty string, but onCreate overwrites it with whatever the bundle holds for
	 * ENROLLMENT_NUMBER, which may be null.
	 */
	private String enrollmentNumber = "";

	private boolean standardAuthRequest = false;

	/**
	 * Specifically when Letter Authentication is required for enrollment
	 */
	private boolean letterAuthRequired = false;

	/**
	 * Chosen in showCancelDialog and read later by the dialog's Yes handler, so each opening of
	 * the dialog replaces the previous value.
	 */
	private String cancelTrackingCode = null;

	private ArrayList<AuthenticationMethod> authenticationMethods;

	/**
	 * When present, this bundle routes onCreate to the SMS PIN confirmation view and also affects
	 * which cancel message is shown.
	 */
	private Bundle pendingPinBundle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.authentication_fragment_main);
		initToolbar();
		instance = this;

		enrollmentBundle = getIntent().getBundleExtra("Bundle");
		// The key is spelled "pendingPinBUndle" here, so a caller must use exactly that spelling
		// or this bundle stays null.
		pendingPinBundle = getIntent().getBundleExtra("pendingPinBUndle");

		// Get the response objects from the Intent Bundle
		if (enrollmentBundle != null) {
			preEnrollResponse = (SimplifiedEnrollmentResponse) enrollmentBundle.getSerializable("preEnrollData");
			enrollmentResponse2 = (MCEnrollmentResponse) enrollmentBundle.getSerializable("EnrollmentData");
			authMethodsResponse = (GetAuthenticationMethodsResponse) enrollmentBundle.getSerializable("AUTH_OPTIONS");
			premiumMcEnroll2 = enrollmentBundle.getBoolean("PREMIUM_MC_ENROLL", false);
			promoCode = enrollmentBundle.getString("PROMO_CODE", null);
			hybridEnrollment2 = enrollmentBundle.getBoolean("HYBRID_ENROLLMENT");
			setEnrollmentNumber(enrollmentBundle.getString("ENROLLMENT_NUMBER"));
			standardAuthRequest = enrollmentBundle.getBoolean("STANDARD_AUTH_REQUEST");
		}

		// The code treats method "01" as the letter case; getEnrollmentInfo() must not return null
		// whenever an enrollment response was passed in.
		if (enrollmentResponse2 != null
				&& enrollmentResponse2.getEnrollmentInfo().getAuthenticationMethod().equals("01")) {
			letterAuthRequired = true;
		}

		// Register authenticationMethods and standardAuthRequest
		if (authMethodsResponse != null) {
			// The sources are checked in a fixed order: the authentication-options response wins
			// over the pre-enroll response, which wins over the enrollment response. If none is
			// present, authenticationMethods stays null.
			setAuthenticationMethods(authMethodsResponse.getAuthenticationMethodsList());
			// Force standard auth for this use case
			standardAuthRequest = true;
		} else if (preEnrollResponse != null) {
			setAuthenticationMethods(preEnrollResponse.getAuthenticationMethods());
		} else if (enrollmentResponse2 != null) {
			setAuthenticationMethods(enrollmentResponse2.getAuthenticationMethods());
		}

		// Attaches the PIN letter view
		if (letterAuthRequired && standardAuthRequest) {
			StandardPinToLetterAuthenticateFragment fragment = new StandardPinToLetterAuthenticateFragment();
			fragment.setArguments(enrollmentBundle);
			addFragment(fragment, R.id.authenticationFragmentContainer, false, false);
		}
		// View to confirm the PIN sent to a client's mobile phone.
		else if (pendingPinBundle != null) {
			// This replaces the value read from the enrollment bundle or forced above. A missing
			// key counts as false and so marks the flow as hybrid.
			standardAuthRequest = pendingPinBundle.getBoolean("PENDING_SMS_STANDARD_AUTH_REQUEST", false);

			// If we do NOT have a Standard Authentication
			// Request, it's a Hybrid Enrollment request
			if (!standardAuthRequest) {
				hybridEnrollment2 = true;
			}

			AuthenticateDrabeTraFragment fragment = new AuthenticateDrabeTraFragment(null);
			fragment.setArguments(pendingPinBundle);
			addFragment(fragment, R.id.authenticationFragmentContainer, false, false);
		} else {
			// Attaches the main auth options view
			AuthenticationOptionsFragment fragment = new AuthenticationOptionsFragment();
			if (enrollmentBundle != null) {
				fragment.setArguments(enrollmentBundle);
			}
			addFragment(fragment, R.id.authenticationFragmentContainer, false, false);
		}
	}

	@Override
	protected void onDestroy() {
		// The check stops an older instance being destroyed from clearing the reference after a
		// newer instance has taken it over.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		boolean result = false;
		if (menuItem.getItemId() == android.R.id.home) {
			showCancelDialog();
			result = true;
		} else {
			result = super.onOptionsItemSelected(menuItem);
		}
		return result;
	}

	@Override
	public void onBackPressed() {
		// With an empty back stack, pressing back asks whether to cancel enrollment instead of
		// closing the screen at once.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			if (currentFragment != null) {
				if (currentFragment instanceof AuthenticateDobFragment) {
					// Leaving the DOB fragment pops one extra entry
					popBackStack();
				}
			}
			popBackStack();

			// A null current fragment after the pop is treated as a return to the method-selection
			// screen, so its screen view is tracked again.
			if (currentFragment == null) {
				Utils.trackEvent("onScreenView", "register-enroll/verifyID~Select ID Verification Method~view~register/enroll",
						this, null);
			}
		} else {
			showCancelDialog();
		}
	}

	private void showCancelDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.continue_enrollment);
		String message = "";

		// standard auth required scenario
		if (standardAuthRequest) {
			cancelTrackingCode = "register-enroll/cancelfeature~Cancel Feature-Required ID Verification Selection~click~enrollment";

			builder.setTitle(R.string.cancelIdentityVerification);
			message = getString(R.string.cancel_enrollment_standard);

			Utils.trackEvent("onScreenView",
					"register-enroll/cancelfeature~Cancel Feature-Required ID Verification Selection~view~enrollment",
					this, null);
		}
		// hybrid enrollment scenario
		else if (pendingPinBundle == null && hybridEnrollment2) {
			cancelTrackingCode = "register-enroll/nonaccelerated/identitycancel~Cancel Non-Accelerated Enrollment During Identity Verification Selection~click~enrollment";

			message = getString(R.string.cancel_enrollment_hybrid);

		}
		// pre-submit enrollment cancel scenario
		else {
			cancelTrackingCode = "register-enroll/nonaccelerated/submitcancel~Cancel Non-Accelerated Enrollment Prior to Submitting Selection~click~enrollment";

			message = getString(R.string.cancel_enrollment_not_hybrid);

			Utils.trackEvent("onScreenView",
					"register-enroll/nonaccelerated/submitcancel~Cancel Non-Accelerated Enrollment Prior to Submitting~view~enrollment",
					this, null);
		}

		// The parts are joined as HTML and then flattened to plain text, so the break tags become
		// line breaks rather than appearing literally.
		message += "<br/><br/>" + getString(R.string.areYouSureCancel);
		builder.setMessage(Html.fromHtml(message).toString());

		builder.setNegativeButton(R.string.confirm_no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (!Utils.isNullOrEmpty(cancelTrackingCode)) {
					Utils.trackEvent("onButtonClick", cancelTrackingCode, IdentityVerificationActivity.this, null);
				}

				// The caller sees RESULT_CANCELED with no data Intent.
				setResult(RESULT_CANCELED);
				finish();

				dialog.dismiss();
			}
		});
		builder.show();
	}

	@Override
	public void onLoginServiceEvent(Intent data) {
		// The activity closes on a login event only when the user is no longer logged in.
		if (!AppValues.loggedIn) {
			finish();
		}
	}

	public void setAuthenticationMethods(ArrayList<AuthenticationMethod> authenticationMethods) {
		this.authenticationMethods = authenticationMethods;
	}

	public boolean openSocialShare() {
		// Returns the PREMIUM_MC_ENROLL flag from the launching bundle, false if it was absent.
		return premiumMcEnroll2;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public void showSessionTimeout(String cookieLifetimeHours) {

		// Store the cookie expiry time
		if (!Utils.isNullOrEmpty(cookieLifetimeHours)) {
			Calendar now = Calendar.getInstance();
			now.add(Calendar.HOUR, Integer.parseInt(cookieLifetimeHours));

			long newExpirationMs = now.getTime().getTime();
			AppPreferences.getInstance(this).putLong("CookieLifeTime", newExpirationMs);
		}

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// Because the dialog cannot be cancelled, the user can only leave through OK, which
		// finishes with RESULT_OK and no AUTH_SUCCESS extra.
		builder.setCancelable(false);
		builder.setTitle(R.string.we_r_sorry);
		builder.setMessage(R.string.code_9651084);

		builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				setResult(RESULT_OK);
				finish();

				dialog.dismiss();
			}
		});

		builder.show();
	}

	public boolean isStandardAuthRequest() {
		return standardAuthRequest;
	}

	public String getEnrollmentNumber2() {
		return enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}

	public void submitPin() {
		try {
			AuthenticateEnrollmentRequest request = new AuthenticateEnrollmentRequest();

			MCELocale locale = new MCELocale();
			locale.setCountry(AppValues.getLocale(this).getCountry());
			locale.setLanguage(AppValues.getLocale(this).getLanguage());
			request.setLocale(locale);

			// The user name held in appData is sent as the enrollment token and is cleared once
			// any response arrives.
			request.setEnrollmentToken(appData.getUserName());

			WebServiceRequestObject webServiceRequest2 = new WebServiceRequestObject(request, AppValues.wsDomain,
					"MCEnrollment", "http://www.carrier.example/XMLSchema/XOLTWS/MCEnrollment/v1.0",
					getResources().getString(R.string.submitting_verifying_pin));
			webServiceRequest2.setParser(ParseMCEnrollmentResponse.getInstance());
			getWebServiceHandler().queueRequest(webServiceRequest2, new WebServiceHandlerFragment.ResponseCallback() {
				@Override
				public void onWebServiceResponse(WebServiceResponse webServiceResponse) {
					// Null and fault responses only show a toast and leave the activity open so
					// the user can try again.
					if (webServiceResponse == null) {
						Utils.showToast(IdentityVerificationActivity.this, R.string.SYSTEM_UNAVAILABLE);
					} else if (webServiceResponse.isFaultResponse()) {
						// Service Level Error
						Utils.showToast(IdentityVerificationActivity.this, ErrorUtils
								.getEnrollmentErrorString(IdentityVerificationActivity.this, webServiceResponse.getError().getErrorDetails()));
					} else {
						MCEnrollmentResponse enrollResponse = (MCEnrollmentResponse) webServiceResponse;

						// The stored enrollment response is replaced only when it already exists
						// and its enrollment number matches this activity's non-empty number.
						if (getEnrollmentResponse() != null
								&& !Utils.isNullOrEmpty(getEnrollmentNumber2())
								&& getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber()
										.equals(getEnrollmentNumber2())) {
							setEnrollmentResponse(enrollResponse);
						}

						// Both the singleton's user name and appData's are cleared, which discards
						// the token used by this request.
						UPSMobileApplicationData.getInstance().setUserName("");

						Intent data = new Intent();
						data.putExtra("AUTH_SUCCESS", true);
						setResult(RESULT_OK, data);
						finish();
					}

					appData.setUserName("");
				}
			});
		} catch (Exception e) {
			// Errors thrown while building or queueing the request are only printed, so no request
			// is sent and the user sees nothing.
			e.printStackTrace();
		}
	}
}
