package com.galberio.mobile.android.mychoice.preferences.common;

/**
 * This enum defines the UPS Access Point loading method type
 */
public enum AccessPointLoadType {
	
	/**
	 * No Access Point loading is done.
	 */
	NONE,
	
	SELECT_UAP,
	
	DISPLAY_UAP;
}
