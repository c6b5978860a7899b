package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

/**
 * All fields start as "" or an empty list, so callers can read them before the response is filled
 * without checking for null.
 */
public class AcceleratedEnrollmentResponse extends WebServiceResponse {

	/** The serialVersionUID. */
	private static final long serialVersionUID = 6467779099388774012L;

	/** The Sub responseStatusCode. */
	private String subResponseStatusCode;

	/** The enrollmentNumber. */
	private String enrollmentNumber;

	/** The userUUID. */
	private String userUUID;

	/** The estDeliveryDate. */
	private String estDeliveryDate;

	/** The scheduledDeliveryDate. */
	private String scheduledDeliveryDate;
	
	/** The disclaimer. */
	private ArrayList<String> disclaimer;

	/**
	 * Instantiates a new accelerated enrollment response.
	 */
	public AcceleratedEnrollmentResponse() {
		// Date fields are kept as the raw strings received and are not parsed here.
		super();
		subResponseStatusCode = "";
		enrollmentNumber = "";
		userUUID = "";
		estDeliveryDate = "";
		scheduledDeliveryDate = "";
		disclaimer = new ArrayList<String>();
	}

	/**
	 * @return the subResponseStatusCode
	 */
	public String getSubResponseStatusCode() {
		return subResponseStatusCode;
	}

	/**
	 * @param subResponseStatusCode
	 *            the subResponseStatusCode to set
	 */
	public void setSubResponseStatusCode(String subResponseStatusCode) {
		this.subResponseStatusCode = subResponseStatusCode;
	}

	/**
	 * @return the enrollmentNumber
	 */
	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}

	/**
	 * @param enrollmentNumber
	 *            the enrollmentNumber to set
	 */
	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}

	/**
	 * @return the userUUID
	 */
	public String getUserUUID() {
		return userUUID;
	}

	/**
	 * @param userUUID
	 *            the userUUID to set
	 */
	public void setUserUUID(String userUUID) {
		this.userUUID = userUUID;
	}

	/**
	 * @return the estDeliveryDate
	 */
	public String getEstDeliveryDate() {
		return estDeliveryDate;
	}

	/**
	 * @param estDeliveryDate
	 *            the estDeliveryDate to set
	 */
	public void setEstDeliveryDate(String estDeliveryDate) {
		this.estDeliveryDate = estDeliveryDate;
	}

	/**
	 * @return the scheduledDeliveryDate
	 */
	public String getScheduledDeliveryDate() {
		return scheduledDeliveryDate;
	}

	/**
	 * @param scheduledDeliveryDate
	 *            the scheduledDeliveryDate to set
	 */
	public void setScheduledDeliveryDate(String scheduledDeliveryDate) {
		this.scheduledDeliveryDate = scheduledDeliveryDate;
	}

	/**
	 * @return the disclaimer
	 */
	public ArrayList<String> getDisclaimer() {
		// Returns the list itself, not a copy, so changes made by the caller are seen by this
		// response.
		return disclaimer;
	}

	/**
	 * @param disclaimer the disclaimer to set
	 */
	public void setDisclaimer(ArrayList<String> disclaimer) {
		this.disclaimer = disclaimer;
	}

	

}
