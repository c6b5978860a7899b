/*
 * Wraps a SubmitDeliveryInstructionsResponse under the "SubmitDeliveryInstructionsResponse" JSON
 * key on top of WebserviceResponseExt. The inner response starts null, and
 * getSubmitDeliveryInstructionsResponse returns null until the setter runs or the JSON supplies
 * that key, so callers must check for it.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class SubmitDeliveryInstructionsResponseExt extends WebserviceResponseExt {

	@JsonProperty("SubmitDeliveryInstructionsResponse")
	private SubmitDeliveryInstructionsResponse submitDeliveryInstructionsResponse;
	
	public SubmitDeliveryInstructionsResponseExt() {
		this.submitDeliveryInstructionsResponse = null;
	}

	public SubmitDeliveryInstructionsResponse getSubmitDeliveryInstructionsResponse() {
		return submitDeliveryInstructionsResponse;
	}

	public void setSubmitDeliveryInstructionsResponse(
			SubmitDeliveryInstructionsResponse submitDeliveryInstructionsResponse) {
		this.submitDeliveryInstructionsResponse = submitDeliveryInstructionsResponse;
	}
	
}
