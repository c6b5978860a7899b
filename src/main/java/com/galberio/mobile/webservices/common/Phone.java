package com.galberio.mobile.webservices.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Phone implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Number")
	private String number = "";
	@JsonProperty("Extension")
	private String extension = "";

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return number.length() == 0
				&& extension.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildPhoneXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		xml.append(SoapHelper.element(namespace, "Number", number));
		xml.append(SoapHelper.element(namespace, "Extension", extension));
		return xml.append("</" + tag + ">").toString();
	}
}
