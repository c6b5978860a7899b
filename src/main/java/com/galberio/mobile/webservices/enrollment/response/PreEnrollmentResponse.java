package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.enrollment.type.CompleteEnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.VerificationInfo;

import java.util.ArrayList;

/**
 * holds the response of PreEnrollment API.
 */

public class PreEnrollmentResponse extends WebServiceResponse {
	/**
	 * Unlike MCEnrollmentResponse, this class declares no serialVersionUID of its own.
	 */
	private VerificationInfo verificationInformation = new VerificationInfo();
	/**
	 * Boxed Boolean defaulting to false; the setter can store null, so unboxing the getter's
	 * result may throw.
	 */
	private Boolean driverReleaseIndicator = false;
	private CompleteEnrollmentInfo enrollmentInformation = new CompleteEnrollmentInfo();
	private ArrayList<Address> suggestedAddresses = new ArrayList<Address>();
	/**
	 * Text as received; nothing here parses or checks it.
	 */
	private String cookieLifeTime = "";
	/**
	 * Singular name, unlike the disclaimers field in most sibling responses; the accessors follow
	 * it.
	 */
	private ArrayList<String> disclaimer = new ArrayList<String>();

	/**
	 * @return the verificationInformation
	 */
	public VerificationInfo getVerificationInformation() {
		return verificationInformation;
	}

	/**
	 * @param verificationInformation
	 *            the verificationInformation to set
	 */
	public void setVerificationInformation(VerificationInfo verificationInformation) {
		this.verificationInformation = verificationInformation;
	}

	/**
	 * @return the driverReleaseIndicator
	 */
	public Boolean getDriverReleaseIndicator() {
		// May return null if a null was set, so callers should not unbox it blindly.
		return driverReleaseIndicator;
	}

	/**
	 * @param driverReleaseIndicator
	 *            the driverReleaseIndicator to set
	 */
	public void setDriverReleaseIndicator(Boolean driverReleaseIndicator) {
		this.driverReleaseIndicator = driverReleaseIndicator;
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
		this.enrollmentInformation = enrollmentInformation;
	}

	/**
	 * @return the suggestedAddresses
	 */
	public ArrayList<Address> getSuggestedAddresses() {
		// Returns the live list; there is no street-level check here, unlike MCEnrollmentResponse.
		return suggestedAddresses;
	}

	/**
	 * @param suggestedAddresses
	 *            the suggestedAddresses to set
	 */
	public void setSuggestedAddresses(ArrayList<Address> suggestedAddresses) {
		this.suggestedAddresses = suggestedAddresses;
	}

	/**
	 * @return the cookieLifeTime
	 */
	public String getCookieLifeTime() {
		return cookieLifeTime;
	}

	/**
	 * @param cookieLifeTime
	 *            the cookieLifeTime to set
	 */
	public void setCookieLifeTime(String cookieLifeTime) {
		this.cookieLifeTime = cookieLifeTime;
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
