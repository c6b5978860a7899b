package com.galberio.mobile.android.interfaces;

import com.galberio.mobile.webservices.enrollment.response.GetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;

/**
 * Callback for menu item that loads preferences.
 */
public interface LoadPreferencesListener{
	/**
	 * After retrieved data from the MCEnrollment and Enrollment services
	 * @param mcEnrollmentResponse
	 */
	public void onRetrievedEnrollmentData(MCEnrollmentResponse mcEnrollmentResponse,GetEnrollmentsResponse enrollmentsResponse);

}
