package com.galberio.mobile.webservices.license.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class ContactInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Name")
	private String name = "";
	@JsonProperty("Title")
	private String title = "";
	@JsonProperty("PhoneNumber")
	private String phoneNumber = "";
	@JsonProperty("EMailAddress")
	private String emailAddress = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return name.length() == 0
				&& title.length() == 0
				&& phoneNumber.length() == 0
				&& emailAddress.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildContactInfoXML(String elementName) {
		String tag = "".length() == 0 ? elementName : "" + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		xml.append(SoapHelper.element("", "Name", name));
		xml.append(SoapHelper.element("", "Title", title));
		xml.append(SoapHelper.element("", "PhoneNumber", phoneNumber));
		xml.append(SoapHelper.element("", "EMailAddress", emailAddress));
		return xml.append("</" + tag + ">").toString();
	}
}
