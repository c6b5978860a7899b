/*
 * Wraps a ReturnToSenderResponse under the "ReturnToSenderResponse" JSON key on top of
 * WebserviceResponseExt. The inner response starts null and stays null until it is set or present
 * in the JSON.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class ReturnToSenderResponseExt extends WebserviceResponseExt {

	@JsonProperty("ReturnToSenderResponse")
	private ReturnToSenderResponse returnToSenderResponse;
	
	public ReturnToSenderResponseExt() {
		this.returnToSenderResponse = null;
	}

	public ReturnToSenderResponse getReturnToSenderResponse() {
		return returnToSenderResponse;
	}

	public void setReturnToSenderResponse(
			ReturnToSenderResponse returnToSenderResponse) {
		this.returnToSenderResponse = returnToSenderResponse;
	}
	
}
