package com.galberio.mobile.android.interfaces;

import android.os.Bundle;

/**
 * Callback for switching authentication control
 */
public interface OnAuthenticationSwitchListener{
	/**
	 * Requests a switch to the named page, passing extras along.
	 */
	public void switchAuthentication(String page, Bundle extras);
}
