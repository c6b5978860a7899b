package com.galberio.mobile.webservices.login.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class GetSuggestedUserIDResponse extends WebServiceResponse {
	private static final long serialVersionUID = 1L;

	@JsonProperty("UserIDAvailable")
	private boolean userIdAvailable = false;
	@JsonProperty("SuggestedUserID")
	private String suggestedUserID = "";

	public boolean isUserIdAvailable() {
		return userIdAvailable;
	}

	public void setUserIdAvailable(boolean userIdAvailable) {
		this.userIdAvailable = userIdAvailable;
	}

	public String getSuggestedUserID() {
		return suggestedUserID;
	}

	public void setSuggestedUserID(String suggestedUserID) {
		this.suggestedUserID = suggestedUserID;
	}
}
