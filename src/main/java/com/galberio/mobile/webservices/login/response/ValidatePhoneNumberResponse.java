package com.galberio.mobile.webservices.login.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class ValidatePhoneNumberResponse extends WebServiceResponse {
	private static final long serialVersionUID = 1L;

	@JsonProperty("CountryCode")
	private String countryCode = "";
	@JsonProperty("PhoneNumber")
	private String phoneNumber = "";
	@JsonProperty("PhoneNumberExt")
	private String phoneNumberExt = "";
	@JsonProperty("ValidPhoneNumber")
	private boolean validPhoneNumber = false;

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPhoneNumberExt() {
		return phoneNumberExt;
	}

	public void setPhoneNumberExt(String phoneNumberExt) {
		this.phoneNumberExt = phoneNumberExt;
	}

	public boolean isValidPhoneNumber() {
		return validPhoneNumber;
	}

	public void setValidPhoneNumber(boolean validPhoneNumber) {
		this.validPhoneNumber = validPhoneNumber;
	}
}
