/*
 * Wraps a GetUPSLocationMapDirectionsResponse under the "GetUPSLocationMapDirectionsResponse" JSON
 * key on top of WebserviceResponseExt. The inner response starts null and stays null until
 * setGetUPSLocationMapDirectionsResponse runs or the JSON carries the key, so
 * getGetUPSLocationMapDirectionsResponse may return null.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class GetUPSLocationMapDirectionsResponseExt extends WebserviceResponseExt {

	@JsonProperty("GetUPSLocationMapDirectionsResponse")
	private GetUPSLocationMapDirectionsResponse getUPSLocationMapDirectionsResponse;
	
	public GetUPSLocationMapDirectionsResponseExt(){
		this.getUPSLocationMapDirectionsResponse = null;
	}

	public GetUPSLocationMapDirectionsResponse getGetUPSLocationMapDirectionsResponse() {
		return getUPSLocationMapDirectionsResponse;
	}

	public void setGetUPSLocationMapDirectionsResponse(
			GetUPSLocationMapDirectionsResponse getUPSLocationMapDirectionsResponse) {
		this.getUPSLocationMapDirectionsResponse = getUPSLocationMapDirectionsResponse;
	}
	
}
