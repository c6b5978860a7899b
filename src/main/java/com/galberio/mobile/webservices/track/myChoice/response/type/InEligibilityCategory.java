package com.galberio.mobile.webservices.track.myChoice.response.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class InEligibilityCategory implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("ReasonCode")
	private String reasonCode = "";
	@JsonProperty("Message")
	private String message = "";

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
