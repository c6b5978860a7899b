package com.galberio.mobile.webservices.common.error;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class AdditionalInformation implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Type")
	private String type = "";
	@JsonProperty("Value")
	private ArrayList<CodeDescription> value = new ArrayList<CodeDescription>();

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ArrayList<CodeDescription> getValue() {
		return value;
	}

	public void setValue(ArrayList<CodeDescription> value) {
		this.value = value;
	}
}
