/*
 * Wraps a GetUPSLocationDetailsResponse under the "GetUPSLocationDetailsResponse" JSON key on top
 * of WebserviceResponseExt. Unlike the inner response's own fields, this one starts null and stays
 * null until it is set or present in the JSON, so readers must check it.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class GetUPSLocationDetailsResponseExt extends WebserviceResponseExt {

	@JsonProperty("GetUPSLocationDetailsResponse")
	private GetUPSLocationDetailsResponse getUPSLocationDetailsResponse;
	
	public GetUPSLocationDetailsResponseExt(){
		this.getUPSLocationDetailsResponse = null;
	}

	public GetUPSLocationDetailsResponse getGetUPSLocationDetailsResponse() {
		return getUPSLocationDetailsResponse;
	}

	public void setGetUPSLocationDetailsResponse(
			GetUPSLocationDetailsResponse getUPSLocationDetailsResponse) {
		this.getUPSLocationDetailsResponse = getUPSLocationDetailsResponse;
	}
	
}
