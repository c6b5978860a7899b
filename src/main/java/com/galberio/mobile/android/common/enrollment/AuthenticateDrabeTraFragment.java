/*
 * Runs the phone-based identity check: a one-time activation code is texted to a phone number,
 * then the user enters the code and it is submitted. onAttach stores the hosting
 * IdentityVerificationActivity, onViewCreated reads the launch arguments, and then initViews and
 * setupListeners configure the screen. The send button validates the number and calls
 * requestActivationCode, whose success stores the enrollment token and flips to code entry. The
 * submit button sends the code with that token and either hands off to the activity's submitPin or
 * finishes the activity with the result. The token is shared through the application data
 * singleton and six preference keys that record an SMS enrollment in progress.
 */
package com.galberio.mobile.android.common.enrollment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.AuthenticateDrabeTraRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.registration.request.ValidatePhoneNumberRequest;
import com.galberio.mobile.webservices.login.response.ValidatePhoneNumberResponseExt;
import com.galberio.mobile.webservices.security.CryptoHelper;
import com.galberio.mobile.webservices.security.UsernameToken;

import com.galberio.mobile.constants.AppValues;
import unnamed.AppPreferences;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import unnamed.EnrollmentCallback;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.InputFilterFactory;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * Implements ErrorPopupListener so that it can be passed to ClearableEditText.showError; the
 * single callback, onPopupShown, does nothing.
 */
public class AuthenticateDrabeTraFragment extends UPSFragment implements ClearableEditText.ErrorPopupListener
{
	/**
	 * Token from an earlier SMS enrollment, read from the arguments; when it and the stored mobile
	 * number are both non-empty, initViews installs it as the current token and opens straight on
	 * code entry.
	 */
	private String pendingSmsToken;
	private IdentityVerificationActivity verificationActivity;
	/**
	 * Assigned only from a non-fault response in requestActivationCode; both session-timeout
	 * branches read its cookie lifetime.
	 */
	private MCEnrollmentResponse preValidationResponse = null;

	private ClearableEditText phoneNumberEdit = null;
	private TextView activationCodeMessage = null;
	private TextView needNewCodeView = null;
	private TextView smsMessageView = null;
	private TextView phoneNumberStatic = null;
	private TextView phoneNumberTitle = null;
	private TextView unableToVerifyView = null;
	private ClearableEditText activationCodeEdit = null;
	private Button sendCodeButton = null;
	private Button submitCodeButton = null;
	/**
	 * Comes from UserInfo, or from the pending SMS mobile number, or from the edit text at send
	 * time when the number was not pre-validated.
	 */
	private String phoneNumber = null;
	/**
	 * Local copy of the token held in the application data singleton; it is re-read or overwritten
	 * before each request that uses it.
	 */
	private String enrollmentToken = null;
	private String country = null;
	private UserInfo userInfo = null;
	private ViewFlipper pinLoadingFlipper = null;
	/**
	 * Public and also changed after launch: the too-many-attempts branches create it if needed and
	 * add an error code before passing it to the listener.
	 */
	public Bundle arguments = null;
	private MCEnrollmentResponse submitResponse = null;
	/**
	 * Stays null when the no-argument constructor is used and setListener is never called; only
	 * some response branches check for null.
	 */
	EnrollmentCallback listener = null;
	private String dateOfBirth = null;
	private ViewFlipper phoneNumberFlipper = null;
	/**
	 * When true the number from the arguments is used as it is: it is not read from the edit text
	 * and no format check runs.
	 */
	private boolean preValidated = false;
	private boolean standardAuthRequest = false;
	private boolean quizFailed = false;
	private PageHeaderView headerView = null;

	/**
	 * Constructor without arguments, so the framework can recreate the fragment; a listener must
	 * then be supplied through setListener.
	 */
	public AuthenticateDrabeTraFragment()
	{
	}

	public AuthenticateDrabeTraFragment(EnrollmentCallback listener)
	{
		this.listener = listener;
	}

	public void setListener(EnrollmentCallback listener)
	{
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// The hosting activity must be an IdentityVerificationActivity, or this cast throws
		// ClassCastException; every later screen and request step uses this reference.
		verificationActivity = (IdentityVerificationActivity) getActivity();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.authenticate_pin_to_phone, container, false);
		// consume touches on the root view
		v.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View p_View, MotionEvent p_MotionEvent)
			{
				return true;
			}
		});
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Arguments are read once the view exists; if there are none, all flags stay false and
		// phoneNumber stays null, so the form starts empty and editable.
		arguments = getArguments();
		if (arguments != null)
		{
			enrollmentToken = UPSMobileApplicationData.getInstance().getEnrollmentToken();
			userInfo = (UserInfo) arguments.getSerializable("UserInfo");
			standardAuthRequest = arguments.getBoolean("STANDARD_AUTH_REQUEST");
			dateOfBirth = arguments.getString("DATE_OF_BIRTH");
			quizFailed = arguments.getBoolean("QUIZ_FAILED");
			if (userInfo != null)
				phoneNumber = userInfo.getPhoneNumber();
			pendingSmsToken = arguments.getString("PENDING_SMS_ENROLLMENT_TOKEN");
			// A missing key gives false, so the number is treated as not pre-validated by default.
			preValidated = Boolean.valueOf(arguments.getBoolean("PHONE_PRE_VALIDATION_PASSED", false));
		}
		// initViews needs getView(), so it must run after onCreateView; setupListeners must follow
		// initViews because it attaches listeners to the fields initViews fills.
		initViews();
		setupListeners();
	}

	private void initViews()
	{
		// Cached for the send handler, which uses it to choose between the local US check and the
		// remote validation service.
		country = AppValues.getLocale(verificationActivity).getCountry();
		phoneNumberEdit = (ClearableEditText) getView().findViewById(R.id.enter_phone_number_edit_txt_view);
		pinLoadingFlipper = (ViewFlipper) getView().findViewById(R.id.pinLoadingFlipper);
		activationCodeMessage = (TextView) getView().findViewById(R.id.activation_code_message_txt_view);
		needNewCodeView = (TextView) getView().findViewById(R.id.need_new_code_txt_view);
		activationCodeEdit = (ClearableEditText) getView().findViewById(R.id.activation_code_edit_txt_view);
		activationCodeEdit.setInputType(InputType.TYPE_CLASS_PHONE);

		// A one-element array, so this filter replaces any filters the field already had.
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = InputFilterFactory.createFilter();
		activationCodeEdit.setFilters(filterArray);
		activationCodeEdit.setHint(R.string.activationCodeMask);

		sendCodeButton = (Button) getView().findViewById(R.id.send_activation_code_btn);
		submitCodeButton = (Button) getView().findViewById(R.id.submit_activation_code);
		phoneNumberFlipper = (ViewFlipper) getView().findViewById(R.id.phoneNumberFlipper);
		phoneNumberStatic = (TextView) getView().findViewById(R.id.phone_number_static_view);
		smsMessageView = (TextView) getView().findViewById(R.id.mobile_sms_message_txt_view);
		phoneNumberTitle = (TextView) getView().findViewById(R.id.enter_phone_number_title);
		headerView = (PageHeaderView) getView().findViewById(R.id.contactInfoHeader);
		unableToVerifyView = (TextView) getView().findViewById(R.id.unableToVerify);

		// In the US the field holds at most 10 characters, the length the US check in the send
		// handler expects; other countries allow 15.
		if (AppValues.getLocale(verificationActivity).getCountry().equalsIgnoreCase("US"))
			phoneNumberEdit.setMaxLength(10);
		else
			phoneNumberEdit.setMaxLength(15);

		smsMessageView.setText(Html.fromHtml(getString(R.string.agreeToAutomateAndDataRates)));

		// The "unable to verify" note is shown only when the caller reports a failed quiz.
		if (quizFailed)
		{
			unableToVerifyView.setVisibility(View.VISIBLE);
		}
		else
		{
			unableToVerifyView.setVisibility(View.GONE);
		}

		// Three cases: a pre-validated number is shown as static text, an unvalidated number is
		// put into the editable field, and an empty number leaves the field blank.
		if (!Utils.isNullOrEmpty(phoneNumber))
		{
			if (preValidated)
			{
				if (standardAuthRequest)
				{
					phoneNumberStatic.setText(String.format(getString(R.string.textCanBeSentTo), phoneNumber));
				}
				else
				{
					phoneNumberStatic.setText(String.format(getString(R.string.textCanBeSentTo), phoneNumber));
				}
				// Child 1 of this flipper is the static number view, so the user cannot edit a
				// pre-validated number.
				phoneNumberFlipper.setDisplayedChild(1);

				// For standard authorization the header and title are replaced; the title joins
				// the tap instruction and the "text can be sent to" line with two HTML line
				// breaks.
				if (standardAuthRequest)
				{
					headerView.setHeaderText(getString(R.string.verifyYourIdentity));
					phoneNumberTitle.setText(Html.fromHtml(this.getString(R.string.tapToAccessStandard) + "<br/><br/>" + String.format(getString(R.string.textCanBeSentTo), phoneNumber).toString()));
				}

                Utils.trackEvent("onScreenView", "register-enroll/verifyID/request/p2pprevalidated~Request P2P, Prevalidated~view~register/enroll", verificationActivity, null);
			}
			else
			{
				phoneNumberEdit.setText(phoneNumber);
			}
		}
		// Resumes a pending SMS enrollment. Because this runs after the block above, it replaces
		// phoneNumber with the stored mobile number; if that number is empty, phoneNumber becomes
		// that empty value and the screen stays on phone entry.
		if (!Utils.isNullOrEmpty(pendingSmsToken))
		{
			phoneNumber = arguments.getString("PENDING_SMS_MOBILE_NUMBER");
			if (!Utils.isNullOrEmpty(phoneNumber))
			{
				UPSMobileApplicationData.getInstance().setEnrollmentToken(pendingSmsToken);
				activationCodeMessage.setText(String.format(getString(R.string.activationCodeSent), phoneNumber));
				needNewCodeView.setVisibility(View.GONE);
				// Child 1 is the code-entry page; the "need a new code" link is hidden in this
				// resumed state.
				pinLoadingFlipper.setDisplayedChild(1);
				pinLoadingFlipper.refreshDrawableState();
			}
		}
	}

	private void setupListeners()
	{
		// Returns from code entry to the phone page; the typed code is cleared so a stale code is
		// not submitted after a new one is requested.
		needNewCodeView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// This will send user back to enter
				// phone number screen
				activationCodeEdit.clearText();
				verificationActivity.hideSoftInput();
				pinLoadingFlipper.showPrevious();
			}
		});

		sendCodeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Call to Validate Phone Number
				if (preValidated == false)
				{
					phoneNumber = phoneNumberEdit.getText().toString().trim();
				}

				if (!Utils.isNullOrEmpty(phoneNumber))
				{
					if (preValidated == false)
					{
						// Only US numbers are checked on the device against a ten-digit pattern;
						// numbers for other countries go to the validation service.
						if (country.equalsIgnoreCase("US"))
						{
							if (!DateTimeUtils.isInFormat(phoneNumber, "(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)"))
							{
								phoneNumberEdit.showError(getString(R.string.phoneIncorrectUsRegistrationFormat), AuthenticateDrabeTraFragment.this);
							}
							else
							{
								phoneNumberEdit.clearError();
								requestActivationCode(phoneNumber);
							}
						}
						else
						{
							// Remote validation with a 3000 ms read timeout. A null or fault
							// response, or one without a validation result, leads to no message
							// and no code request; only a valid result calls
							// requestActivationCode.
							ValidatePhoneNumberRequest validatePhoneNumberRequest = new ValidatePhoneNumberRequest();
							validatePhoneNumberRequest.setPhone(phoneNumber);
							validatePhoneNumberRequest.setCountry(country);
							JsonRequest validatePhoneJsonRequest = new JsonRequest();
							validatePhoneJsonRequest.setWebServiceRequest(validatePhoneNumberRequest);
							WebServiceRequestObject validatePhoneRequest = new WebServiceRequestObject(validatePhoneJsonRequest, AppValues.wsDomain, ValidatePhoneNumberResponseExt.class, getString(R.string.validatingPhoneNumber), "Login");
							validatePhoneRequest.setReadTimeOut(3000);
							verificationActivity.getWebServiceHandler().queueRequest(validatePhoneRequest, new WebServiceHandlerFragment.ExtResponseCallback()
							{
								@Override
								public void onResponse(WebserviceResponseExt response)
								{
									if (response != null && !response.isFaultResponse())
									{
										ValidatePhoneNumberResponseExt webServiceResponseExt = (ValidatePhoneNumberResponseExt) response;
										if (webServiceResponseExt != null && webServiceResponseExt.getValidatePhoneNumberResponse() != null)
										{
											if (!webServiceResponseExt.getValidatePhoneNumberResponse().isValidPhoneNumber())
											{
												phoneNumberEdit.showError(getString(R.string.phoneIncorrectRegistrationFormat), AuthenticateDrabeTraFragment.this);
											}
											else
											{
												phoneNumberEdit.clearError();
												requestActivationCode(phoneNumber);
											}
										}
									}
								}
							});

						}

					}
					else
					{
						// A pre-validated number skips both checks and requests the code at once.
						requestActivationCode(phoneNumber);
					}
				}
				else
				{
					// An empty number shows dialog 1, which asks the user to enter a phone number.
					showDialog(1);
				}

			}
		});

		submitCodeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Submit the entered activation code
				if (Utils.isNullOrEmpty(activationCodeEdit.getText().toString().trim()))
				{
					showDialog(2);
				}
				else
				{
					verificationActivity.hideSoftInput();
					// Re-read because requestActivationCode or the pending-SMS path may have
					// stored a newer token in the application data after this field was set.
					enrollmentToken = UPSMobileApplicationData.getInstance().getEnrollmentToken();
					AuthenticateDrabeTraRequest authPhoneRequest = new AuthenticateDrabeTraRequest();
					authPhoneRequest.getLocale().setCountry(AppValues.getLocale(verificationActivity).getCountry());
					authPhoneRequest.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(verificationActivity).getLanguage()));
					authPhoneRequest.setMediaType("12");
					authPhoneRequest.setActivationCode(activationCodeEdit.getText().toString().trim());
					if (!Utils.isNullOrEmpty(phoneNumber))
					{
						authPhoneRequest.setPhoneNumber(phoneNumber);
					}
					// The token takes precedence; the enrollment number is sent only when there is
					// no token and the activity is a standard authorization request; otherwise
					// neither is set.
					if (!Utils.isNullOrEmpty(enrollmentToken))
					{
						authPhoneRequest.setEnrollmentToken(enrollmentToken);
					}
					else if (verificationActivity.isStandardAuthRequest())
					{
						authPhoneRequest.setEnrollmentNumber(verificationActivity.getEnrollmentNumber2());
					}

					// The response goes through the MCEnrollment parser, which is why the success
					// branch can cast it to MCEnrollmentResponse.
					WebServiceRequestObject submitPhoneNumberRequest = new WebServiceRequestObject(authPhoneRequest, AppValues.wsDomain, "MCEnrollment", "http://www.shipping.example/XMLSchema/XOLTWS/MCEnrollment/v1.0", getResources().getString(R.string.submitting_verifying_pin));
					submitPhoneNumberRequest.setParser(ParseMCEnrollmentResponse.getInstance());
					verificationActivity.getWebServiceHandler().queueRequest(submitPhoneNumberRequest, new WebServiceHandlerFragment.ResponseCallback()
					{
						@Override
						public void onWebServiceResponse(WebServiceResponse response)
						{
							if (response != null)
							{
								if (response.isFaultResponse())
								{
									if (response.containsError("9651088"))
									{
										// incorrect pin
										showDialog(3);
									}
									else if (response.containsError("9651091"))
									{
										// too many attempts
										if (arguments == null)
										{
											arguments = new Bundle();
										}
										// The listener receives the arguments with this error code
										// added, together with true.
										arguments.putString("MYCHOICE_AUTH_ERROR_CODE", "9651091");
										if (listener != null)
										{
											listener.onQuizResult(arguments, true);
										}
									}
									else
									{
										Utils.showToast(verificationActivity, ErrorUtils.getEnrollmentErrorString(verificationActivity, response.getError().getErrorDetails()));
									}
								}
								else
								{
									AppPreferences prefs = AppPreferences.getInstance(verificationActivity);
									// A response carrying alerts ends the SMS enrollment: all six
									// keys are removed so it will not be resumed, and only two
									// alert codes trigger a further action.
									if (response.getResponse().hasAlerts())
									{
										prefs.remove("EnrollmentToken");
										prefs.remove("SMS_NUMBER_SPREFS_KEY");
										prefs.remove("SMS_LOGIN_ID_KEY");
										prefs.remove("SMS_PREMIUM_ENROLLMENT");
										prefs.remove("SMS_PROMO_CODE");
										prefs.remove("SMS_STANDARD_AUTHORIZATION");
										if (response.containsAlert("9651082"))
										{
											if (listener != null)
											{
												listener.showTooManyAttemptsDialog();
											}
										}
										else if (response.containsAlert("9651084"))
										{
											verificationActivity.showSessionTimeout(preValidationResponse.getCookieLifeTime());
										}
									}
									else
									{
										// On success the new token comes from the verification
										// information; if it is empty, nothing further happens and
										// the stored SMS keys are kept.
										submitResponse = (MCEnrollmentResponse) response;
										enrollmentToken = submitResponse.getVerificationInformation().getEnrollmentToken();
										if (!Utils.isNullOrEmpty(enrollmentToken))
										{
											UPSMobileApplicationData.getInstance().setEnrollmentToken(enrollmentToken);
											prefs.remove("EnrollmentToken");
											prefs.remove("SMS_NUMBER_SPREFS_KEY");
											prefs.remove("SMS_LOGIN_ID_KEY");
											prefs.remove("SMS_PREMIUM_ENROLLMENT");
											prefs.remove("SMS_PROMO_CODE");
											prefs.remove("SMS_STANDARD_AUTHORIZATION");
											// Standard authorization continues through the
											// activity's submitPin; otherwise the activity returns
											// RESULT_OK with the whole response in the
											// "EnrollmentData" extra and closes.
											if (verificationActivity.isStandardAuthRequest())
											{
												verificationActivity.submitPin();
											}
											else
											{
												Intent retData = new Intent();
												retData.putExtra("EnrollmentData", submitResponse);
												verificationActivity.setResult(Activity.RESULT_OK, retData);
												verificationActivity.finish();
											}
										}
									}
								}
							}
							else
							{
								Utils.showToast(verificationActivity, R.string.SYSTEM_UNAVAILABLE);
							}
						}
					});
				}
			}
		});
	}

	/**
	 * Requests that a code be texted to phone. It builds the same request type as the submit step,
	 * but with an empty activation code plus the date of birth and country code.
	 */
	private void requestActivationCode(final String phone)
	{
		final AuthenticateDrabeTraRequest authPhoneRequest = new AuthenticateDrabeTraRequest();

		authPhoneRequest.getLocale().setCountry(AppValues.getLocale(verificationActivity).getCountry());
		authPhoneRequest.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(verificationActivity).getLanguage()));
		authPhoneRequest.setActivationCode("");
		authPhoneRequest.setMediaType("12");
		authPhoneRequest.setDateOfBirth(dateOfBirth);
		// The country code is looked up with the "pp" argument as written.
		authPhoneRequest.setCountryCode(Utils.getCountryCode(verificationActivity, "pp"));
		if (!Utils.isNullOrEmpty(phone))
		{
			authPhoneRequest.setPhoneNumber(phone);
		}

		// Same choice as at submit: the token when there is one, otherwise the enrollment number
		// for standard authorization requests.
		if (!Utils.isNullOrEmpty(enrollmentToken))
		{
			authPhoneRequest.setEnrollmentToken(enrollmentToken);
		}
		else if (verificationActivity.isStandardAuthRequest())
		{
			authPhoneRequest.setEnrollmentNumber(verificationActivity.getEnrollmentNumber2());
		}

		WebServiceRequestObject validatePhoneNumberWebServiceRequest = new WebServiceRequestObject(authPhoneRequest, AppValues.wsDomain, "MCEnrollment", "http://www.shipping.example/XMLSchema/XOLTWS/MCEnrollment/v1.0", getResources().getString(R.string.requesting_pin));
		validatePhoneNumberWebServiceRequest.setParser(ParseMCEnrollmentResponse.getInstance());
		verificationActivity.getWebServiceHandler().queueRequest(validatePhoneNumberWebServiceRequest, new WebServiceHandlerFragment.ResponseCallback()
		{
			@Override
			public void onWebServiceResponse(WebServiceResponse response)
			{
				if (response != null)
				{
					if (response.isFaultResponse())
					{
						// Handled like the submit case, but the listener is called without a null
						// check and a screen-view event is also tracked.
						if (response.containsError("9651091"))
						{
							// too many attempts
							if (arguments == null)
							{
								arguments = new Bundle();
							}
							arguments.putString("MYCHOICE_AUTH_ERROR_CODE", "9651091");
							listener.onQuizResult(arguments, true);
							Utils.trackEvent("onScreenView", "register-enroll/verifyID/tooattempts~Verify ID Too Many Attempts~view~register/enroll", verificationActivity, null);
						}
						else
						{
							Utils.showToast(verificationActivity, ErrorUtils.getEnrollmentErrorString(verificationActivity, response.getError().getErrorDetails()));
						}
					}
					else if (response.isFaultResponse() == false)
					{
						AppPreferences prefs = AppPreferences.getInstance(verificationActivity);
						// Stored in the field so that a later session-timeout alert, here or at
						// submit, can read the cookie lifetime.
						preValidationResponse = (MCEnrollmentResponse) response;
						if (!preValidationResponse.getResponse().hasAlerts())
						{
							if (preValidationResponse != null)
							{
								activationCodeMessage.setText(String.format(getString(R.string.activationCodeSent), phone));
								enrollmentToken = preValidationResponse.getVerificationInformation().getEnrollmentToken();
								// Checks for null only, so an empty token still advances to code
								// entry and is written to preferences.
								if (enrollmentToken != null)
								{
									UPSMobileApplicationData.getInstance().setEnrollmentToken(enrollmentToken);
									verificationActivity.hideSoftInput();
									pinLoadingFlipper.setDisplayedChild(1);
									pinLoadingFlipper.refreshDrawableState();
									// The phone number and the current login name are encrypted
									// before they are stored; if encryption throws, the trace is
									// printed and null is stored under those two keys.
									String userName = UsernameToken.getUserName();
									String securePhoneToStore = null;
									String secureLoginToStore = null;
									try
									{
										securePhoneToStore = CryptoHelper.encrypt("ENCRYPTION_PASSWORD_PLACEHOLDER", phone);
										secureLoginToStore = CryptoHelper.encrypt("ENCRYPTION_PASSWORD_PLACEHOLDER", userName);
									}
									catch (Exception ex)
									{
										ex.printStackTrace();
									}
									// These six keys are the ones every alert branch and a
									// successful submit remove, so together they mark an SMS
									// enrollment as in progress.
									prefs.putString("EnrollmentToken", enrollmentToken);
									prefs.putString("SMS_NUMBER_SPREFS_KEY", securePhoneToStore);
									prefs.putString("SMS_LOGIN_ID_KEY", secureLoginToStore);
									prefs.putBoolean("SMS_PREMIUM_ENROLLMENT", verificationActivity.openSocialShare());
									prefs.putString("SMS_PROMO_CODE", verificationActivity.getPromoCode());
									prefs.putBoolean("SMS_STANDARD_AUTHORIZATION", verificationActivity.isStandardAuthRequest());

									Utils.trackEvent("onScreenView", "register-enroll/verifyID/P2P/CodeSent~Enrollment Verify ID P2P Code Sent~view~register/enroll", verificationActivity, null);
								}
							}
						}
						else if (response.getResponse().hasAlerts())
						{
							// Alerts also remove any earlier stored SMS state, so no stale
							// enrollment can be resumed.
							prefs.remove("EnrollmentToken");
							prefs.remove("SMS_NUMBER_SPREFS_KEY");
							prefs.remove("SMS_LOGIN_ID_KEY");
							prefs.remove("SMS_PREMIUM_ENROLLMENT");
							prefs.remove("SMS_PROMO_CODE");
							prefs.remove("SMS_STANDARD_AUTHORIZATION");
							if (response.containsAlert("9651082"))
							{
								if (listener != null)
								{
									listener.showTooManyAttemptsDialog();
								}
							}
							else if (response.containsAlert("9651084"))
							{
								verificationActivity.showSessionTimeout(preValidationResponse.getCookieLifeTime());
							}
						}
					}
				}
				else
				{
					Utils.showToast(verificationActivity, R.string.SYSTEM_UNAVAILABLE);
				}
			}
		});
	}

	/**
	 * Ids 1, 2 and 3 select the missing-number, missing-code and incorrect-code dialogs; any other
	 * id shows nothing. Each dialog has a single OK button that only dismisses it.
	 */
	private void showDialog(final int pDialogId)
	{
		if (pDialogId == 1)
		{

			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(verificationActivity);
			alertBuilder.setTitle(R.string.dialog_enter_phone_number);
			alertBuilder.setMessage(R.string.dialog_phone_number_message);
			alertBuilder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
				}
			});
			alertBuilder.show();
		}
		else if (pDialogId == 2)
		{
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(verificationActivity);
			alertBuilder.setTitle(R.string.dialog_activation_code);
			alertBuilder.setMessage(R.string.dialog_enter_activation_code_message);
			alertBuilder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
				}
			});
			alertBuilder.show();
		}
		else if (pDialogId == 3)
		{
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(verificationActivity);
			alertBuilder.setTitle(R.string.dialog_incorrect_code);
			alertBuilder.setMessage(R.string.dialog_incorrect_code_message);
			alertBuilder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
				}
			});
			alertBuilder.show();
		}
	}

	/**
	 * No extra action is needed when the edit text shows its error popup.
	 */
	@Override
	public void onPopupShown(ClearableEditText clearableEditText)
	{

	}
}
