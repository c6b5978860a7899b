package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

/**
 * The Class CheckUserMCAccessResponse.
 * 
 */
public class CheckUserMCAccessResponse extends WebServiceResponse {

	/**
	 * This value is also used by GetAvailableMCCountriesResponse,
	 * GetAvailableMCSubcategoriesResponse and GetEnrollmentsResponse.
	 */
	private static final long serialVersionUID = -2677690338017550843L;

	/** Whether the user has access. */
	private boolean accessMyChoiceIndicator;

	/** The disclaimer. */
	private String disclaimer;

	/**
	 * Instantiates a new checkUserMCAccess response.
	 */
	public CheckUserMCAccessResponse() {
		// The indicator starts false, so an unfilled response reads as no access.
		super();
		accessMyChoiceIndicator = false;
		disclaimer = "";
	}

	/**
	 * @return the IsUserMCAccess
	 */
	public boolean isAccessMyChoiceIndicator() {
		return accessMyChoiceIndicator;
	}

	/**
	 * @param isUserMCAccess
	 *            the IsUserMCAccess to set
	 */
	public void setAccessMyChoiceIndicator(boolean isUserMCAccess) {
		this.accessMyChoiceIndicator = isUserMCAccess;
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
