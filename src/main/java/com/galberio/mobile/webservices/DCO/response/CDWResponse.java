package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.ChargeInformation;
import com.galberio.mobile.webservices.base.WebServiceResponse;

/**
 * Here ChargeInformation is a single object, unlike the list used in rate responses.
 */
public class CDWResponse extends WebServiceResponse {

	private static final long serialVersionUID = 5918588968350765150L;

	/**
	 * CDWResponse.java
	 * ChargeInformation
	 */
	@JsonProperty("ChargeInformation")
	private ChargeInformation chargeInformation = new ChargeInformation();
	
	
	/**
	 * CDWResponse.java
	 * RemainingCDWCount
	 */
	@JsonProperty("RemainingCDWCount")
	private String remainingCDWCount = "";
	
	
	/**
	 * CDWResponse.java
	 * TotalCDWCount
	 */
	@JsonProperty("TotalCDWCount")
	private String totalCDWCount = "";
	


	/**
	 * @return the chargeInformation
	 */
	public ChargeInformation getChargeInformation() {
		return chargeInformation;
	}

	/**
	 * @param chargeInformation the chargeInformation to set
	 */
	public void setChargeInformation(ChargeInformation chargeInformation) {
		this.chargeInformation = chargeInformation;
	}

	/**
	 * @return the remainingCDWCount
	 */
	public String getRemainingCDWCount() {
		// The count is kept as a string as received; callers must parse it to get a number.
		return remainingCDWCount;
	}

	/**
	 * @param remainingCDWCount the remainingCDWCount to set
	 */
	public void setRemainingCDWCount(String remainingCDWCount) {
		this.remainingCDWCount = remainingCDWCount;
	}

	/**
	 * @return the totalCDWCount
	 */
	public String getTotalCDWCount() {
		return totalCDWCount;
	}

	/**
	 * @param totalCDWCount the totalCDWCount to set
	 */
	public void setTotalCDWCount(String totalCDWCount) {
		this.totalCDWCount = totalCDWCount;
	}
	
	
	
}
