/*
 * Wraps a DCOWillCallResponse, which holds a location list and charge list, under the
 * "DCOWillCallResponse" JSON key.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class DCOWillCallResponseExt extends WebserviceResponseExt {

	/**
	 * Starts null and stays null if the key is absent, so the getter can return null.
	 */
	@JsonProperty("DCOWillCallResponse")
	private DCOWillCallResponse dcoWillCallResponse = null;

	/**
	 * @return the dcoWillCallResponse
	 */
	public DCOWillCallResponse getDcoWillCallResponse() {
		return dcoWillCallResponse;
	}

	/**
	 * @param dcoWillCallResponse the dcoWillCallResponse to set
	 */
	public void setDcoWillCallResponse(DCOWillCallResponse dcoWillCallResponse) {
		this.dcoWillCallResponse = dcoWillCallResponse;
	}

	
	
}
