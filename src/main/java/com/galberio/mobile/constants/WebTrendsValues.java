/*
 * Holds shared tracking settings. The flag and two strings are mutable statics, so every class
 * reads and writes one value.
 */
package com.galberio.mobile.constants;

public class WebTrendsValues {

	public static boolean WEBTRENDS_ENABLED = true;

	
	public static final String DEFAULT_URL = "http://stats.example";
	public static final String URL_GIF = "/DCS_ID_PLACEHOLDER/dcs.gif";
	public static final String COOKIE_KEY = "WTCookie";

	public static String webTrendsCookie = "";


	public static String TOTAL_URL = "";
	
}
