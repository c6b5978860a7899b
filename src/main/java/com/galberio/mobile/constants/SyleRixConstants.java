/*
 * Collects shipment alert codes: three-digit alert types, two-digit media types, eligibility given
 * both as text and as "1"/"0", named eligibility kinds and one event type. All are strings, so the
 * leading zeros are part of each value.
 */
package com.galberio.mobile.constants;

/**
 * 
 * This class is a reference point for all delivery alert related constants 
 * required for Shipment Alerts.
 *
 */
public class SyleRixConstants {

	/**
	 * Alert codes are not declared in numeric order, since "008" comes after "016"; a new code
	 * must differ from all seven.
	 */
	public static final String ALERT_TYPE_DAY_BEFORE_DELIVERY_CODE = "001";

	public static final String ALERT_TYPE_MORNING_OF_DELIVERY_CODE = "002";

	public static final String ALERT_TYPE_DEL_CONF_CODE = "003";

	public static final String ALERT_TYPE_UPS_RETAIL_LOC_CODE = "005";

	public static final String ALERT_TYPE_CUSTOMER_PICKUP_FOR_UPS_RETAIL_LOC_CODE = "010";

	public static final String ALERT_TYPE_DEL_SCHEDULE_UPDATE_CODE = "016";

	public static final String ALERT_TYPE_PKG_READY_FOR_PICKUP_CODE = "008";

	public static final String MEDIA_TYPE_VOICE = "01";

	/**
	 * SMS text is the two-digit "12", which does not equal ANDROID_CATASTROPHIC_EVENT_TYPE "012".
	 */
	public static final String MEDIA_TYPE_SMSTEXT = "12";

	public static final String MEDIA_TYPE_EMAIL = "04";

	public static final String ALERT_ELIBILITY_TYPE_ELIGIBLE_TEXT = "ELIGIBLE";

	public static final String ALERT_ELIBILITY_TYPE_NOT_ELIGIBLE_TEXT = "NOT_ELIGIBLE";

	/**
	 * Numeric forms of the two eligibility texts above: ELIGIBLE pairs with "1" and NOT_ELIGIBLE
	 * with "0".
	 */
	public static final String ALERT_ELIBILITY_TYPE_ELIGIBLE = "1";

	public static final String ALERT_ELIBILITY_TYPE_NOT_ELIGIBLE = "0";

	public static final String ALERT_ELIGIBILITY_TYPE_DBDALERT = "DBDALERT";

	public static final String ALERT_ELIGIBILITY_TYPE_MODALERT = "MODALERT";

	public static final String ALERT_ELIGIBILITY_TYPE_DELCONFALERT = "DELCONFALERT";

	public static final String ALERT_ELIGIBILITY_TYPE_RETAILALERT = "RETAILALERT";
	
	public static final String ANDROID_CATASTROPHIC_EVENT_TYPE = "012";
}
