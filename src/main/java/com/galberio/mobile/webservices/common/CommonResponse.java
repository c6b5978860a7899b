package com.galberio.mobile.webservices.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.license.type.TransactionReference;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class contains the common attributes of the webservices
 * responses
 * 
 */
public class CommonResponse implements Serializable {

	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 2825087394473984913L;

	/**
	 * Every field starts non-null, so callers can read the status, alerts and reference without
	 * null checks.
	 */
	@JsonProperty("ResponseStatus")
	private CodeDescription responseStatus = new CodeDescription(); 

	@JsonProperty("Alert")
	private ArrayList<CodeDescription> alerts = new ArrayList<CodeDescription>();

	@JsonProperty("TransactionReference")
	private TransactionReference transactionReference = new TransactionReference();

	/**
	 * Returns the CodeDescription containing the response status
	 * of the service
	 * @return CodeDescription
	 */
	public CodeDescription getResponseStatus() {
		return responseStatus;
	}
	/**
	 * Sets the CodeDescription containing the response status
	 * of the service
	 * 
	 * @param responseStatus the CodeDescription to be set
	 */
	public void setResponseStatus(CodeDescription responseStatus) {
		this.responseStatus = responseStatus;
	}
	/**
	 * Returns the ArrayList of CodeDescription containing the 
	 * alerts generated from service call
	 * 
	 * @return ArrayList<CodeDescription>
	 */
	public ArrayList<CodeDescription> getAlerts() {
		return alerts;
	}
	/**
	 * Sets the ArrayList of CodeDescription containing the
	 * alerts generated from service call
	 * 
	 * @param alerts the ArrayList<CodeDescription> to be set
	 */
	public void setAlerts(ArrayList<CodeDescription> alerts) {
		this.alerts = alerts;
	}
	/**
	 * Returns the TransactionReference object
	 * 
	 * @return TransactionReference
	 */
	public TransactionReference getTransactionReference() {
		return transactionReference;
	}
	/**
	 * Sets the TransactionReference object
	 * 
	 * @param transactionReference the transactionReference to set
	 */
	public void setTransactionReference(TransactionReference transactionReference) {
		this.transactionReference = transactionReference;
	}
	/**
	 * Indicates whether this class contains alerts
	 * @return boolean
	 */
	public boolean hasAlerts() {
		// An empty list, including the default one, reports false.
		return alerts.size() > 0;
	}
	/**
	 * Returns a string containing all the description of the alerts
	 * @return String
	 */
	public String alertsToString() {
		// Descriptions are joined with ";" in list order. For two alerts "A" and "B" the loop
		// builds ";A;B", and the first character is then dropped to give "A;B".
		String alert = "";
		for(CodeDescription item: alerts) {
			alert += ";" + ((CodeDescription) item).getDescription();
		}
		// With no alerts the string stays empty, so there is no leading separator to remove.
		if (alert.length() > 0) {
			alert = alert.substring(1);
		}
		return alert;
	}
	/**
	 * Indicates whether the list of alerts contain an alert
	 * with a code equal to the parameter code
	 * 
	 * @param code coded alert to be checked
	 * @return boolean
	 */
	public boolean hasAlert(String code) {
		for(CodeDescription item: alerts) {
			// The code is compared exactly and case-sensitively. The first match ends the search,
			// and an empty list returns false.
			if(((CodeDescription) item).getCode().equals(code))
				return true;
		}
		return false;
	}


}
