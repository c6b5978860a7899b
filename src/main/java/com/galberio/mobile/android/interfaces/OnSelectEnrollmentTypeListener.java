/*
 * Callback reporting the chosen enrollment type as the isShopper flag.
 */
package com.galberio.mobile.android.interfaces;

public interface OnSelectEnrollmentTypeListener{
	public void selectedEnrollment(boolean isShopper);
}
