/*
 * Groups delivery change request codes as strings: one-letter option codes, two-digit shipment
 * types, eligibility and status values, request options, info source codes, requestor fields,
 * success and failure flags and charge type names. Values are compared as text, so leading zeros
 * count: DCR_SHIPMENT_TYPE_PAK is "04" and does not equal DCR_CLIENT_CODE "4". No constructor is
 * declared, so the class has the implicit public one, and an instance holds no state.
 */
package com.galberio.mobile.constants;

/**
 * @see Any constants required related to DCR.
 * 
 */

public class DCRConstants {

	// Delivery change request options

	public final static String DCR_OPTION_NAME = "DCR";
	/**
	 * Each of the eight option letters is different from the others, so a one-letter code maps to
	 * at most one option.
	 */
	public static final String REDELIVER_MY_ADDRESS = "C";
	public static final String ALTERNATE_DELIVERY = "A";
	public static final String WILL_CALL = "W";
	public static final String DELIVER_UPS_LOCATIONS = "U";
	public static final String SAME_DAY_WILL_CALL = "S";
	public static final String ADDRESS_MODIFICATION = "I";
	public static final String FUTURE_DELIVERY = "F";
	public static final String RETURN_TO_SENDER = "R";
	// DCR Shipment type
	public static final String DCR_SHIPMENT_TYPE_EXPRESS_BOX = "21";
	public static final String DCR_SHIPMENT_TYPE_PAK = "04";
	public static final String DCR_SHIPMENT_TYPE_TUBE = "03";
	public static final String DCR_SHIPMENT_TYPE_PACKAGE = "02";
	public static final String DCR_SHIPMENT_TYPE_LETTER = "01";
	// DCR option available
	public static final String OPTION_TYPE_NOT_ELIGIBLE = "0";
	/**
	 * OPTION_TYPE_ values 0 to 2 match the first three STATUS_CODE_ values below; only the status
	 * codes add "3" for some eligible.
	 */
	public static final String OPTION_TYPE_ELIGIBLE = "1";
	public static final String OPTION_TYPE_UNDETERMINED = "2";
	// Client code
	public static final String DCR_CLIENT_CODE = "4";
	// Request Option
	public static final String DCR_REQUEST_OPTION_CREATE = "02";
	/**
	 * Rate is "01" and create is "02"; both keep the leading zero.
	 */
	public static final String DCR_REQUEST_OPTION_RATE = "01";
	// DCR status code
	public static final String STATUS_CODE_NOT_ELIGIBLE = "0";
	public static final String STATUS_CODE_ELIGIBLE = "1";
	public static final String STATUS_CODE_UNDETERMINED = "2";
	public static final String STATUS_CODE_SOME_ELIGIBLE = "3";
	// DCR Info source code
	public static final String DCR_INFO_SOURCE_CODE_OPTION1 = "OEE";
	public static final String DCR_INFO_SOURCE_CODE_OPTION2 = "AE";
	public static final String DCR_INFO_SOURCE_CODE_OPTION3 = "AV";
	public static final String DCR_INFO_SOURCE_CODE_OPTION4 = "72";
	public static final String DCR_INFO_SOURCE_CODE_OPTION5 = "YO";
	// DCR requestor
	public static final String DCR_REQUESTOR_PHONE_NO = "1234567890";
	/**
	 * Shipper and consignee types are "S" and "C"; "C" is also REDELIVER_MY_ADDRESS, so the field
	 * a value came from decides its meaning.
	 */
	public static final String DCR_REQUESTOR_TYPE_SHIPPER = "S";
	public static final String DCR_REQUESTOR_TYPE_COSIGNEE = "C";
	public static final String DCR_REQUESTOR_NAME = "RequestorName";
	// BCDN data
	public final static String BCDN_SUCCESS_CODE = "1";
	/**
	 * Success "1" and failure "0" use the same strings as the eligible and not-eligible values
	 * above.
	 */
	public final static String BCDN_FAILURE_CODE = "0";
	// DCR Payment and option types
	public final static String DCR_BRILEVIK_CHARGE_TYPE = "Brilevik";
	public final static String DCR_TRANSPORTATION_CHARGE_TYPE = "Transportation";
	public final static String DCR_DELIVERY_CHANGE_CHARGE_TYPE = "Intercept";
	public final static String DCR_OPTIONS_AVAILABLE = "DcrOptionsAvailable";
	public final static String DCR_STATIC_LIST_MAP = "DCR_STATIC_LIST_MAP";
	// DCR CountryCodes
	public final static String DCR_COUNTRY_CODE = "countrycode";

}
