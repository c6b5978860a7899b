package com.galberio.mobile.webservices.login.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Address implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("AddressLine1")
	private String addressLine1 = "";
	@JsonProperty("AddressLine2")
	private String addressLine2 = "";
	@JsonProperty("AddressLine3")
	private String addressLine3 = "";
	@JsonProperty("City")
	private String city = "";
	@JsonProperty("StateProvince")
	private String stateProvince = "";
	@JsonProperty("PostalCode")
	private String postalCode = "";
	@JsonProperty("Country")
	private String country = "";

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getAddressLine3() {
		return addressLine3;
	}

	public void setAddressLine3(String addressLine3) {
		this.addressLine3 = addressLine3;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStateProvince() {
		return stateProvince;
	}

	public void setStateProvince(String stateProvince) {
		this.stateProvince = stateProvince;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return addressLine1.length() == 0
				&& addressLine2.length() == 0
				&& addressLine3.length() == 0
				&& city.length() == 0
				&& stateProvince.length() == 0
				&& postalCode.length() == 0
				&& country.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildXml(String elementName, String namespace) {
		if (elementName.length() == 0) {
			elementName = "Address";
		}
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		xml.append(SoapHelper.element(namespace, "AddressLine1", addressLine1));
		xml.append(SoapHelper.element(namespace, "AddressLine2", addressLine2));
		xml.append(SoapHelper.element(namespace, "AddressLine3", addressLine3));
		xml.append(SoapHelper.element(namespace, "City", city));
		xml.append(SoapHelper.element(namespace, "StateProvince", stateProvince));
		xml.append(SoapHelper.element(namespace, "PostalCode", postalCode));
		xml.append(SoapHelper.element(namespace, "Country", country));
		return xml.append("</" + tag + ">").toString();
	}
}
