package com.galberio.mobile.webservices.login.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.login.type.LoginResponse;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class LoginChangePasswordResponse extends WebServiceResponse {
	private static final long serialVersionUID = 1L;

	@JsonProperty("LoginResponse")
	private LoginResponse loginResponse = new LoginResponse();

	public LoginResponse getLoginResponse() {
		return loginResponse;
	}

	public void setLoginResponse(LoginResponse loginResponse) {
		this.loginResponse = loginResponse;
	}
}
