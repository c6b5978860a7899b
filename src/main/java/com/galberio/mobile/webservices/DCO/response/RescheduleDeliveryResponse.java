/*
 * Holds the charges returned for a rescheduled delivery as a ChargeInformation list mapped from
 * the "ChargeInformation" key, with the same shape as ReDeliverToMyAddressResponse. The list
 * starts empty rather than null, and the getter returns the stored list itself.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.ChargeInformation;
import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

public class RescheduleDeliveryResponse extends WebServiceResponse{

	private static final long serialVersionUID = 1635056360806982461L;
	@JsonProperty("ChargeInformation")
	private ArrayList<ChargeInformation> chargeInformation;
	
	public RescheduleDeliveryResponse() {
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
