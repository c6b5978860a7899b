/*
 * Supplies the pieces for building and reading call-to-action web links: base addresses, query
 * parameter names and the values those parameters take. The two tracking base addresses differ
 * only in scheme, http and https. QUERY_PARAM_LOCATION is "loc", the same string as
 * Constants.LOC_KEY.
 */
package com.galberio.mobile.constants;

/**
 * @see Any constants related to EmailCallToAction.
 * 
 */

public class EmailCallToActionConstants {
	
	public static final String REDIRECT_URL_SCHEME = "https://www.parcel-service.example/one-to-one/login";

	/**
	 * Parameter names are case-sensitive strings: "Requester" has a capital R, while "returnto"
	 * and "loc" are lower-case.
	 */
	public static final String QUERY_PARAM_RETURN_TO = "returnto";
	
	public static final String QUERY_PARAM_REQUESTER = "Requester";
	
	public static final String QUERY_PARAM_REQUESTER_DAN = "DAN";
	
	public static final String QUERY_PARAM_REQUESTER_NES = "NES";
	
	public static final String QUERY_PARAM_REQUESTER_UPGRADE_SUREPORT = "UPGR";
	
	public static final String QUERY_PARAM_REQUESTER_DCR_OPTION = "MSC-UAP";
	
	public static final String QUERY_PARAM_LOCATION = "loc";
	
	public static final String UNSECURE_TRACK_URL_SCHEME = "http://www.parcel-service.example/WebTracking/processInputRequest";
	
	public static final String SECURE_TRACK_URL_SCHEME = "https://www.parcel-service.example/WebTracking/processInputRequest";
	
	public static final String MDOT_REDIRECT_URL_SCHEME = "https://m.parcel-service.example/mobile/downloadapp";
	
	// Mychoice URLs
	public static final String MY_CHOICE_URL_SCHEME = "http://www.parcel-service.example/WebTracking/mcRequest";
	/**
	 * Each non-member action type is the member type with N in front: MFD becomes NMFD, MWC
	 * becomes NMWC, MCHDL becomes NMCHDL and MASR becomes NMASR.
	 */
	public static final String QUERY_PARAM_MYCHOICE_ACTION_TYPE = "type";
	public static final String QUERY_PARAM_ACTION_TYPE_MEMBER_RESCHEDULE_DELIVERY = "MFD";
	public static final String QUERY_PARAM_ACTION_TYPE_MEMBER_HOLD_AT_UPS = "MWC";
	public static final String QUERY_PARAM_ACTION_TYPE_MEMBER_CHANGE_DELIVERY = "MCHDL";
	public static final String QUERY_PARAM_ACTION_TYPE_MEMBER_ASR = "MASR";
	public static final String QUERY_PARAM_ACTION_TYPE_NON_MEMBER_RESCHEDULE_DELIVERY = "NMFD";
	public static final String QUERY_PARAM_ACTION_TYPE_NON_MEMBER_HOLD_AT_UPS = "NMWC";
	public static final String QUERY_PARAM_ACTION_TYPE_NON_MEMBER_CHANGE_DELIVERY = "NMCHDL";
	public static final String QUERY_PARAM_ACTION_TYPE_NON_MEMBER_ASR = "NMASR";
	public static final String QUERY_PARAM_TRACK_NUMBER = "tracknum";
	public static final String QUERY_PARAM_PREFERENCE_ALERTS = "alertOptions";
	public static final String QUERY_PARAM_PREFERENCE_SHIP_REL = "driverOptions";
	public static final String QUERY_PARAM_PREFERENCE_DELIVERY_OPTIONS = "deliveryOptions";

	public static final String MY_CHOICE_PLANNER_URL_SCHEME = "https://wwwapps.parcel-service.example/mcdp";
	public static final String MY_CHOICE_PREFERENCE_URL_SCHEME = "https://www.parcel-service.example/pea/preferences";
}
