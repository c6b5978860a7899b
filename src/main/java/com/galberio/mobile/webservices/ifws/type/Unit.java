package com.galberio.mobile.webservices.ifws.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Unit implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Number")
	private String number = "";
	@JsonProperty("Value")
	private String value = "";
	@JsonProperty("Code")
	private String code = "";
	@JsonProperty("Description")
	private String description = "";

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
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

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return number.length() == 0
				&& value.length() == 0
				&& code.length() == 0
				&& description.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildUnitRequestXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		xml.append(SoapHelper.element(namespace, "Number", number));
		xml.append(SoapHelper.element(namespace, "Value", value));
		xml.append(SoapHelper.element(namespace, "Code", code));
		xml.append(SoapHelper.element(namespace, "Description", description));
		return xml.append("</" + tag + ">").toString();
	}
}
