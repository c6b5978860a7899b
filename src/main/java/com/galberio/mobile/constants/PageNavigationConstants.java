/*
 * Assigns eight page views distinct int indexes from 0 to 7 with no gaps.
 */
package com.galberio.mobile.constants;

/**
 * Static constants, including page number definitions
 *
 */
public final class PageNavigationConstants {

	public static final int HOME_PAGE_VIEW = 0;
	public static final int LOCATIONS_VIEW = 1;
	public static final int QUOTE_VIEW = 2;
	public static final int SHIP_VIEW = 3;
	public static final int PREFERENCES_VIEW = 4;
	public static final int SOCIAL_VIEW = 5;
	public static final int FEEDBACK_VIEW = 6;
	public static final int LOGIN = 7;
	
	
	/**
	 * Private constructor blocks instantiation; the class only carries constants.
	 */
	private PageNavigationConstants() {}

}
