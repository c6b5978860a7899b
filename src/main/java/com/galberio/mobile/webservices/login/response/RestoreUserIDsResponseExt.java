package com.galberio.mobile.webservices.login.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class RestoreUserIDsResponseExt extends WebserviceResponseExt {
	@JsonProperty("RestoreUserIDsResponse")
	private RestoreUserIDsResponse restoreUserIDsResponse = null;

	public RestoreUserIDsResponse getRestoreUserIDsResponse() {
		return restoreUserIDsResponse;
	}

	public void setRestoreUserIDsResponse(RestoreUserIDsResponse restoreUserIDsResponse) {
		this.restoreUserIDsResponse = restoreUserIDsResponse;
	}
}
