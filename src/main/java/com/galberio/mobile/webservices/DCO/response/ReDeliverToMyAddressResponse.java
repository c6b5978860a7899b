/*
 * Holds the charges for a redelivery as a list of ChargeInformation mapped from the
 * "ChargeInformation" JSON key. The list starts empty, so a reply without charges reads as an
 * empty list, and the getter returns that same list.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.ChargeInformation;
import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

public class ReDeliverToMyAddressResponse extends WebServiceResponse {

	@JsonProperty("ChargeInformation")
	private ArrayList<ChargeInformation> chargeInformation;
	
	public ReDeliverToMyAddressResponse() {
		this.chargeInformation = new ArrayList<ChargeInformation>();
	}

	public ArrayList<ChargeInformation> getChargeInformation() {
		return chargeInformation;
	}

	public void setChargeInformation(
			ArrayList<ChargeInformation> chargeInformation) {
		this.chargeInformation = chargeInformation;
	}
	
}
