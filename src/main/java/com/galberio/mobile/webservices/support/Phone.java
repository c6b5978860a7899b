package com.galberio.mobile.webservices.support;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A class that represents a phone number
 */
@JsonPropertyOrder({
	"Number",
	"ChargeDescription"
})
public class Phone {

	//region variables
	@JsonProperty("Number")
	private String Number = "";
	
	// Both fields default to the empty string, so an absent value reads as "" rather than null.
	@JsonProperty("ChargeDescription")
	private String ChargeDescription = "";
	//endregion
	
	/**
	 * Gets the charge description.
	 * 
	 * @return The charge description.
	 */
	public String getChargeDescription() {
		return ChargeDescription;
	}
	
	/**
	 * Sets the charge descrition.
	 * 
	 * @param chargeDescription
	 *			The charge description.
	 */
	public void setChargeDescription(String chargeDescription) {
		ChargeDescription = chargeDescription;
	}
	
	/**
	 * Gets the phone number.
	 * 
	 * @return The phone number.
	 */
	public String getNumber() {
		return Number;
	}
	
	/**
	 * Sets the phone number.
	 * 
	 * @param number
	 *			The phone number.
	 */
	public void setNumber(String number) {
		// Stores the value as given; null is not replaced by "".
		this.Number = number;
	}
}
