package com.galberio.mobile.webservices.login.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class GetAvailableUserIDResponse extends WebServiceResponse {
	private static final long serialVersionUID = 1L;

	@JsonProperty("AvailableUserID")
	private String availableUserID = "";

	public String getAvailableUserID() {
		return availableUserID;
	}

	public void setAvailableUserID(String availableUserID) {
		this.availableUserID = availableUserID;
	}
}
