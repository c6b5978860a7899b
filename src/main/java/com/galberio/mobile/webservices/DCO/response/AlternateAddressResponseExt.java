/*
 * Lets Jackson read or write an AlternateAddressResponse body under the "AlternateAddressResponse"
 * key, next to whatever the WebserviceResponseExt base carries.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class AlternateAddressResponseExt extends WebserviceResponseExt {

	/**
	 * The body starts null and stays null when the key is absent, so callers must null-check the
	 * getter's result.
	 */
	@JsonProperty("AlternateAddressResponse")
	private AlternateAddressResponse alternateAddressResponse = null;

	/**
	 * @return the alternateAddressResponse
	 */
	public AlternateAddressResponse getAlternateAddressResponse() {
		return alternateAddressResponse;
	}

	/**
	 * @param alternateAddressResponse
	 *            the alternateAddressResponse to set
	 */
	public void setAlternateAddressResponse(
			AlternateAddressResponse alternateAddressResponse) {
		this.alternateAddressResponse = alternateAddressResponse;
	}

}
