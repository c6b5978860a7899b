package com.galberio.mobile.webservices.BCDN.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class EligiblityDetailsinfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("StatusTypeInfo")
	private CodeDescription statusTypeInfo = new CodeDescription();
	@JsonProperty("Code")
	private String code = "";
	@JsonProperty("Description")
	private String description = "";

	public CodeDescription getStatusTypeInfo() {
		return statusTypeInfo;
	}

	public void setStatusTypeInfo(CodeDescription statusTypeInfo) {
		this.statusTypeInfo = statusTypeInfo;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
