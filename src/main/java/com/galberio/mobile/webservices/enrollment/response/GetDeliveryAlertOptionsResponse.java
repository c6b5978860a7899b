package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.type.AlertTypesList;
import com.galberio.mobile.webservices.enrollment.type.SendByList;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * The WebServiceResponse object holding Alert Type and SendBy options.
 * 
 */
public class GetDeliveryAlertOptionsResponse extends WebServiceResponse implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -103338020759073356L;

	/** The alert types. */
	private AlertTypesList alertTypes;

	/** The sendBy types. */
	private SendByList sendByList;

	/** The disclaimers */
	private ArrayList<String> disclaimers;

	/**
	 * Instantiates a new gets the alert type response.
	 */
	public GetDeliveryAlertOptionsResponse() {
		// All three collections start empty, so an unfilled response can be read without a null
		// check.
		super();
		alertTypes = new AlertTypesList();
		sendByList = new SendByList();
		disclaimers = new ArrayList<String>();
	}

	/**
	 * Returns the stored list object, not a copy.
	 */
	public AlertTypesList getAlertTypes() {
		return alertTypes;
	}

	public void setAlertTypes(AlertTypesList alertTypes) {
		this.alertTypes = alertTypes;
	}

	/**
	 * @return the sendByList
	 */
	public SendByList getSendByList() {
		return sendByList;
	}

	/**
	 * @param sendByList
	 *            the sendByList to set
	 */
	public void setSendByList(SendByList sendByList) {
		this.sendByList = sendByList;
	}

	/**
	 * Returns the list itself, not a copy, so caller changes show up in this response.
	 */
	public ArrayList<String> getDisclaimers() {
		return disclaimers;
	}

	public void setDisclaimers(ArrayList<String> disclaimers) {
		this.disclaimers = disclaimers;
	}

}
