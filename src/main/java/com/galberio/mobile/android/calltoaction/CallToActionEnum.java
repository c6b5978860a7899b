/*
 * Selects which fragment CallToActionMainActivity hosts; NONE makes it close.
 */
package com.galberio.mobile.android.calltoaction;

public enum CallToActionEnum {

	CHANGE_DELIVERY,
	ACTION_UNAVAILABLE, 
	RESTRICTED_ACTION, 
	NONE


}
