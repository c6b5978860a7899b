/*
 * Carries a DCOCancelResponse body under the "DCOCancelResponse" JSON key. Because that body class
 * adds no fields, a non-null body only shows the key was present.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class DCOCancelResponseExt extends WebserviceResponseExt {

	@JsonProperty("DCOCancelResponse")
	private DCOCancelResponse dcoCancelResponse = null;

	/**
	 * @return the dcoCancelResponse
	 */
	public DCOCancelResponse getDcoCancelResponse() {
		return dcoCancelResponse;
	}

	/**
	 * @param dcoCancelResponse the dcoCancelResponse to set
	 */
	public void setDcoCancelResponse(DCOCancelResponse dcoCancelResponse) {
		this.dcoCancelResponse = dcoCancelResponse;
	}
	
	

}
