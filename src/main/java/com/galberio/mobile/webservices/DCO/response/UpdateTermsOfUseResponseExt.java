/*
 * Wraps an UpdateTermsOfUseResponse so that JSON binding reads and writes it under the key
 * UpdateTermsOfUseResponse, alongside whatever WebserviceResponseExt carries.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class UpdateTermsOfUseResponseExt extends WebserviceResponseExt {
	
	/**
	 * Starts null, so the inner response is absent until a setter or the JSON binding fills it.
	 */
	@JsonProperty("UpdateTermsOfUseResponse")
	private UpdateTermsOfUseResponse updateTermsOfUseResponse = null;

	/**
	 * @return the updateTermsOfUseResponse
	 */
	public UpdateTermsOfUseResponse getUpdateTermsOfUseResponse() {
		return updateTermsOfUseResponse;
	}

	/**
	 * @param updateTermsOfUseResponse the updateTermsOfUseResponse to set
	 */
	public void setUpdateTermsOfUseResponse(
			UpdateTermsOfUseResponse updateTermsOfUseResponse) {
		this.updateTermsOfUseResponse = updateTermsOfUseResponse;
	}
}
