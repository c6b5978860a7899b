/*
 * Wraps a DCORateResponse, with its charge list and totals, under the "DCORateResponse" JSON key.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class DCORateResponseExt extends WebserviceResponseExt {

	/**
	 * Null by default and left null when the key is missing, so check before reading charges.
	 */
	@JsonProperty("DCORateResponse")
	private DCORateResponse dcoRateResponse = null;

	/**
	 * @return the dcoRateResponse
	 */
	public DCORateResponse getDcoRateResponse() {
		return dcoRateResponse;
	}

	/**
	 * @param dcoRateResponse
	 *            the dcoRateResponse to set
	 */
	public void setDcoRateResponse(DCORateResponse dcoRateResponse) {
		this.dcoRateResponse = dcoRateResponse;
	}

}
