/*
 * Writes a postal address as an XML fragment under a root element and prefix chosen by the caller.
 * buildAddressInfoXML emits one child element per non-empty field, in a fixed order, with the text
 * passed through escapeXml. Empty fields are left out, but the root element is always written.
 * DCRCreditCardInfo calls it to put its Address block inside a card element.
 */
package com.galberio.mobile.webservices.DCR.type;

import java.io.Serializable;

public class DCRAddressInfo implements Serializable{

	private static final long serialVersionUID = 3452231219425021055L;
	/**
	 * An empty string means "not set" and is the default for every field; a field set to null
	 * makes buildAddressInfoXML throw at its equals check.
	 */
	private String addressLine = "";
	private String city = "";
	private String stateProvinceCode = "";
	private String postalCode = "";
	private String countryCode = "";
	private String addressLine2 = "";
	private String addressLine3 = "";
	
	public String getAddressLine() {
		return addressLine;
	}

	public void setAddressLine(String addressLine) {
		this.addressLine = addressLine;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStateProvinceCode() {
		return stateProvinceCode;
	}

	public void setStateProvinceCode(String stateProvinceCode) {
		this.stateProvinceCode = stateProvinceCode;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	
	/**
	 * Replaces the five XML special characters with entities so free text cannot break the markup,
	 * e.g. "A&B <1>" becomes "A&amp;B &lt;1&gt;". A null value throws.
	 */
	private static String escapeXml(String value) {
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': escaped.append("&amp;"); break;
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			case '"': escaped.append("&quot;"); break;
			case '\'': escaped.append("&apos;"); break;
			default: escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/**
	 * Example with rootName "Address" and nameSpace "dcr", where only city "A&B" and countryCode
	 * "IT" are set: the result is
	 * <dcr:Address><dcr:City>A&amp;B</dcr:City><dcr:CountryCode>IT</dcr:CountryCode></dcr:Address>.
	 * With every field empty it is just <dcr:Address></dcr:Address>.
	 */
	public String buildAddressInfoXML(String rootName, String nameSpace) {
		StringBuilder requestXML = new StringBuilder();

		// rootName and nameSpace go into tag names without escaping, so they must already be valid
		// XML name parts.
		requestXML.append("<" + nameSpace + ":" + rootName + ">");
		if(!addressLine.equals("")){
			requestXML.append("<" + nameSpace + ":AddressLine>");
			requestXML.append(escapeXml(addressLine));
			requestXML.append("</" + nameSpace + ":AddressLine>");
		}
		
		// The extra address lines follow the first line directly and come ahead of City, so the
		// three lines stay together in the output.
		if(!addressLine2.equals("")){
			requestXML.append("<" + nameSpace + ":AddressLine2>");
			requestXML.append(escapeXml(addressLine2));
			requestXML.append("</" + nameSpace + ":AddressLine2>");
		}
		
		if(!addressLine3.equals("")){
			requestXML.append("<" + nameSpace + ":AddressLine3>");
			requestXML.append(escapeXml(addressLine3));
			requestXML.append("</" + nameSpace + ":AddressLine3>");
		}
		
		
		
		if(!city.equals("")){
			requestXML.append("<" + nameSpace + ":City>");
			requestXML.append(escapeXml(city));
			requestXML.append("</" + nameSpace + ":City>");
		}
		if(!stateProvinceCode.equals("")){
			requestXML.append("<" + nameSpace + ":StateProvinceCode>");
			requestXML.append(escapeXml(stateProvinceCode));
			requestXML.append("</" + nameSpace + ":StateProvinceCode>");
		}
		if(!postalCode.equals("")){
			requestXML.append("<" + nameSpace + ":PostalCode>");
			requestXML.append(escapeXml(postalCode));
			requestXML.append("</" + nameSpace + ":PostalCode>");
		}
		if(!countryCode.equals("")){
			requestXML.append("<" + nameSpace + ":CountryCode>");
			requestXML.append(escapeXml(countryCode));
			requestXML.append("</" + nameSpace + ":CountryCode>");
		}
		requestXML.append("</" + nameSpace + ":" + rootName + ">");

		return requestXML.toString();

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
}
