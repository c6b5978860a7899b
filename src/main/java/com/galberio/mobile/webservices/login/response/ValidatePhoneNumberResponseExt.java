package com.galberio.mobile.webservices.login.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class ValidatePhoneNumberResponseExt extends WebserviceResponseExt {
	@JsonProperty("ValidatePhoneNumberResponse")
	private ValidatePhoneNumberResponse validatePhoneNumberResponse = null;

	public ValidatePhoneNumberResponse getValidatePhoneNumberResponse() {
		return validatePhoneNumberResponse;
	}

	public void setValidatePhoneNumberResponse(ValidatePhoneNumberResponse validatePhoneNumberResponse) {
		this.validatePhoneNumberResponse = validatePhoneNumberResponse;
	}
}
