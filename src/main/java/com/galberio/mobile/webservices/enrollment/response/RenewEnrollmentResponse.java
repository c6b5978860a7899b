package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.type.VerificationInfo;

import java.util.ArrayList;

/**
 * holds the response of RenewEnrollment API.
 */

public class RenewEnrollmentResponse extends WebServiceResponse {
	/**
	 * Fixed version id for Java serialization; changing it makes earlier serialized data
	 * unreadable.
	 */
	private static final long serialVersionUID = 6884776221996908881L;

	/**
	 * Starts as an empty object so getVerificationInfo does not return null by default.
	 */
	private VerificationInfo verificationInfo = new VerificationInfo();
	// list of disclaimer
	private ArrayList<String> disclaimers = new ArrayList<String>();

	/**
	 * @return the verificationInfo
	 */
	public VerificationInfo getVerificationInfo() {
		return verificationInfo;
	}

	/**
	 * @param verificationInfo
	 *            the verificationInfo to set
	 */
	public void setVerificationInfo(VerificationInfo verificationInfo) {
		this.verificationInfo = verificationInfo;
	}

	/**
	 * @return the disclaimers
	 */
	public ArrayList<String> getDisclaimers() {
		return disclaimers;
	}

	/**
	 * @param disclaimers
	 *            the disclaimers to set
	 */
	public void setDisclaimers(ArrayList<String> disclaimers) {
		// Keeps the caller's list itself; null is accepted.
		this.disclaimers = disclaimers;
	}
}
