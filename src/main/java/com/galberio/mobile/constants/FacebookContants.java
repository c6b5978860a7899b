/*
 * Holds the query-string pieces for a redirect: REDIRECT_PATH ends in "?", so appending
 * REQUEST_ID, QUERYSTRING_EQUAL and a value gives "/mobile/fbrequestintro?request_ids=" plus that
 * value, with further pairs joined by QUERYSTRING_AND.
 */
package com.galberio.mobile.constants;

public class FacebookContants {
	public static final String APP_REQUEST_TYPE = "app_request_type";
	public static final String QUERYSTRING_AND = "&";
	public static final String QUERYSTRING_EQUAL = "=";
	public static final String REQUEST_ID= "request_ids";
	public static final String SOURCE="fb_source";
	public static final String REFERENCE="ref";
	public static final String REDIRECT_PATH = "/mobile/fbrequestintro?";
	
}
