package com.galberio.mobile.webservices.common;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import unnamed.DisplayUtils;

/**
 * This class contains the attributes, getters and setters for the charge
 * details related to intercept charges.
 * 
 */
public class InterceptChargeDetail implements Serializable {

	@JsonIgnore
	private static final long serialVersionUID = -7585345640594174729L;

	@JsonProperty("BrilevikCharge")
	private String brilevikCharge = "";

	@JsonProperty("InterceptCharge")
	private String interceptCharge = "";

	@JsonProperty("TransportationCharge")
	private String transportationCharge = "";

	@JsonProperty("TotalCharge")
	private String totalCharge = "";

	@JsonProperty("InterceptOption")
	private String interceptOption = "";

	@JsonProperty("CurrencyCode")
	private String currencyCode = "";

	@JsonProperty("DisplayShipperNameIndicator")
	private boolean displayShipperNameIndicator = false;

	@JsonProperty("ChargesPaidByShipperIndicator")
	private boolean chargesPaidByShipperIndicator = false;

	@JsonProperty("SuccessfulIndicator")
	private boolean successfulIndicator = false;

	/**
	 * Returns the currency code.
	 * 
	 * @return String
	 */
	public String getCurrencyCode() {
		return this.currencyCode;
	}

	/**
	 * Sets the currencyCode.
	 * 
	 * @param currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * Determines if the charge details were successfully submitted to the
	 * request.
	 * 
	 * @return boolean
	 */
	public boolean isSuccessfulIndicator() {
		return successfulIndicator;
	}

	/**
	 * Determines if the charge details were successfully submitted to the
	 * request.
	 * 
	 * @param successfulIndicator
	 *            the successfulIndicator to set
	 */
	@JsonProperty("SuccessfulIndicator")
	public void setSuccessfulIndicator(String successfulIndicator) {
		// The JSON member only needs to be present. Any non-null value, even "false", sets true,
		// and nothing here sets it back to false.
		if (successfulIndicator != null) {
			this.successfulIndicator = true;
		}
	}

	/**
	 * Returns the BrilevikCharge.
	 * 
	 * @return String
	 */
	public String getBrilevikCharge() {
		return brilevikCharge;
	}

	/**
	 * Sets the brilevikCharge.
	 * 
	 * @param brilevikCharge
	 *            the brilevikCharge to set
	 */
	public void setBrilevikCharge(String brilevikCharge) {
		this.brilevikCharge = brilevikCharge;
	}

	/**
	 * Returns the interceptCharge.
	 * 
	 * @return String
	 */
	public String getInterceptCharge() {
		return interceptCharge;
	}

	/**
	 * Sets the interceptCharge.
	 * 
	 * @param interceptCharge
	 *            the interceptCharge to set
	 */
	public void setInterceptCharge(String interceptCharge) {
		this.interceptCharge = interceptCharge;
	}

	/**
	 * Returns the TransportationCharge.
	 * 
	 * @return String
	 */
	public String getTransportationCharge() {
		return transportationCharge;
	}

	/**
	 * Sets the transportationCharge.
	 * 
	 * @param transportationCharge
	 *            the transportationCharge to set
	 */
	public void setTransportationCharge(String transportationCharge) {
		this.transportationCharge = transportationCharge;
	}

	/**
	 * Returns the TotalCharge.
	 * 
	 * @return String
	 */
	public String getTotalCharge() {
		return totalCharge;
	}

	/**
	 * Sets the totalCharge.
	 * 
	 * @param totalCharge
	 *            the totalCharge to set
	 */
	public void setTotalCharge(String totalCharge) {
		this.totalCharge = totalCharge;
	}

	/**
	 * Returns the InterceptOption.
	 * 
	 * @return String
	 */
	public String getInterceptOption() {
		return interceptOption;
	}

	/**
	 * Sets the interceptOption.
	 * 
	 * @param interceptOption
	 *            the interceptOption to set
	 */
	public void setInterceptOption(String interceptOption) {
		this.interceptOption = interceptOption;
	}

	/**
	 * Returns a boolean to determine if the shipper name is displayed.
	 * 
	 * @return boolean
	 */
	public boolean isDisplayShipperNameIndicator() {
		return displayShipperNameIndicator;
	}

	/**
	 * Sets displayShipperNameIndicator.
	 * 
	 * @param displayShipperNameIndicator
	 *            the displayShipperNameIndicator to set
	 */
	public void setDisplayShipperNameIndicator(
			String displayShipperNameIndicator) {
		if (displayShipperNameIndicator != null) {
			this.displayShipperNameIndicator = true;
		}
	}

	/**
	 * set the display shipper name.
	 * 
	 * @param displayShipperNameIndicator to set
	 */
	@JsonProperty("ShipperNameIndicator")
	public void setDisplayShipperNameIndicatorJson(
			String displayShipperNameIndicator) {
		if (displayShipperNameIndicator != null) {
			this.displayShipperNameIndicator = true;
		}
	}

	/**
	 * Returns a boolean that indicates if charges will be paid by the
	 * shipper.
	 * 
	 * @return boolean
	 */
	public boolean isChargesPaidByShipperIndicator() {
		return chargesPaidByShipperIndicator;
	}

	/**
	 * Sets the chargesPaidByShipperIndicator.
	 * 
	 * @param chargesPaidByShipperIndicator
	 *            the chargesPaidByShipperIndicator to set
	 */
	@JsonProperty("ChargesPaidByShipperIndicator")
	public void setChargesPaidByShipperIndicator(
			String chargesPaidByShipperIndicator) {
		// Presence sets true, and there is no way to clear this flag after it is set.
		if (chargesPaidByShipperIndicator != null) {
			this.chargesPaidByShipperIndicator = true;
		}
	}

	/**
	 * Returns a string representation of the object.
	 * 
	 * @param tag
	 *            the xml tag associated to this object in the request
	 * @param namespace
	 *            the namespace of the service to which this object is sent
	 * 
	 * @return String
	 */
	public String buildInterceptChargeDetailXML(final String tag,
			final String namespace) {
		StringBuilder xmlString = new StringBuilder();
		// Empty and null string fields are left out. CurrencyCode is
		// checked with DisplayUtils.isEmpty, unlike the others.
		xmlString.append("<" + namespace + ":" + tag + ">");
		if (this.brilevikCharge != null && !this.brilevikCharge.equals("")) {
			xmlString.append("<" + namespace + ":" + "BrilevikCharge" + ">");
			xmlString.append(this.brilevikCharge);
			xmlString.append("</" + namespace + ":" + "BrilevikCharge"
					+ ">");
		}
		if (this.interceptCharge != null && !this.interceptCharge.equals("")) {
			xmlString.append("<" + namespace + ":" + "InterceptCharge" + ">");
			xmlString.append(this.interceptCharge);
			xmlString
					.append("</" + namespace + ":" + "InterceptCharge" + ">");
		}
		if (this.transportationCharge != null && !this.transportationCharge.equals("")) {
			xmlString.append("<" + namespace + ":" + "TransportationCharge"
					+ ">");
			xmlString.append(this.transportationCharge);
			xmlString.append("</" + namespace + ":" + "TransportationCharge"
					+ ">");
		}
		if (this.totalCharge != null && !this.totalCharge.equals("")) {
			xmlString.append("<" + namespace + ":" + "TotalCharge" + ">");
			xmlString.append(this.totalCharge);
			xmlString.append("</" + namespace + ":" + "TotalCharge" + ">");
		}
		if (!DisplayUtils.isEmpty(this.currencyCode)) {
			xmlString.append("<" + namespace + ":" + "CurrencyCode" + ">");
			xmlString.append(this.currencyCode);
			xmlString.append("</" + namespace + ":" + "CurrencyCode" + ">");
		}
		if (this.interceptOption != null && !this.interceptOption.equals("")) {
			xmlString.append("<" + namespace + ":" + "InterceptOption" + ">");
			xmlString.append(this.interceptOption);
			xmlString
					.append("</" + namespace + ":" + "InterceptOption" + ">");
		}
		// True flags become self-closing elements such as "<ns:SuccessfulIndicator/>". The element
		// name is DisplayShipperNameIndicator whichever JSON name set the flag.
		if (this.displayShipperNameIndicator) {
			xmlString.append("<" + namespace + ":"
					+ "DisplayShipperNameIndicator" + "/>");
		}
		if (this.chargesPaidByShipperIndicator) {
			xmlString.append("<" + namespace + ":"
					+ "ChargesPaidByShipperIndicator" + "/>");
		}
		if (this.successfulIndicator) {
			xmlString.append("<" + namespace + ":" + "SuccessfulIndicator"
					+ "/>");
		}

		xmlString.append("</" + namespace + ":" + tag + ">");

		return xmlString.toString();
	}

}
