/*
 * Holds a DeliverToUPSRetailLocationResponse body read from the
 * "DeliverToUPSRetailLocationResponse" JSON key, beside the fields of the WebserviceResponseExt
 * base.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class DeliverToUPSRetailLocationResponseExt extends WebserviceResponseExt {

	/**
	 * Null until Jackson finds this key or the setter is called, so callers must null-check the
	 * getter's result.
	 */
	@JsonProperty("DeliverToUPSRetailLocationResponse")
	private DeliverToUPSRetailLocationResponse deliverToUPSRetailLocationResponse = null;

	/**
	 * @return the deliverToUPSRetailLocationResponse
	 */
	public DeliverToUPSRetailLocationResponse getDeliverToUPSRetailLocationResponse() {
		return deliverToUPSRetailLocationResponse;
	}

	/**
	 * @param deliverToUPSRetailLocationResponse the deliverToUPSRetailLocationResponse to set
	 */
	public void setDeliverToUPSRetailLocationResponse(
			DeliverToUPSRetailLocationResponse deliverToUPSRetailLocationResponse) {
		this.deliverToUPSRetailLocationResponse = deliverToUPSRetailLocationResponse;
	}

}
