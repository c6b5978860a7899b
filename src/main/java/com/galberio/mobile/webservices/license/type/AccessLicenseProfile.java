package com.galberio.mobile.webservices.license.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class AccessLicenseProfile implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("CountryCode")
	private String countryCode = "";
	@JsonProperty("LanguageCode")
	private String languageCode = "";
	@JsonProperty("AccessLicenseText")
	private String accessLicenseText = "";

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public String getAccessLicenseText() {
		return accessLicenseText;
	}

	public void setAccessLicenseText(String accessLicenseText) {
		this.accessLicenseText = accessLicenseText;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return countryCode.length() == 0
				&& languageCode.length() == 0
				&& accessLicenseText.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildAccessLicenseProfileXML() {
		String tag = "".length() == 0 ? "AccessLicenseProfile" : "" + ":" + "AccessLicenseProfile";
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		xml.append(SoapHelper.element("", "CountryCode", countryCode));
		xml.append(SoapHelper.element("", "LanguageCode", languageCode));
		xml.append(SoapHelper.element("", "AccessLicenseText", accessLicenseText));
		return xml.append("</" + tag + ">").toString();
	}
}
