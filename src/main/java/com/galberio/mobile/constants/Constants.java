/*
 * Holds application-wide values as public static final fields: preference store names and keys,
 * intent and event tags, format strings for legal pages, country and language codes, and small
 * integer codes for servers, address types and registration steps. No field is computed or changed
 * at run time, and the class keeps no other state. Each int and String field here is a
 * compile-time constant, so javac copies its value into every class that reads it; after a value
 * changes, those classes must be recompiled or they keep the old value. Several fields share one
 * string, so an equal value alone cannot show which constant was meant.
 */
package com.galberio.mobile.constants;

/**
 * @see The master constants required by the entire application
 * 
 */

public class Constants {
    /**
     * Public no-argument constructor; an instance carries nothing because every field is static,
     * so the fields are read through the class name.
     */
    public Constants() {
    }

    /** Global constants are declared here */

    public static final int SESSION_EXPIRED = 322;

    public static final String LOGIN_FAILED = "LOGIN_FAIL";

    public static final String USER_ALLOWED_PUSH = "user_allowed_push";

    /** Constants for SharedPreferences */

    public static final String UPSMOBILE_PREF = "upsmobile_preferences";

    /**
     * Key for a login id in the preference store named by UPSMOBILE_PREF; renaming this or any
     * other key string leaves values already saved under the old string unread.
     */
    public static final String LOGIN_ID_KEY = "usrId";

    public static final String LOGIN_PWD_KEY = "password";

    /**
     * Plain text value rather than a key, unlike the two fields above it.
     */
    public static final String LOGIN_CLIENTID = "native";

    /** Encoding Type to use for string conversion */
    public static final String ENCODING = "utf-8";

    public static final String SPACE = " ";

    public static final String COMMA_SPACE = ", ";

    public static final String DASH = "-";

    public static final String EMPTY_STRING = "";
    
    public static final String BREAK = "<br\\>";

    public static final String NEWLINE = "\n";

    /**
     * Format pattern with two %s placeholders filled in argument order; String.format with fewer
     * than two arguments throws MissingFormatArgumentException, and extra arguments are ignored.
     */
    public static final String MYCHOICE_TERMS_URL = "http://www.parcel-service.example/content/"
            + "%s/%s/tracking/tracking/upsmychoice_termsofuse.html";

    /**
     * Same two-placeholder pattern as MYCHOICE_TERMS_URL; the two literals are joined by the
     * compiler into one constant string.
     */
    public static final String PRIVACY_URL = "http://www.parcel-service.example/content/" + "%s/%s/resources/ship/terms/privacy.html";

    /**
     * Also takes exactly two %s values, in the same order as the two patterns above.
     */
    public static final String UTA_URL = "http://www.parcel-service.example/content/" + "%s/%s/uta/legal.html";

    /** Constants related to MyChoice */
    public static final String TRACK_PACKAGE_PATH = "com.galberio.mobile.android.tracking";

    public static final String PREFERENCE_PACKAGE_PATH = "com.galberio.mobile.android.mychoice.preferences";

    public static final String DCO_PACKAGE_PATH = "com.galberio.mobile.android.DCO";

    public static final String PREFERENCES = "Preferences";

    /** Activity Types. */
    public static final String MYCHOICE = "myChoice"; 

    public static final String CLOSE_APP = "CLOSE_APP_COMMAND";

    public static final String PACKAGE_BUNDLE = "PACKAGE_BUNDLE";

    public static final String SECRET_KEY = "SecretPassword";

    public static final String HYBRID_ACTION = "HYBRID_ACTION";

    public static final String QUIZ = "quiz";

    public static final String REGISTRATION_ACTION = "REGISTRATION_ACTION";

    public static final String ENROLLMENT_ACTION = "ENROLLMENT_ACTION";

    public static final String ENROLL_TOKEN_SPREFS_KEY = "EnrollmentToken";

    public static final String SMS_NUMBER_SPREFS_KEY = "SMS_NUMBER_SPREFS_KEY";

    public static final String DISPLAY_PUSH_POPUP = "PushEnabledPopUp";

    public static final String LOGIN_BUNDLE = "LOGIN_BUNDLE";

    public static final String QUOTE = "Quote";

    public static final String SHIP = "Ship";

    public static final String TRACK = "Track";

    public static final int TRANSITION_TIME = 1500;
    
    /**
     * Upper bound for registration passwords, paired with REGISTRATION_PASSWORD_MIN_LENGTH (8);
     * any change must keep the minimum below this maximum of 26.
     */
    public static final int REGISTRATION_PASSWORD_MAX_LENGTH = 26;

    public static final int REGISTRATION_PASSWORD_MIN_LENGTH = 8;

    public static final int SECURITY_CODE_MAX_LENGTH = 9;

    public static final String DATA_CHANGED = "DATA_CHANGED";

    /** Identifies the Feedback Links Layout Message */
    public static final String FEEDBACK = "Feedback";

    /** Identifies the Locator Link Layout Message */
    public static final String LOCATOR = "Locator";

    /** Identifies the Social Link Layout Message */
    public static final String SOCIAL = "Social";

    public static final String RETRY_ACTION = "RETRY";

    /** Generic Connection Parameters */
    public static final int CONNECTION_TIMEOUT = 10000;

    /**
     * Shares the value "01" with SHIPMENT_ADDRESS_TYPE and
     * SyleRixConstants.MEDIA_TYPE_VOICE. Compare against the constant meant for the field,
     * since equal strings cannot tell them apart.
     */
    public static final String MEDIA_TYPE_ONE = "01";

    /**
     * Two-digit string "00"; under equals it does not match "0", so an incoming value must carry
     * the leading zero to match.
     */
    public static final String REGISTRATION_DO_NOT_NOTIFY = "00";

    /** Generic Configuration Parameters */
    public static final String LOC_KEY = "loc";

    /**
     * Name of a second preference store, separate from UPSMOBILE_PREF, so the same key string can
     * hold different values in each store.
     */
    public static final String UPSMOBILE_CONFIG_PREF = "upsmobile_config_preferences";

    public static final String WEBSERVICE_LICENSE_KEY = "WSLicenseKey";

    public static final String PLATFORM_KEY = "platform";

    public static final String APP_VERSION_KEY = "applicationVersionKey";

    public static final String APP_DOMAIN_KEY = "applicationDomainKey";

    public static final String SERVER_MODE_KEY = "serverModeKey";

    public static final String WEBTRENDS_ENABLED_KEY = "wtEnabledKey";

    public static final String WEBTRENDS_URL_KEY = "wtURLKey";

    public static final String PERMANENT_MENU_KEY_FIELD = "sHasPermanentMenuKey";

    public static final String UPSMOBILE_CONFIG_KEY = "upsmobile_config_key";

    public static final String GO_HOME_PAGE_EVENT = "go_home";
    
    public static final String MIME_TYPE = "text/html";
    
    public static final String KEEP_LOGGED_IN_KEY = "keepLoggedIn";

    /**
     * Country codes are upper-case two-letter strings and the language codes below are lower-case,
     * so equals is case-sensitive here: "us" does not match UNITED_STATES_COUNTRY_CODE.
     */
    public static final String CANADA_COUNTRY_CODE = "CA";

    public static final String UNITED_STATES_COUNTRY_CODE = "US";

    public static final String UNITED_KINGDOM_COUNTRY_CODE = "GB";

    public static final String GERMANY_COUNTRY_CODE = "DE";

    public static final String FRANCE_COUNTRY_CODE = "FR";

    public static final String ITALY_COUNTRY_CODE = "IT";
    
    public static final String EU_COUNTRY_CODE = "EU";

    public static final String LANGUAGE_CODE_FRENCH = "fr";

    public static final String LANGUAGE_CODE_GERMAN = "de";

    public static final String LANGUAGE_CODE_ENGLISH = "en";

    public static final String LANGUAGE_CODE_ITALIAN = "it";

    /**
     * Display names line up with the language codes above: "en" with English, "fr" with French,
     * "de" with German and "it" with Italian.
     */
    public static final String LANGUAGE_ENGLISH = "English";

    public static final String LANGUAGE_FRENCH = "French";

    public static final String LANGUAGE_GERMAN = "German";

    public static final String LANGUAGE_ITALIAN = "Italian";
    
    public static final String SMS_LOGIN_ID_KEY = "SMS_LOGIN_ID_KEY";
    
    public static final int PASSWORD_TYPE = 128;
    
    public static final String QUESTION_MARK = "?";

    public static final String PERIOD = ".";

    public static final int GINGERBREAD = 10;
    
    public static final int HONEYCOMB = 13;

    public static final String MYCHOICE_PREMIUM_UPSELL_PORTRAIT = "MYCHOICE_PREMIUM_UPSELL_PORTRAIT";
    
    public static final String MYCHOICE_PREMIUM_UPSELL_LANDSCAPE = "MYCHOICE_PREMIUM_UPSELL_LANDSCAPE";
    
    public static final String TRACK_SUMMARY_UPSELL_PORTRAIT = "TRACK_SUMMARY_UPSELL_PORTRAIT";
    
    public static final String TRACK_SUMMARY_UPSELL_LANDSCAPE = "TRACK_SUMMARY_UPSELL_LANDSCAPE";
    
    /**
     * Button ids 100 and 200 must stay distinct so that a single id picks one button.
     */
    public static final int ACTIVATION_CODE_BUTTON_ID = 100;
    
    public static final int IDENTITY_QUIZ_BUTTON_ID = 200;
    
	public static final String ANDROID = "Android";
	
	public static final String CALL_TO_ACTION_EVENT = "CALL_TO_ACTION";

	public static final String NICKNAME_CHANGED = "NICKNAME_CHANGED";	
	
    public static final String SHIPMENT_ADDRESS_TYPE = "01";
    
	public static final String UNKNOWN_PACKAGE_VERSION = "Unknown Version";
    
	/**
	 *  CustomLocale identifies the language/country parameter used in redirect URLs.
	 */
    public static final String CUSTOM_LOCALE = "customLocale";
    
    public static final int COLOR_FADE_TIME = 10000;
    
    public static final String DOB = "date_of_birth";
    
    public static final String CODE_DRAWABLE = "Code_";
    
	public static final String DEFAULT_DRAWABLE = "billing_info_voided";
    
	/**
	 * Ends in a slash, so appending a name such as DEFAULT_DRAWABLE gives the single string
	 * "drawable/billing_info_voided".
	 */
	public static final String DRAWABLE = "drawable/";

	/**
	 * Prefix placed before a status text; joined with TRACKING_DRAWABLE_NO_STATUS it reads
	 * "track_EMPTY".
	 */
	public static final String TRACK_DRAWABLE_PREFIX = "track_";

	public static final String TRACKING_DRAWABLE_NO_STATUS = "EMPTY";
	
	/**
	 * String "1", equal to other "1" success and yes codes in these classes, such as
	 * DCOConstants.VALUE_YES.
	 */
	public static final String SUCCESS = "1";
	
	public static final String GCM_REG_ID = "GCMRegID";
	
	public static final String GO_TO_GATED_PAGE = "go_to_gated_page";
	
	public static final String GO_TO_PIN_LETTER = "dob_to_pin_letter";
	
	public static final String GO_TO_GATED_PAGE_FROM_QUIZ = "go_to_gated_page_from_quiz";
	
	/**
	 * Submit and cancel are 1 and 2; the values must stay distinct so the two outcomes can be told
	 * apart.
	 */
	public static final int DCO_ACTIVITY_SUBMIT = 1;
    
    public static final int DCO_ACTIVITY_CANCEL = 2;

    public static final String PRIVACY_BUTTON = "privacy_button_"; 
    
    public static final String GOOGLE_CLOUD_MESSAGE_REGISTER_EVENT = "gcm_registration_event";
    
    /**
     * Compared as text, so only the exact string "0.00" matches; "0" or "0.0" would not, even
     * though they are the same number.
     */
    public static final String FREE_COST = "0.00";
    
    public static final String FREE = "Free";
    
    public static final int SHIP_TAB_TIMEOUT = -30;
  
  public final static String UPDATED_UTA_ACTION = "UPDATED_UTA_ACTION";
  public final static String UPDATED_MYCHOICE_ACTION = "UPDATED_MYCHOICE_ACTION";
  
  public final static String TIME_CACHE_LAST_PURGED = "time_cache_last_purged";
  public final static int DEFAULT_KEY = 0;  	
  public final static int CONFIG_KEY = 82807;
  /**
   * Server modes use 0 to 3, but UAT_SERVER2 (3) is declared before UAT_SERVER (2); a new mode
   * needs a value outside 0..3 to stay distinct.
   */
  public static final int DEFAULT_SERVER = 0;
  public static final int PRODUCTION_SERVER = 1;
  public static final int UAT_SERVER2 = 3;
  public static final int UAT_SERVER = 2;
  /**
   * Counts days; converting to milliseconds gives 30 × 86,400,000 = 2,592,000,000, which is more
   * than Integer.MAX_VALUE (2,147,483,647), so that product must be computed as a long.
   */
  public final static int DEFAULT_CACHE_EXPIRED_DAYS = 30;
  
  /** Different address types. */
  public static final int ADDRESSTYPE_ADDRESSBOOK = 1;

  /**
   * Address types are 1 and 2, and the profile payment kinds below are 900 and 901; each group
   * must keep its values distinct.
   */
  public static final int ADDRESSTYPE_NEWADDRESS = 2;
  
  public final static int ENROLL_SUBSCRIPTION_FEE = 1001;
  
  public final static int PROFILE_CREDIT_CARD = 900;
  
  public final static int PROFILE_UPS_ACCOUNT = 901;
  
  public static final String DRAWVIEW_COUNTER = "DRAWVIEW_COUNTER";
  
  public static final String FACEBOOK_LOGGED_IN = "FacebookLoggedIn";
    
  /** The registration process steps. */
  public static final int ENTER_PHONE_NUMBER = 1;

  /**
   * Registration steps are numbered 1 to 4 in declaration order, with INCORRECT_ACTIVATION_CODE
   * (3) between code entry (2) and date of birth (4).
   */
  public static final int ENTER_ACTIVATION_CODE = 2;

  public static final int INCORRECT_ACTIVATION_CODE = 3;

  public static final int ENTER_DOB = 4;

}
