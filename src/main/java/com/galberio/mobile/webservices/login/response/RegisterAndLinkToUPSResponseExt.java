package com.galberio.mobile.webservices.login.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class RegisterAndLinkToUPSResponseExt extends WebserviceResponseExt {
	@JsonProperty("RegisterAndLinkToUPSResponse")
	private RegisterAndLinkToUPSResponse registerAndLinkToUPSResponse = null;

	public RegisterAndLinkToUPSResponse getRegisterAndLinkToUPSResponse() {
		return registerAndLinkToUPSResponse;
	}

	public void setRegisterAndLinkToUPSResponse(RegisterAndLinkToUPSResponse registerAndLinkToUPSResponse) {
		this.registerAndLinkToUPSResponse = registerAndLinkToUPSResponse;
	}
}
