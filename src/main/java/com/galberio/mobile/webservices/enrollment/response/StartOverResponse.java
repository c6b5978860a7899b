package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

/**
 * Response to a start-over request. The disclaimer list starts empty rather than null, so callers
 * can iterate it without a check.
 */
public class StartOverResponse extends WebServiceResponse {
	private String startOverStatus = "";
	private ArrayList<String> disclaimer = new ArrayList<String>();

	/**
	 * Gets the start over status.
	 * 
	 * @return the start over status
	 */
	public String getStartOverStatus() {
		return startOverStatus;
	}

	/**
	 * Sets the start over status.
	 * 
	 * @param startOverStatus
	 *            the new start over status
	 */
	public void setStartOverStatus(String startOverStatus) {
		this.startOverStatus = startOverStatus;
	}

	/**
	 * Gets the disclaimer.
	 * 
	 * @return the disclaimer
	 */
	public ArrayList<String> getDisclaimer() {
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
