package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

/**
 * Wraps the body under the "JaldeLinResponse" JSON key. The body stays null when the key
 * is absent.
 */
public class JaldeLinResponseExt extends WebserviceResponseExt {

	@JsonProperty("JaldeLinResponse")
	private JaldeLinResponse jaldeLinResponse = null;

	/**
	 * @return the jaldeLinResponse
	 */
	public JaldeLinResponse getJaldeLinResponse() {
		return jaldeLinResponse;
	}

	/**
	 * @param jaldeLinResponse the jaldeLinResponse to set
	 */
	public void setJaldeLinResponse(
			JaldeLinResponse jaldeLinResponse) {
		this.jaldeLinResponse = jaldeLinResponse;
	}

}
