package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.ChargeInformation;
import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

/**
 * ChargeInformation is read as a list, so several charges can come back in one response.
 */
public class AlternateAddressResponse extends WebServiceResponse {
	
	private static final long serialVersionUID = 6337622236611886702L;

	/**
	 * AlternateAddressResponse.java
	 * ChargeInformation
	 */
	@JsonProperty("ChargeInformation")
	private ArrayList<ChargeInformation> chargeInformation = new ArrayList<ChargeInformation>();
	


	/**
	 *   method getter to get the ChargeInformation.
	 *
	 *   @return ChargeInformation - Returns ChargeInformation.
	 */
	public ArrayList<ChargeInformation> getChargeInformation() {
		// Returns the live list; changes through it change this response.
		return chargeInformation;
	}

	/**
	 *  method setter to set ChargeInformation
	 *
	 *  @param ChargeInformation - sets to System.
	 */
	public void setChargeInformation(ArrayList<ChargeInformation> chargeInformation) {
		this.chargeInformation = chargeInformation;
	}
}
