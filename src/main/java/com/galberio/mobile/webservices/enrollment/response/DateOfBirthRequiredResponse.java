package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

/**
 * The Class DateOfBirthRequiredResponse.
 * 
 */
public class DateOfBirthRequiredResponse extends WebServiceResponse {

	/**
	 * Disclaimer is a single String here, unlike GetDOBRequiredResponse, which keeps a list.
	 */
	private static final long serialVersionUID = 6337622236611886702L;

	/** Whether the date of birth is required. */
	private boolean dobRequiredIndicator;

	/** The disclaimer. */
	private String disclaimer;

	/**
	 * Instantiates a new isDOBRequired response.
	 */
	public DateOfBirthRequiredResponse() {
		// The indicator starts false, so an unfilled response reads as not required.
		super();
		dobRequiredIndicator = false;
		disclaimer = "";
	}

	/**
	 * @return the isDOBRequired
	 */
	public boolean isDobRequiredIndicator() {
		return dobRequiredIndicator;
	}

	/**
	 * @param isDOBRequired
	 *            the isDOBRequired to set
	 */
	public void setDobRequiredIndicator(boolean isDOBRequired) {
		this.dobRequiredIndicator = isDOBRequired;
	}

	/**
	 * Gets the disclaimer.
	 * 
	 * @return the disclaimer
	 */
	public String getDisclaimer() {
		return disclaimer;
	}

	/**
	 * Sets the disclaimer.
	 * 
	 * @param disclaimer
	 *            the new disclaimer
	 */
	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}

}
