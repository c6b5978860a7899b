package com.galberio.mobile.webservices.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Name implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("FirstName")
	private String firstName = "";
	@JsonProperty("MiddleInitial")
	private String middleInitial = "";
	@JsonProperty("LastName")
	private String lastName = "";
	@JsonProperty("Suffix")
	private String suffix = "";

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleInitial() {
		return middleInitial;
	}

	public void setMiddleInitial(String middleInitial) {
		this.middleInitial = middleInitial;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return firstName.length() == 0
				&& middleInitial.length() == 0
				&& lastName.length() == 0
				&& suffix.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildNameXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		xml.append(SoapHelper.element(namespace, "FirstName", firstName));
		xml.append(SoapHelper.element(namespace, "MiddleInitial", middleInitial));
		xml.append(SoapHelper.element(namespace, "LastName", lastName));
		xml.append(SoapHelper.element(namespace, "Suffix", suffix));
		return xml.append("</" + tag + ">").toString();
	}
}
