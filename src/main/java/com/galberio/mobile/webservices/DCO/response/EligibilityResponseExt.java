/*
 * Wraps an EligibilityResponse under the "EligibilityResponse" JSON key on top of
 * WebserviceResponseExt. The inner response starts null and stays null unless it is set or present
 * in the JSON, so callers must check getEligibilityResponse for null.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class EligibilityResponseExt extends WebserviceResponseExt {
	@JsonProperty("EligibilityResponse")
	private EligibilityResponse eligibilityResponse;
	
	public EligibilityResponseExt() {
		this.eligibilityResponse = null;
	}

	public EligibilityResponse getEligibilityResponse() {
		return eligibilityResponse;
	}

	public void setEligibilityResponse(EligibilityResponse eligibilityResponse) {
		this.eligibilityResponse = eligibilityResponse;
	}

}
