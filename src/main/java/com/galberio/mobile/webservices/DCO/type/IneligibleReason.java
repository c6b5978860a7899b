/*
 * Carries three strings (a source, a code and a description) that Jackson binds to the JSON keys
 * Source, IneligibleCode and IneligibleDescription, with plain getters and setters.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class IneligibleReason implements Serializable {
	/**
	 * Every field starts as an empty string, so getters return "" rather than null until a setter
	 * stores another value, null included.
	 */
	@JsonProperty("Source")
	private String source = "";
	
	@JsonProperty("IneligibleCode")
	private String ineligibleCode = new String();
	
	@JsonProperty("IneligibleDescription")
	private String ineligibleDescription = new String();

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getIneligibleCode() {
		return ineligibleCode;
	}

	public void setIneligibleCode(String ineligibleCode) {
		this.ineligibleCode = ineligibleCode;
	}

	public String getIneligibleDescription() {
		return ineligibleDescription;
	}

	public void setIneligibleDescription(String ineligibleDescription) {
		this.ineligibleDescription = ineligibleDescription;
	}
}
