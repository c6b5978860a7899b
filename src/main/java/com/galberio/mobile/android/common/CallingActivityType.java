/*
 * Distinguishes two kinds of calling activity: enrollment and preferences.
 */
package com.galberio.mobile.android.common;

public enum CallingActivityType {
	ENROLLMENT, 
	PREFERENCES
}
