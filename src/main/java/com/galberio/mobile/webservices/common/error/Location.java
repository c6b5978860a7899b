/*
 * Holds where an error arose: the element name, its XPath and the original value, each starting as
 * an empty string. ErrorDetail's constructor creates one, and the SAX response handler fills it
 * through the setters when the matching elements close.
 */
package com.galberio.mobile.webservices.common.error;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Location implements Serializable{

	private static final long serialVersionUID = 3459608948608927804L;

	@JsonProperty("LocationElementName")
	private String locationElementName = "";
	
	/**
	 * Defaults to empty rather than null, so the getter returns an empty string when the response
	 * has no XPathOfElement element.
	 */
	@JsonProperty("XPathOfElement")
	private String xPathOfElement = "";
	
	@JsonProperty("OriginalValue")
	private String originalValue = "";
	
	
	public String getLocationElementName() {
		return locationElementName;
	}
	
	public void setLocationElementName(String locationElementName) {
		this.locationElementName = locationElementName;
	}

	public String getXPathOfElement() {
		return xPathOfElement;
	}
	
	public void setXPathOfElement(String xPathOfElement) {
		this.xPathOfElement = xPathOfElement;
	}
	
	public String getOriginalValue() {
		return originalValue;
	}
	
	public void setOriginalValue(String originalValue) {
		this.originalValue = originalValue;
	}
}
