/*
 * Marks an access point as the preferred one, the alternate, or neither.
 */
package com.galberio.mobile.android.common.mychoice.preferences;

public enum AccessPointType {
	PREFERRED, ALTERNATE, NONE
}
