/*
 * Names string codes for phone region, send-by channels, alert types, delivery preferences, UAP
 * status and vacation choices. Every value is text and many groups reuse the same digits, so a
 * code only has meaning together with the field it came from.
 */
package com.galberio.mobile.constants;

public class PreferencesConstants {

    //Indicates that the phone is a Us phone number
    public static final String US_PHONE_CODE = "1";

    /**
     * Shares the value 1 with US_PHONE_CODE and START_INDEX, but each keeps its own meaning.
     */
    public static final String SERVICE_TYPE_OPT_IN = "1";

    public static final String START_INDEX = "1";

    //Send By constants - Notification Preference: Voice, Email, PUSH & SMS
    public static final String SEND_BY_CODE_VOICE = "01";
    /**
     * Send-by codes are not consecutive: 01, 04, 05 and 12 are the only values defined.
     */
    public static final String SEND_BY_CODE_EMAIL = "04";
    public static final String SEND_BY_CODE_ANDROID_PUSH = "05";
    public static final String SEND_BY_CODE_SMS = "12";

    //Alert codes
    //default alert code
    public static final String ALERT_CODE_NONE                                  = "OO";
    /**
     * Delivery alert codes run from 01 to 07 in order.
     */
    public static final String DELIVERY_ALERT_CODE_DAY_BEFORE_DELIVERY          = "01";
    public static final String DELIVERY_ALERT_CODE_DELIVERY_SCHEDULE_UPDATES    = "02";
    public static final String DELIVERY_ALERT_CODE_DELIVERY_CONFIRMATION        = "03";
    public static final String DELIVERY_ALERT_CODE_PACKAGE_AVAILABLE_FOR_PICKUP = "04";
    public static final String DELIVERY_ALERT_CODE_NOTIFY_SUREPOST_SENT         = "05";
    public static final String DELIVERY_ALERT_CODE_DAY_OF_DELIVERY              = "06";
    public static final String DELIVERY_ALERT_SHIP_NOTIFICATION                 = "07";

    public static final String PREFERENCES_REQUEST_TYPE_02  = "02";

    //Leave at actions
    //default leave at code
    public static final String LEAVE_AT_NONE                = "OO";
    // DeliveryPref
    public static final String DELIVERY_PREFERENCES_DIRECT_TO_UAP     = "01";
    public static final String DELIVERY_PREFERENCES_NOT_IN_1          = "02";
    public static final String DELIVERY_PREFERENCES_3_ATTEMPTS        = "03";
    //UAPstatus
    public static final String UAP_STATUS_CODE_ACTIVE_UNAVAILABLE = "07";
    /**
     * Status codes are listed out of numeric order; 01 is active and 06 to 08 cover the other
     * states.
     */
    public static final String UAP_STATUS_CODE_SUSPENDED          = "06";
    public static final String UAP_STATUS_CODE_TERMINATED         = "08";
    public static final String UAP_STATUS_CODE_ACTIVE             = "01";


    public static final String VACATION_RESCHEDULE = "O6";
    public static final String VACATION_UPS_RETAIL = "ZL";
    // default not eligible code
    public static final String VACATION_NOT_ELIGIBLE = "99";
}
