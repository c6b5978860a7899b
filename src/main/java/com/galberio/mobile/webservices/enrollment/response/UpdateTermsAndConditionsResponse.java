package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

/**
 * Response to a terms-and-conditions update. It carries only the returned status string, which
 * starts empty.
 */
public class UpdateTermsAndConditionsResponse extends WebServiceResponse {

	private static final long serialVersionUID = 5944717174207762606L;
	private String termsAndConditionsStatus = "";

	/**
	 * Gets the terms and conditions status.
	 * 
	 * @return the terms and conditions status
	 */
	public String getTermsAndConditionsStatus() {
		return termsAndConditionsStatus;
	}

	/**
	 * Sets the terms and conditions status.
	 * 
	 * @param termsAndConditionsStatus
	 *            the new terms and conditions status
	 */
	public void setTermsAndConditionsStatus(String termsAndConditionsStatus) {
		this.termsAndConditionsStatus = termsAndConditionsStatus;
	}
}
