/*
 * Defines codes for location searches: three-digit zero-padded location type codes, two-digit
 * request and contact types, and search limits. Every value is a string, including the radius and
 * result limits, so a caller doing arithmetic with them must parse them first, for example
 * Integer.parseInt on "100".
 */
package com.galberio.mobile.constants;

public class LocationConstants {
    public final static String CONTACT_TYPE_ACCOUNT_CONTACT = "02";
    public final static String LOCATION_ACCESSPOINT_OPTION_CODE = "UR";
    public final static String ACCESS_POINT_PARCEL_LOCATION_CODE = "039";
    public final static String LOCATION_ACCESSPOINT_STATUS_ACTIVE = "01";
    /**
     * "000" sits below every specific type code, which run from "001" to "018" with gaps at 006,
     * 008 and 013.
     */
    public final static String LOCATION_TYPE_ALL_LOCATIONS = "000";
    public final static String LOCATION_TYPE_CUSTOMER_CARE_CENTER = "001";
    public final static String LOCATION_TYPE_UPS_STORE = "002";
    public final static String LOCATION_TYPE_DROP_BOX = "003";
    public final static String LOCATION_TYPE_AUTH_SHIP_OUTLET = "004";
    public final static String LOCATION_TYPE_MAILBOX_ETC = "005";
    public final static String LOCATION_TYPE_UPS_ALLIANCE = "007";
    public final static String LOCATION_TYPE_UPS_EXPRESS_009 = "009";
    public final static String LOCATION_TYPE_UPS_EXPRESS_010 = "010";
    public final static String LOCATION_TYPE_UPS_EXPRESS_011 = "011";
    public final static String LOCATION_TYPE_UPS_EXPRESS_012 = "012";
    public final static String LOCATION_TYPE_UPS_AUTH_PROVIDERS_014 = "014";
    public final static String LOCATION_TYPE_UPS_AUTH_PROVIDERS_015 = "015";
    public final static String LOCATION_TYPE_UPS_AUTH_PROVIDERS_016 = "016";
    public final static String LOCATION_TYPE_WW_EXP_FRT_CENTER = "017";
    public final static String LOCATION_TYPE_UPS_ACCESS_POINT = "018";
    public final static String LOCATION_REQUEST_TYPE_SEARCH_BY_ADDRESS = "02";
    public final static String LOCATION_REQUEST_TYPE_SEARCH_BY_RANGE = "01";
    /**
     * The radius carries no unit of its own; paired with LOCATION_SEARCH_UNIT_US it reads as 100
     * MI, while LOCATION_SEARCH_UNIT_OUS gives KM with no separate radius defined here.
     */
    public final static String LOCATION_SEARCH_MAX_RADIUS_US = "100";
    public final static String LOCATION_SEARCH_MAX_RESULTS = "10";
    public final static String LOCATION_SEARCH_UNIT_US = "MI";
    public final static String LOCATION_SEARCH_UNIT_OUS = "KM";
}
