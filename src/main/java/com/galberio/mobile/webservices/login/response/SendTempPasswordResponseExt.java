package com.galberio.mobile.webservices.login.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class SendTempPasswordResponseExt extends WebserviceResponseExt {
	@JsonProperty("SendTempPasswordResponse")
	private SendTempPasswordResponse sendTempPasswordResponse = null;

	public SendTempPasswordResponse getSendTempPasswordResponse() {
		return sendTempPasswordResponse;
	}

	public void setSendTempPasswordResponse(SendTempPasswordResponse sendTempPasswordResponse) {
		this.sendTempPasswordResponse = sendTempPasswordResponse;
	}
}
