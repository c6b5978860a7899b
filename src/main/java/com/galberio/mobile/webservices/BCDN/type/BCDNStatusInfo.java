package com.galberio.mobile.webservices.BCDN.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class BCDNStatusInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("StatusCode")
	private String statusCode = "";
	@JsonProperty("StatusInfo")
	private CodeDescription statusInfo = new CodeDescription();

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public CodeDescription getStatusInfo() {
		return statusInfo;
	}

	public void setStatusInfo(CodeDescription statusInfo) {
		this.statusInfo = statusInfo;
	}
}
