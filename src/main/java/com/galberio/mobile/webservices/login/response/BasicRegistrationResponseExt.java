package com.galberio.mobile.webservices.login.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class BasicRegistrationResponseExt extends WebserviceResponseExt {
	@JsonProperty("BasicRegistrationResponse")
	private BasicRegistrationResponse basicRegistrationResponse = null;

	public BasicRegistrationResponse getBasicRegistrationResponse() {
		return basicRegistrationResponse;
	}

	public void setBasicRegistrationResponse(BasicRegistrationResponse basicRegistrationResponse) {
		this.basicRegistrationResponse = basicRegistrationResponse;
	}
}
