/*
 * Links a Facebook-signed-in user to an account by submitting an account ID and password, or sends
 * the user on to registration. setupViews greets the user from the cached Facebook profile or an
 * async profile request. It also validates the two fields and submits them through the web service
 * handler's verifyAccess, whose result arrives in onAuthResponse. onAuthResponse picks a path from
 * the response code, error code and login flags: finish login and check choice access, show a new
 * password form, redirect to enrollment, refresh the session and retry, or show an error. The
 * HYBRID_ENROLLMENT and PREMIUM_MC_ENROLL arguments choose the registration target and are passed
 * on to it.
 */
package com.galberio.mobile.android.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.facebook.widget.ProfilePictureView;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.LinkConfirmationFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.mychoice.MyChoiceAvailabilityActivity;
import com.galberio.mobile.android.registration.RegistrationActivity;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseCheckUserMCAccessResponse;
import com.galberio.mobile.webservices.enrollment.request.CheckUserMCAccessRequest;
import com.galberio.mobile.webservices.enrollment.response.CheckUserMCAccessResponse;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.util.ArrayList;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.common.LoginRequestObject;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.android.util.Utils;
import unnamed.RequestStatusTask;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class LinkLoginsFragment extends UPSFragment implements RequestStatusTask.RequestStatusCallback {

	private ProfilePictureView profilePicture;
	/**
	 * Set when the link button is tapped and reused by onAuthResponse for the new password form.
	 */
	private String username;

	private TextView userNameText;
	private Button linkButton;

	private View footerView;

	private TextView registerText;	
	private Bundle arguments;
	
	private ClearableEditText usernameField;
	private ClearableEditText passwordField;

	/**
	 * Read from the arguments after setupViews runs; the register listener reads it at tap time,
	 * so it sees the argument value.
	 */
	private boolean hybridEnrollment;
	private boolean premiumMcEnroll;
	
	private ViewFlipper hasIdFlipper;

	/**
	 * A first name of Sam yields Hi, Sam!
	 */
	String greetingFormat = "Hi, %s!";
	private TextView hasIdText;
	private TextView acknowledgeText;

	/**
	 * Default Constructor
	 */
	public LinkLoginsFragment() {
		profilePicture = null;
		userNameText = null;
		linkButton = null;
		footerView = null;
		registerText = null;
		hasIdText = null;
		hasIdFlipper = null;
		acknowledgeText = null;
		usernameField = null;
		passwordField = null;
		arguments = null;
		hybridEnrollment = false;
		premiumMcEnroll = false;
		baseTag = "Link Login ";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.link_login_view, container, false);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Arguments are captured at attach time and read once the view exists.
		arguments = getArguments();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Views are bound before setupAgreement, which writes into acknowledgeText found here.
		setupViews();

		if(arguments != null){
			hybridEnrollment = arguments.getBoolean("HYBRID_ENROLLMENT");
			premiumMcEnroll = arguments.getBoolean("PREMIUM_MC_ENROLL");
		}

		setupAgreement();
	}

	/**
	 * Find the views and add the behaviour
	 */
	private void setupViews(){

		profilePicture = (ProfilePictureView) getView().findViewById(R.id.imgUserImage);
		userNameText = (TextView) getView().findViewById(R.id.txtUserName);
		acknowledgeText = (TextView) getView().findViewById(R.id.txtAcknowledge);

		usernameField = (ClearableEditText) getView().findViewById(R.id.username);
		usernameField.setTextWatcher(new TextWatcher() {
			public void afterTextChanged(Editable editable) {
				if (!Utils.isNullOrEmpty(editable.toString())) {
					usernameField.clearError();
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});

		passwordField = (ClearableEditText) getView().findViewById(R.id.password);
		passwordField.setTextWatcher(new TextWatcher() {
			public void afterTextChanged(Editable editable) {
				if (!Utils.isNullOrEmpty(editable.toString())) {
					passwordField.clearError();
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		footerView = getView().findViewById(R.id.selectFooter);
		linkButton = (Button) getView().findViewById(R.id.btnLinkUser);
		registerText = (TextView) getView().findViewById(R.id.btnRegister);

		// A cached profile is used directly. Otherwise a me request runs on the active Facebook
		// session; a non-null user is cached in AppValues and fills the same two views.
		if(AppValues.facebookUser != null){
			profilePicture.setProfileId(AppValues.facebookUser.getId());
			userNameText.setText(String.format(greetingFormat, AppValues.facebookUser.getFirstName()));
		}else{
			Request request = Request.newMeRequest(Session.getActiveSession(), new Request.GraphUserCallback() {

				@Override
				public void onCompleted(GraphUser user, Response response) {
					if (user != null) {
						AppValues.facebookUser = user;
						// Set the id for the ProfilePictureView
						// view that in turn displays the profile picture.
						profilePicture.setProfileId(AppValues.facebookUser.getId());
						userNameText.setText(String.format(greetingFormat, AppValues.facebookUser.getFirstName()));
					}
				}
			});
			// The request runs asynchronously, so the greeting appears when it completes.
			request.executeAsync();
		}

		// Link button listener
		linkButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				username = usernameField.getText().toString();
				String password = passwordField.getText().toString();
				boolean hasError = false;
				
				// Both fields are checked so each empty one gets its own error before the single
				// toast.
				if (Utils.isNullOrEmpty(username)) {
		            usernameField.showError(getString(R.string.login_user_id_required), null);
		            hasError = true;
				}

				if (Utils.isNullOrEmpty(password)) {
		            passwordField.showError(getString(R.string.login_password_required), null);
		            hasError = true;
				}

				if(hasError){
					Utils.showToast(activity, R.string.missing_required_fields_toast_text);
				}else{
					LoginUtils.openSocialShare();
					// The login request carries the application base URL as its domain, the typed
					// credentials and the activity.
					LoginRequestObject request = new LoginRequestObject();
					request.setDomain(UPSMobileApplicationData.getInstance().getBaseUrl());
					request.setUsername(username);
					request.setPassword(password);
					request.setActivity(activity);

					// verifyAccess reports back through LoginCallback, which hands the result to
					// onAuthResponse.
					activity.getWebServiceHandler().verifyAccess(request, new WebServiceHandlerFragment.LoginCallback() {
						@Override
						public void onLoginResult(LoginResponseObject response) {
							onAuthResponse(response);
						}
					});
				}
			}
		});


		//Register button listener
		registerText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = null;

				// Hybrid enrollment opens the availability screen, otherwise standard
				// registration. The application data's online flag is set to the same value.
				if(hybridEnrollment){
					intent = new Intent(activity, MyChoiceAvailabilityActivity.class);
				}else{
					intent = new Intent(activity, RegistrationActivity.class);
				}
				UPSMobileApplicationData.getInstance().setOnline(hybridEnrollment);
				// The locale country and both enrollment flags travel as extras, and
				// FACEBOOK_REGISTRATION is always true here.
				intent.putExtra("ENROLLMENT_COUNTRY", AppValues.getLocale(activity).getCountry());
				intent.putExtra("FACEBOOK_REGISTRATION", true);
				intent.putExtra("HYBRID_ENROLLMENT", hybridEnrollment);
				intent.putExtra("PREMIUM_MC_ENROLL", premiumMcEnroll);
				activity.startActivityForResult(intent, 2000);
			}
		});
		
		// A failure while registering as the current fragment is printed, and the rest of the
		// setup still runs.
		try {
			if(activity!=null){
				activity.setCurrentFragment(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		hasIdText = (TextView)getView().findViewById(R.id.txtHasId);
		hasIdFlipper = (ViewFlipper)getView().findViewById(R.id.vfHasMyUPSId);
		hasIdText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Show the user ID content and actions
				hasIdFlipper.setDisplayedChild(1);
				footerView.setVisibility(View.VISIBLE);
			}
		});

		// For a user already logged in, the username is prefilled and locked and focus moves to
		// the password. Registration is hidden, and the ID pane and footer show at once.
		if(AppValues.loggedIn){
			usernameField.setText(UsernameToken.getUserName());
			usernameField.setEditable(false);
			passwordField.requestFocus();
			registerText.setVisibility(View.GONE);
			hasIdFlipper.setDisplayedChild(1);
			footerView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Callback from the login response
	 * @param response
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void onAuthResponse(LoginResponseObject response){
		// A null response is ignored.
		if (response != null) {
			

			// Success needs an acceptable code and applyLoginResultFlags returning false. An
			// acceptable response for which it returns true fails this test and goes on to the
			// later branches, where, unless its code is 9, applyLoginResultFlags is evaluated a
			// second time.
			if(LoginUtils.isAcceptableCode(response.getResponseCode()) && !LoginUtils.applyLoginResultFlags(response)){

				Utils.handleLoginSuccess((Context) activity);

				// Unless the choice check is skipped, an existing user session goes straight to
				// the call to action; otherwise the locale country decides whether access is
				// checked.
				if (!AppValues.skipMyChoiceCheck) { 
					if (activity.hasUserSession()) {
						handleCallToAction();					
					} else {
						ArrayList<String> allowedCountries = UPSMobileApplicationData.getStringList();
						// A non-null allow list lacking the locale country shows the link
						// confirmation at once; a null list or a listed country goes to the access
						// check. With the list US, CA and country DE the confirmation shows; with
						// US the service is asked.
						if (allowedCountries != null && !allowedCountries.contains(AppValues.getLocale(activity).getCountry())) {
							showLinkConfirmation();
						} else {
							// The session flag is lowered before the check and raised only on a
							// positive answer.
							applicationData.setSessionFlag(false);
							MCELocale mceLocale = new MCELocale();
							mceLocale.setCountry(AppValues.getLocale(activity).getCountry());
							mceLocale.setLanguage(AppValues.getLocale(activity).getLanguage());

							CheckUserMCAccessRequest checkMCEnrollRequest = new CheckUserMCAccessRequest();
							checkMCEnrollRequest.setLocale(mceLocale);
							checkMCEnrollRequest.setRequestCountry(mceLocale.getCountry());
							WebServiceRequestObject mceRequest = new WebServiceRequestObject(checkMCEnrollRequest, AppValues.wsDomain,
									"MCEnrollment", "http://schemas.example/XMLSchema/XOLTWS/MCEnrollment/v1.0");
							// The parser builds a CheckUserMCAccessResponse, which the callback
							// casts the reply to.
							mceRequest.setParser(ParseCheckUserMCAccessResponse.getInstance());
							activity.getWebServiceHandler().queueRequest(mceRequest, new WebServiceHandlerFragment.ResponseCallback() {

								@Override
								public void onWebServiceResponse(WebServiceResponse mceService) {
									// A null reply, a fault or a finishing activity ends the flow
									// with no flag change, confirmation or broadcast.
									if (mceService != null && !mceService.isFaultResponse() && !activity.isFinishing()) {
										CheckUserMCAccessResponse resp = (CheckUserMCAccessResponse) mceService;
										// Access needs application data, the service's access
										// indicator and the choice feature enabled. Anything else
										// shows the confirmation, and both outcomes broadcast the
										// login status.
										if (applicationData != null && resp.isAccessMyChoiceIndicator() && Utils.isMyChoiceEnabled((Context) activity)) {
											applicationData.setSessionFlag(true);
										} else {
											showLinkConfirmation();
										}
										LoginUtils.broadcastLoginStatus(activity);
									}
								}
							});
						}
					}
				} else {
					// With the check skipped, the status is broadcast and the success toast shown
					// before any call to action.
					LoginUtils.broadcastLoginStatus(activity);
					Utils.showToast(activity, R.string.link_successful_message);
					if (activity.hasUserSession()) {
						handleCallToAction();
					}
				}
			}else if(response.getResponseCode() == 9){
				
				// Code 9 adds a new password form to the login container for the username entered
				// at the last tap.
				NewPasswordFragment forgot = new NewPasswordFragment(username, false);
				activity.addFragment(forgot, R.id.loginFragmentContainer, false, true);
				
			}else if(LoginUtils.applyLoginResultFlags(response)){
				LoginUtils.showEnrollmentRedirectDialog(activity);

			}else if(!Utils.isNullOrEmpty(response.getErrorCode())){

				if(response.getErrorCode().equals("250002")) {

					// For this error code the session id is cleared and an open Facebook session
					// is kept in AppBase before checkSession runs with this fragment.
					AppBase.setSessionId("");
					if (Session.getActiveSession() != null && Session.getActiveSession().getState() == SessionState.OPENED) {
						AppBase.facebookSession = Session.getActiveSession();
					} 

					activity.getWebServiceHandler().checkSession(this, new WebServiceHandlerFragment.LoginCallback() {

						@Override
						public void onLoginResult(LoginResponseObject response) {
							if (response != null) {

								// An acceptable result re-enters onAuthResponse. Code 20, while
								// this type is still the current fragment, taps the link button
								// again and resends the current field values.
								if(LoginUtils.isAcceptableCode(response.getResponseCode())){
									onAuthResponse(response);

								}else if(response.getResponseCode() == 20 && 
										(activity.getCurrentFragment() instanceof LinkLoginsFragment)){
									linkButton.performClick();
								}
							}
						}
					});
				}else{
					// Any other error code shows the response's error message as a toast.
					Utils.showToast(activity, response.getErrorMessage());
				}
			}else{
				// Without an error code, the response code alone picks the error dialog.
				LoginUtils.createErrorDialog(response.getResponseCode(), activity, null);
			}
		}
	}


	private void showLinkConfirmation() {
		LinkConfirmationFragment linkConfirmation = new LinkConfirmationFragment();
		Bundle args = new Bundle();
		// The confirmation gets the success message and LINK_IDS set true, and the keyboard is
		// hidden before it is shown in the login container.
		args.putString("MESSAGE", getString(R.string.link_successful_message));
		args.putBoolean("LINK_IDS", true);
		linkConfirmation.setArguments(args);
		activity.hideSoftInput();
		activity.showFragmentInContainer(linkConfirmation, R.id.loginFragmentContainer);
	}
	
	private void setupAgreement(){

		// The agreement link is an HTML anchor padded by spaces and inserted into the
		// priorUTAagreement string. The link movement method makes it tappable, and formatHtml
		// renders the result.
		String urlString = String.format(" <a href=\"%s\">%s</a> ", Utils.getUTAUrl(activity), activity.getString(R.string.technology_agreement));
		String formatted = String.format(activity.getString(R.string.priorUTAagreement), urlString);
		acknowledgeText.setMovementMethod(LinkMovementMethod.getInstance());
		acknowledgeText.setText(Utils.formatHtml(formatted, activity, null, true));
	}
}
