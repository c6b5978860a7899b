package com.galberio.mobile.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.CookieManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.Session;
import com.facebook.SessionState;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.EmailVerificationActivity;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.android.login.LoginMainActivity;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.login.parse.ParseLoginSubmitPasswordResponse;
import com.galberio.mobile.webservices.login.parse.ParseLoginWithSignedResponse;
import com.galberio.mobile.webservices.login.type.LoginResponse;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import unnamed.SessionListener;
import unnamed.SoapTransport;

/**
 * The sign-in of the older screens: the Login web service's calls (password, Facebook token,
 * session token, linking a Facebook login to an account), the reading of their response codes,
 * and the session state that follows a sign-in.
 *
 * Response codes, as the screens branch on them: 0 signed in; 31 signed in with the e-mail address
 * still to verify (the follow-up opens the verification screen); 9 a new password is needed;
 * 10 the service could not answer, try again; 20 the Facebook login is not linked to an account yet.
 */
public final class LoginUtils {

	public static final int CODE_SUCCESS = 0;
	public static final int CODE_NEW_PASSWORD = 9;
	public static final int CODE_TRY_AGAIN = 10;
	public static final int CODE_NOT_LINKED = 20;
	public static final int CODE_VERIFY_EMAIL = 31;

	static final String LOGIN_SCHEMA = "http://www.galberio.com/XMLSchema/XOLTWS/Login/v1.1";

	/** A Facebook share waits for the sign-in that LinkLoginsFragment starts. */
	static boolean socialSharePending = false;

	private LoginUtils() {
	}

	/** Signs in with a user id and password; null when the service did not answer. */
	public static LoginResponseObject logIn(String domain, String userName, String password, boolean changePassword,
			Context context) {
		// A password sign-in carries the credentials, not the token of an earlier session.
		UsernameToken.clearSession();
		UsernameToken.setUsername(userName);
		UsernameToken.setPassword(password);
		String body = SoapHelper.element("login", "ChangePassword", changePassword ? "1" : "");
		LoginResponseObject result = send(context, domain, "LoginSubmitPasswordRequest", body, false);
		if (result == null || !isLoginSuccessful(result.getResponseCode())) {
			UsernameToken.resetValues();
		}
		return result;
	}

	public static LoginResponseObject login(String domain, String userName, String password, boolean changePassword,
			Context context) {
		return logIn(domain, userName, password, changePassword, context);
	}

	/** Signs in with the access token of a Facebook session. */
	public static LoginResponseObject loginwithFacebookToken(String accessToken, Context context) {
		return send(context, "", "LoginWithSignedRequest", SoapHelper.element("login", "AccessToken", accessToken), true);
	}

	public static LoginResponseObject loginWithAccessToken(String accessToken, Context context) {
		return loginwithFacebookToken(accessToken, context);
	}

	/** Signs in again with the session token of an earlier sign-in. */
	public static LoginResponseObject loginwithSessionToken(String sessionToken, Context context) {
		return send(context, "", "LoginWithSignedRequest", SoapHelper.element("login", "SessionToken", sessionToken),
				true);
	}

	/** Links the active Facebook login to the account of the user id and password. */
	public static LoginResponseObject linkToUPSAccount(String userName, String password, Context context) {
		UsernameToken.setUsername(userName);
		UsernameToken.setPassword(password);
		String token = AppBase.facebookSession != null ? AppBase.facebookSession.getAccessToken() : "";
		return send(context, "", "LoginSubmitPasswordRequest", SoapHelper.element("login", "AccessToken", token), false);
	}

	/** Replaces the password of the user id that a sign-in asked a new password for. */
	public static LoginResponseObject changePassword(unnamed.AuthenticationRequest request) {
		UsernameToken.setUsername(request.getUserId());
		String body = SoapHelper.element("login", "UserID", request.getUserId())
				+ SoapHelper.element("login", "NewPassword", request.getNewPassword())
				+ SoapHelper.element("login", "Locale", request.getLocale());
		StringBuilder xml = new StringBuilder(SoapHelper.buildSoapHeader(LOGIN_SCHEMA, "login"));
		xml.append("<soapenv:Body><login:LoginChangePasswordRequest>").append(new Request().buildRequestXML())
				.append(body).append("</login:LoginChangePasswordRequest></soapenv:Body></soapenv:Envelope>");
		String answer = SoapTransport.send(xml.toString(), AppValues.wsDomain, "Login", LOGIN_SCHEMA,
				SoapTransport.DEFAULT_TIMEOUT, false);
		if (Utils.isNullOrEmpty(answer)) {
			return null;
		}
		com.galberio.mobile.webservices.login.response.LoginChangePasswordResponse r = com.galberio.mobile.webservices.login.parse.ParseLoginChangePasswordResponse
				.parseResponse(answer);
		return toResult(request.getContext(), r, r == null ? null : r.getLoginResponse());
	}

	private static LoginResponseObject send(Context context, String domain, String operation, String body,
			boolean signed) {
		StringBuilder xml = new StringBuilder(SoapHelper.buildSoapHeader(LOGIN_SCHEMA, "login"));
		xml.append("<soapenv:Body><login:").append(operation).append(">");
		xml.append(new Request().buildRequestXML()).append(body);
		xml.append("</login:").append(operation).append("></soapenv:Body></soapenv:Envelope>");
		String gateway = Utils.isNullOrEmpty(domain) ? AppValues.wsDomain : domain;
		String answer = SoapTransport.send(xml.toString(), gateway, "Login", LOGIN_SCHEMA, SoapTransport.DEFAULT_TIMEOUT,
				false);
		if (Utils.isNullOrEmpty(answer)) {
			return null;
		}
		WebServiceResponse response;
		LoginResponse login;
		if (signed) {
			com.galberio.mobile.webservices.login.response.LoginWithSignedResponse r = ParseLoginWithSignedResponse
					.parseResponse(answer);
			response = r;
			login = r == null ? null : r.getLoginResponse();
		} else {
			com.galberio.mobile.webservices.login.response.LoginSubmitPasswordResponse r = ParseLoginSubmitPasswordResponse
					.parseResponse(answer);
			response = r;
			login = r == null ? null : r.getLoginResponse();
		}
		return toResult(context, response, login);
	}

	/** The screens' view of a parsed answer: a fault's code and message, or the response code. */
	static LoginResponseObject toResult(Context context, WebServiceResponse response, LoginResponse login) {
		if (response == null) {
			return null;
		}
		LoginResponseObject result = new LoginResponseObject();
		if (response.isFaultResponse()) {
			ErrorUtils.getLoginError(context, response.getError().getErrorDetails(), result);
			if (!result.isFaultResponse() && !response.getError().getErrorDetails().isEmpty()) {
				result.setErrorCode(response.getError().getErrorDetails().get(0).getPrimaryErrorCode().getCode());
				result.setErrorMessage(context.getString(R.string.SYSTEM_UNAVAILABLE));
			}
			return result;
		}
		try {
			result.setResponseCode(Integer.parseInt(login.getResponseCode().getCode().trim()));
		} catch (NumberFormatException e) {
			result.setResponseCode(CODE_TRY_AGAIN);
		}
		if (!Utils.isNullOrEmpty(login.getAuthenticationToken())) {
			UsernameToken.setSessionToken(login.getAuthenticationToken());
		}
		if (result.getResponseCode() == CODE_NEW_PASSWORD) {
			result.setNewPasswordInfo(login.getCorrectCaseUserID());
		}
		return result;
	}

	public static boolean isLoginSuccessful(int code) {
		return code == CODE_SUCCESS || code == CODE_VERIFY_EMAIL;
	}

	public static boolean loginSuccessful(int code) {
		return isLoginSuccessful(code);
	}

	public static boolean isAcceptableCode(int code) {
		return isLoginSuccessful(code);
	}

	public static boolean isSuccessStatus(int code) {
		return isLoginSuccessful(code);
	}

	/** An unlinked Facebook login goes back to the caller, which offers the linking screen. */
	public static boolean isPassThroughResponse(LoginResponseObject response) {
		return response != null && !response.isFaultResponse() && response.getResponseCode() == CODE_NOT_LINKED;
	}

	/** Signed in, with the e-mail address still to verify. */
	public static boolean requiresFollowUp(LoginResponseObject response) {
		return response != null && !response.isFaultResponse() && response.getResponseCode() == CODE_VERIFY_EMAIL;
	}

	public static void startFollowUp(Activity activity) {
		activity.startActivity(new Intent(activity, EmailVerificationActivity.class));
	}

	/** No answer, or a fault that ended the session. */
	public static boolean requiresLogin(LoginResponseObject response) {
		return response == null || "250002".equals(response.getErrorCode());
	}

	public static void redirectToLogin(AppBase activity) {
		activity.redirectToLogin();
		activity.startActivity(new Intent(activity, LoginMainActivity.class));
	}

	/**
	 * Sets the login flags from a sign-in's answer. True when the account is signed in but its
	 * MyChoice enrollment still waits, so the caller offers the enrollment instead.
	 */
	public static boolean applyLoginResultFlags(LoginResponseObject response) {
		if (response == null || !isLoginSuccessful(response.getResponseCode())) {
			return false;
		}
		AppValues.loggedIn = true;
		AppValues.sessionValid = true;
		return AppValues.enrollmentPending;
	}

	public static void showEnrollmentRedirectDialog(final AppBase activity) {
		new AlertDialog.Builder(activity).setMessage(R.string.SYSTEM_UNAVAILABLE)
				.setPositiveButton(R.string.close_button_text, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						activity.startEnrollment(null);
					}
				}).create().show();
	}

	public static String getLoginErrorMessage(Context context, int code) {
		return getErrorMessage(context, code);
	}

	/** The message of a failed sign-in's code; "" for the codes that the screens handle themselves. */
	public static String getErrorMessage(Context context, int code) {
		if (isLoginSuccessful(code) || code == CODE_NEW_PASSWORD || code == CODE_NOT_LINKED) {
			return "";
		}
		return context.getString(R.string.SYSTEM_UNAVAILABLE);
	}

	public static Dialog createErrorDialog(int code, Context context, DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(context).setMessage(getErrorMessage(context, code))
				.setPositiveButton(R.string.close_button_text, listener).create();
	}

	public static Dialog createErrorDialog(LoginResponseObject response, Context context,
			DialogInterface.OnClickListener listener) {
		return response.isFaultResponse() ? createResponseDialog(response, context, listener)
				: createErrorDialog(response.getResponseCode(), context, listener);
	}

	/** A fault's own message. */
	public static Dialog createResponseDialog(LoginResponseObject response, Context context,
			DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(context).setMessage(response.getErrorMessage())
				.setPositiveButton(R.string.close_button_text, listener).create();
	}

	public static Dialog getLoginErrorDialog(LoginResponseObject response, Context context,
			DialogInterface.OnClickListener listener) {
		String message = response.isFaultResponse() ? response.getErrorMessage()
				: getErrorMessage(context, response.getResponseCode());
		if (Utils.isNullOrEmpty(message)) {
			return null;
		}
		return new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(R.string.close_button_text, listener).create();
	}

	/** Tells the screens that listen for "LOGIN_SERVICE_EVENT" that the login state changed. */
	public static void broadcastLoginStatus(Context context) {
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("LOGIN_SERVICE_EVENT"));
	}

	public static void broadcastLoginSucessMessage(Context context) {
		broadcastLoginStatus(context);
	}

	public static void updateLoginState(AppBase activity) {
		if (AppValues.loggedIn) {
			setSessionCookies(UPSMobileApplicationData.getInstance().getBaseUrl());
		}
		broadcastLoginStatus(activity);
	}

	/** After a Facebook sign-in: the session is live and the screens hear of it. */
	public static void completeLogin(AppBase activity) {
		AppValues.loggedIn = true;
		AppValues.sessionValid = true;
		updateLoginState(activity);
		if (socialSharePending) {
			socialSharePending = false;
			activity.startActivity(new Intent(activity,
					com.galberio.mobile.android.social.FacebookMediaShareActivity.class));
		}
	}

	/** Keeps the cookies of the signed-in session, so AppBase.restoreCookies can set them again. */
	public static void setSessionCookies(String baseUrl) {
		try {
			String cookies = CookieManager.getInstance().getCookie(baseUrl);
			AppValues.sessionCookies = Utils.isNullOrEmpty(cookies) ? null : cookies.split(";\\s*");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateMyChoiceStatus(Context context) {
		AppValues.hasMyChoice = AppValues.enrollmentList != null && !AppValues.enrollmentList.isEmpty();
	}

	public static void checkMyChoiceEligiblity(Context context) {
		updateMyChoiceStatus(context);
	}

	/** Forgets the credentials and session of an earlier sign-in before a new one. */
	public static void clearLoginData() {
		UsernameToken.resetValues();
		AppValues.loggedIn = false;
		AppValues.facebookLogin = false;
	}

	/** The session check starts from no session. */
	public static void prepareSessionCheck() {
		AppValues.sessionValid = false;
	}

	/** Marks the Facebook share to open once the sign-in completes. */
	public static void openSocialShare() {
		socialSharePending = true;
	}

	public static void openFacebookSession(Activity activity, final SessionListener listener) {
		Session.openActiveSession(activity, true, new Session.StatusCallback() {
			@Override
			public void call(Session session, SessionState state, Exception exception) {
				if (session.isOpened()) {
					AppBase.facebookSession = session;
					listener.onSessionOpened();
				}
			}
		});
	}

	public static void openFacebookSession(Activity activity, UPSFragment fragment, SessionListener listener) {
		openFacebookSession(activity, listener);
	}

	public static void closeFacebookSession() {
		Session session = Session.getActiveSession();
		if (session != null) {
			session.closeAndClearTokenInformation();
		}
		AppBase.facebookSession = null;
	}
}
