/*
 * Holds the CDWResponse body read from the "CDWResponse" JSON key; the body is null until that key
 * is present or the setter is called.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class CDWResponseExt extends WebserviceResponseExt {

	@JsonProperty("CDWResponse")
	private CDWResponse cdwResponse = null;

	/**
	 * @return the cdwResponse
	 */
	public CDWResponse getCdwResponse() {
		return cdwResponse;
	}

	/**
	 * @param cdwResponse
	 *            the cdwResponse to set
	 */
	public void setCdwResponse(CDWResponse cdwResponse) {
		this.cdwResponse = cdwResponse;
	}

	

}
