package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

/**
 * The Class FraudCheckResponse.
 * 
 */
public class FraudCheckResponse extends WebServiceResponse {

	/** The fraud check status code. */
	private String fraudCheckStatusCode;

	/** The disclaimer. */
	private ArrayList<String> disclaimer;

	/**
	 * Instantiates a new fraud check response.
	 */
	public FraudCheckResponse() {
		// The status code starts as "", so an unfilled response has an empty code, never null.
		super();
		fraudCheckStatusCode = "";
		disclaimer = new ArrayList<String>();
	}

	/**
	 * @return the fraudCheckStatusCode
	 */
	public String getFraudCheckStatusCode() {
		return fraudCheckStatusCode;
	}

	/**
	 * @param fraudCheckStatusCode
	 *            the fraudCheckStatusCode to set
	 */
	public void setFraudCheckStatusCode(String fraudCheckStatusCode) {
		this.fraudCheckStatusCode = fraudCheckStatusCode;
	}

	/**
	 * @return the disclaimer
	 */
	public ArrayList<String> getDisclaimer() {
		// Returns the list itself, not a copy.
		return disclaimer;
	}

	/**
	 * @param disclaimer
	 *            the disclaimer to set
	 */
	public void setDisclaimer(ArrayList<String> disclaimer) {
		this.disclaimer = disclaimer;
	}

}
