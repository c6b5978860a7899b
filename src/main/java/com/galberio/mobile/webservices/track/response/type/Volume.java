package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Volume implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Code")
	private String code = "";
	@JsonProperty("Desc")
	private String desc = "";
	@JsonProperty("Value")
	private String value = "";
	@JsonProperty("UnitOfMeasurement")
	private CodeDescription unitOfMeasurement = new CodeDescription();

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public CodeDescription getUnitOfMeasurement() {
		return unitOfMeasurement;
	}

	public void setUnitOfMeasurement(CodeDescription unitOfMeasurement) {
		this.unitOfMeasurement = unitOfMeasurement;
	}
}
