package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.Response;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentSummary;
import com.galberio.mobile.webservices.enrollment.type.Enrollments;

import java.util.ArrayList;

/**
 * The Interface EnrollmentsResponse.
 * 
 */
public interface EnrollmentsResponse extends Response {

	/**
	 * Gets the enrollments.
	 * 
	 * @return the enrollments
	 */
	Enrollments getEnrollments();

	/**
	 * Sets the enrollments.
	 * 
	 * @param enrollments
	 *            the new enrollments
	 */
	void setEnrollments(Enrollments enrollments);

	/**
	 * Gets the disclaimer.
	 * 
	 * @return the disclaimer
	 */
	ArrayList<String> getDisclaimer();

	/**
	 * Set disclaimer.
	 * 
	 */
	void setDisclaimer(ArrayList<String> disclaimer);

	/**
	 * Gets the enrollment summaries.
	 * 
	 * @return the enrollment summaries
	 */
	ArrayList<EnrollmentSummary> getEnrollmentSummaries();
}
