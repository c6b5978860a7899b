package com.galberio.mobile.constants;

import android.content.Context;

import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentSummary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The settings and session values of the older View-based screens, one set for the process: the
 * web-service domain, the chosen locale, the device's ids, the sign-in state, and the MyChoice
 * enrollment state and feature flags. The addresses are settings: they start from the app's base
 * address (app.support.AppConfig.baseUrl, which a run or a test points at this machine), and the
 * start-up sets wsDomain again from its string resources.
 */
public final class AppValues {

	private AppValues() {
	}

	/** The app's package, whose signatures and version the about and debug screens read. */
	public static final String APP_NAME = "com.galberio.mobile.android";

	// ---------------- web-service addresses and request parameters ----------------

	/** The gateway of the SOAP and JSON services (tracking, DCO, MyChoice enrollment ...). */
	public static String wsDomain = app.support.AppConfig.baseUrl + "rest/";
	/** The locator service. */
	public static String locatorUrl = app.support.AppConfig.baseUrl + "locator/";
	/** The platform parameters that the web pages take ("client=android&..."). */
	public static String platformString = "";
	/** Where the ship and quote pages return to, read from their cookies. */
	public static String shipBackURL = "";
	public static String quoteBackURL = "";
	public static boolean quoteBackURLSpecified;
	public static String csrfToken = "";
	public static String apiKey = "";

	// ---------------- locale ----------------

	/** The chosen locale as the services take it, "en_US". */
	public static String localeString = "en_US";
	/** The chosen locale. */
	public static Locale locale = Locale.US;
	public static boolean eulaLangOption;
	/** Today as yyyyMMdd, the key of the delivery planner's days. */
	public static String todayDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());

	// ---------------- device and app ----------------

	public static String deviceID = "";
	public static String deviceIdOverride = "";
	public static String deviceBlackbox = "";
	public static String GCMRegID = "";
	public static String appVersion = "";
	public static int androidVersion;
	public static boolean offline;
	public static boolean showLanguageSelector;

	// ---------------- session ----------------

	public static boolean loggedIn;
	public static String userName = "";
	public static boolean autoLogin;
	public static boolean keepLogin;
	public static boolean rememberMe;
	public static boolean loginRequired;
	public static boolean suppressLogin;
	public static boolean sessionActive;
	public static boolean sessionValid;
	public static boolean sessionFlag;
	public static boolean profileFlag;
	public static boolean accountFlag;
	public static boolean profileAvailable;
	public static boolean registrationFlow;
	public static boolean registrationSuccess;
	public static boolean skipRegistrationConfirmation;
	public static boolean finishRegistration;
	public static boolean callToActionActive;
	public static boolean logoutRequested;
	public static boolean exitPending;
	public static String sessionData = "";
	public static String accountData = "";
	public static String[] sessionCookies;
	public static Calendar lastLoginTime;
	public static String iobBox = "";

	// ---------------- social sign-in ----------------

	public static boolean facebookLogin;
	public static boolean facebookLinked;
	/** The signed-in Facebook user, kept for the screens that greet the user or fill in a form. */
	public static com.facebook.model.GraphUser facebookUser;
	public static boolean disableFacebook;
	public static boolean socialShareDisabled;

	// ---------------- MyChoice and features ----------------

	public static boolean myChoiceEnabled;
	/** True while the signed-in user has MyChoice enrollments. */
	public static boolean hasMyChoice;
	public static boolean isPremiumUser;
	public static boolean skipMyChoiceCheck;
	public static boolean enrollmentEnabled;
	public static boolean newHybridEnrollmentEnabled;
	public static boolean enrollmentPending;
	public static boolean enrollmentConfirmed;
	public static boolean enrollmentComplete;
	public static ArrayList<EnrollmentSummary> enrollmentList;
	public static boolean surePostEnabled;
	public static boolean deliveryWindowEnabled;
	public static boolean deliveryPlannerEnabled;
	public static boolean addressEnabled;

	/**
	 * The chosen locale ("fr_CA" gives language fr, country CA); the context's own locale while
	 * none is chosen.
	 */
	/** The address an enrollment starts from where none is typed yet: the country of the app's locale. */
	public static Address getDefaultAddress(Context context) {
		Address address = new Address();
		address.setCountry(getLocale(context).getCountry());
		return address;
	}

	public static Locale getLocale(Context context) {
		if (localeString == null || localeString.length() == 0) {
			return context.getResources().getConfiguration().locale;
		}
		String[] parts = localeString.split("[_-]");
		return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
	}

	/** The chosen locale written as the services take it, "en_US". */
	public static String getLocaleString(Context context) {
		return getLocale(context).toString();
	}
}
