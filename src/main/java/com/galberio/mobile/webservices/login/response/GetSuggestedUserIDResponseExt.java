package com.galberio.mobile.webservices.login.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class GetSuggestedUserIDResponseExt extends WebserviceResponseExt {
	@JsonProperty("GetSuggestedUserIDResponse")
	private GetSuggestedUserIDResponse getSuggestedUserIDResponse = null;

	public GetSuggestedUserIDResponse getGetSuggestedUserIDResponse() {
		return getSuggestedUserIDResponse;
	}

	public void setGetSuggestedUserIDResponse(GetSuggestedUserIDResponse getSuggestedUserIDResponse) {
		this.getSuggestedUserIDResponse = getSuggestedUserIDResponse;
	}
}
