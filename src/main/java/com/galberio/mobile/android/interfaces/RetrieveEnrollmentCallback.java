/*
 * Callback passing an enrollment message string back to the implementer.
 */
package com.galberio.mobile.android.interfaces;

public interface RetrieveEnrollmentCallback{
	public void retrieveEnrollment(String strEnrollmentMessage);
}
