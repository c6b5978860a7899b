package com.galberio.mobile.webservices.login.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class EmailVerificationResponseExt extends WebserviceResponseExt {
	@JsonProperty("EmailVerificationResponse")
	private EmailVerificationResponse emailVerificationResponse = null;

	public EmailVerificationResponse getEmailVerificationResponse() {
		return emailVerificationResponse;
	}

	public void setEmailVerificationResponse(EmailVerificationResponse emailVerificationResponse) {
		this.emailVerificationResponse = emailVerificationResponse;
	}
}
