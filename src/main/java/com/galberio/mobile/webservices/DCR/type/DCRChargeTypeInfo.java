package com.galberio.mobile.webservices.DCR.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class DCRChargeTypeInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Type")
	private String type = "";
	@JsonProperty("MonetaryValue")
	private String monetaryValue = "";

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMonetaryValue() {
		return monetaryValue;
	}

	public void setMonetaryValue(String monetaryValue) {
		this.monetaryValue = monetaryValue;
	}
}
