package com.galberio.mobile.android.mychoice.preferences.common;

/**
* Enum for the Access Point Type
*/
public enum AccessPointType {
	
	/**
	 * Also used as a flag with SELECT_UAP to discard cached location lists.
	 */
	PREFERRED,
	ALTERNATE,
	NONE;

}
