package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.type.CompleteEnrollmentInfo;

import java.util.ArrayList;

/**
 * holds the response of PrescreenUserEligibility API.
 */

public class PrescreenUserEligibilityResponse extends WebServiceResponse {

	/**
	 * Boxed Boolean defaulting to false; a null set later makes unboxing the getter's result
	 * throw.
	 */
	private Boolean isEligibleForMyChoiceIndicator = false;
	/**
	 * Empty by default; nothing here restricts which codes are allowed.
	 */
	private String eligibilityStatusCode = "";
	private CompleteEnrollmentInfo enrollmentInformation = new CompleteEnrollmentInfo();
	private ArrayList<String> disclaimer = new ArrayList<String>();

	/**
	 * @return the isEligibleForMyChoiceIndicator
	 */
	public Boolean getIsEligibleForMyChoiceIndicator() {
		// Can return null after a null set, so callers should check before unboxing.
		return isEligibleForMyChoiceIndicator;
	}

	/**
	 * @param isEligibleForMyChoiceIndicator
	 *            the isEligibleForMyChoiceIndicator to set
	 */
	public void setIsEligibleForMyChoiceIndicator(Boolean isEligibleForMyChoiceIndicator) {
		this.isEligibleForMyChoiceIndicator = isEligibleForMyChoiceIndicator;
	}

	/**
	 * @return the eligibilityStatusCode
	 */
	public String getEligibilityStatusCode() {
		return eligibilityStatusCode;
	}

	/**
	 * @param eligibilityStatusCode
	 *            the eligibilityStatusCode to set
	 */
	public void setEligibilityStatusCode(String eligibilityStatusCode) {
		this.eligibilityStatusCode = eligibilityStatusCode;
	}

	/**
	 * @return the enrollmentInformation
	 */
	public CompleteEnrollmentInfo getEnrollmentInformation() {
		return enrollmentInformation;
	}

	/**
	 * @param enrollmentInformation
	 *            the enrollmentInformation to set
	 */
	public void setEnrollmentInformation(CompleteEnrollmentInfo enrollmentInformation) {
		// Keeps the caller's object itself rather than a copy.
		this.enrollmentInformation = enrollmentInformation;
	}

	/**
	 * @return the disclaimer
	 */
	public ArrayList<String> getDisclaimer() {
		return disclaimer;
	}

	/**
	 * @param disclaimer
	 *            the disclaimer to set
	 */
	public void setDisclaimer(ArrayList<String> disclaimer) {
		// Keeps the caller's list itself; null is accepted.
		this.disclaimer = disclaimer;
	}
}
