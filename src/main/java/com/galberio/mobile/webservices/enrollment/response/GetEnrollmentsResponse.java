package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentSummary;
import com.galberio.mobile.webservices.enrollment.type.Enrollments;

import java.util.ArrayList;

/**
 * The Class GetEnrollmentsResponse.
 * 
 */
public class GetEnrollmentsResponse extends WebServiceResponse implements EnrollmentsResponse {

	/**
	 * This value is also used by CheckUserMCAccessResponse, GetAvailableMCCountriesResponse and
	 * GetAvailableMCSubcategoriesResponse.
	 */
	private static final long serialVersionUID = -2677690338017550843L;

	/** The enrollments. */
	private Enrollments enrollments;

	/** The disclaimer. */
	private ArrayList<String> disclaimer;

	/** The enrollment summaries. */
	private ArrayList<EnrollmentSummary> enrollmentSummaries;

	/**
	 * Instantiates a new get enrollments response.
	 */
	public GetEnrollmentsResponse() {
		// Summaries have no setter, so callers fill them through the list returned by
		// getEnrollmentSummaries.
		super();
		enrollments = new Enrollments();
		disclaimer = new ArrayList<String>();
		enrollmentSummaries = new ArrayList<EnrollmentSummary>();
	}

	/**
	 * Gets the enrollments.
	 * 
	 * @return the enrollments
	 */
	@Override
	public Enrollments getEnrollments() {
		return enrollments;
	}

	/**
	 * Sets the enrollments.
	 * 
	 * @param enrollments
	 *            the new enrollments
	 */
	@Override
	public void setEnrollments(Enrollments enrollments) {
		this.enrollments = enrollments;
	}

	/**
	 * @return the disclaimer
	 */
	@Override
	public ArrayList<String> getDisclaimer() {
		return disclaimer;
	}

	/**
	 * Gets the enrollment summaries.
	 * 
	 * @return the enrollment summaries
	 */
	@Override
	public ArrayList<EnrollmentSummary> getEnrollmentSummaries() {
		return enrollmentSummaries;
	}

	/**
	 * Sets the disclaimer.
	 * 
	 * @param disclaimer
	 *            the disclaimer to set
	 */
	@Override
	public void setDisclaimer(ArrayList<String> disclaimer) {
		this.disclaimer = disclaimer;
	}

	/**
	 * Gets the summary.
	 * 
	 * @param enrollmentnumber
	 *            the enrollmentnumber
	 * @return the summary, or null if none matches
	 */
	public EnrollmentSummary getSummary(String enrollmentnumber) {
		// Returns the first summary whose number matches exactly, or null if none matches or the
		// list is empty. A summary with a null number throws a NullPointerException.
		for (EnrollmentSummary summary : enrollmentSummaries) {

			if (summary.getEnrollmentNumber().equals(enrollmentnumber)) {
				return summary;
			}
		}

		return null;
	}

}
