/*
 * Represents one service option of a track result: a code/description type, a string value and a
 * list of extra code/description attributes, mapped by Jackson as Type, Value and
 * AdditionalAttribute.
 */
package com.galberio.mobile.webservices.track.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceOption implements Serializable {

	private static final long serialVersionUID = -7763659856539019269L;

	@JsonProperty("Type")
	private CodeDescription type;

	@JsonProperty("Value")
	private String value;

	@JsonProperty("AdditionalAttribute")
	private List<CodeDescription> additionalAttribute;
	
	/**
	 * type and the list start non-null. getAdditionalAttribute returns this same list rather than
	 * a copy, so attributes are added through it, and there is no setter to replace it.
	 */
	public ServiceOption() {
		this.type = new CodeDescription();
		this.value = "";
		this.additionalAttribute = new ArrayList<CodeDescription>();
	}
	
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	public CodeDescription getType() {
		return type;
	}

	public List<CodeDescription> getAdditionalAttribute() {
		return additionalAttribute;
	}
}
