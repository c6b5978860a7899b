package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

/**
 * The Class GetDOBRequiredResponse.
 * 
 */
public class GetDOBRequiredResponse extends WebServiceResponse {

	/** The is DOB required. */
	private boolean dobRequiredIndicator;

	/** The disclaimer. */
	private ArrayList<String> disclaimer;

	/**
	 * Instantiates a new gets the DOB required response.
	 */
	public GetDOBRequiredResponse() {
		// The indicator starts false and the disclaimer list starts empty.
		super();
		dobRequiredIndicator = false;
		disclaimer = new ArrayList<String>();
	}

	/**
	 * Gets the dOB required indicator.
	 * 
	 * @return the dOB required indicator
	 */
	public boolean isDobRequiredIndicator() {
		return dobRequiredIndicator;
	}

	/**
	 * Sets the dOB required indicator.
	 * 
	 * @param dobRequiredIndicator
	 *            the new dOB required indicator
	 */
	public void setDobRequiredIndicator(boolean dobRequiredIndicator) {
		this.dobRequiredIndicator = dobRequiredIndicator;
	}

	/**
	 * Gets the disclaimer.
	 * 
	 * @return the disclaimer
	 */
	public ArrayList<String> getDisclaimer() {
		// Returns the list itself, not a copy.
		return disclaimer;
	}

	/**
	 * Sets the disclaimer.
	 * 
	 * @param disclaimer
	 *            the new disclaimer
	 */
	public void setDisclaimer(ArrayList<String> disclaimer) {
		this.disclaimer = disclaimer;
	}

}
