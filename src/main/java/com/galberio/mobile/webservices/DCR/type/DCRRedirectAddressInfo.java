/*
 * Holds the address used for a redirect and renders it as an XML fragment under a caller-chosen
 * tag and namespace prefix. Every field is a string that starts empty, and setters store values as
 * given. buildRedirectAddressInfoInfoXML later turns each non-empty field into one child element.
 * Leaving a field empty is how a caller omits it, so an object filled only through setters emits
 * only what was set. The fragment does not declare the prefix, so an enclosing element must bind
 * it.
 */
package com.galberio.mobile.webservices.DCR.type;

import java.io.Serializable;

public class DCRRedirectAddressInfo implements Serializable {

	private static final long serialVersionUID = 938128851147541548L;

	/**
	 * Written out first, ahead of the street address parts, when non-empty.
	 */
	private String newRetailLocationID = "";

	/**
	 * The street parts below are kept separate and emitted as separate elements; the class never
	 * joins them into one line.
	 */
	private String streetNumberLow = "";
	private String streetPrefix = "";
	private String streetName = "";
	private String streetType = "";
	private String streetSuffix = "";
	private String floorNumber = "";
	private String suiteNumber = "";
	private String city = "";
	private String stateProvinceCode = "";
	private String postalCode = "";
	private String countryCode = "";
	/**
	 * Emitted under the element name EMailAddress, whose capitalisation differs from this field
	 * name.
	 */
	private String emailAddress = "";

	public String getNewRetailLocationID() {
		return newRetailLocationID;
	}

	public void setNewRetailLocationID(String newRetailLocationID) {
		this.newRetailLocationID = newRetailLocationID;
	}

	public String getStreetNumberLow() {
		return streetNumberLow;
	}

	public void setStreetNumberLow(String streetNumberLow) {
		this.streetNumberLow = streetNumberLow;
	}

	public String getStreetPrefix() {
		return streetPrefix;
	}

	public void setStreetPrefix(String streetPrefix) {
		this.streetPrefix = streetPrefix;
	}

	public String getStreetName() {
		return streetName;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public String getStreetType() {
		return streetType;
	}

	public void setStreetType(String streetType) {
		this.streetType = streetType;
	}

	public String getStreetSuffix() {
		return streetSuffix;
	}

	public void setStreetSuffix(String streetSuffix) {
		this.streetSuffix = streetSuffix;
	}

	public String getFloorNumber() {
		return floorNumber;
	}

	public void setFloorNumber(String floorNumber) {
		this.floorNumber = floorNumber;
	}

	public String getSuiteNumber() {
		return suiteNumber;
	}

	public void setSuiteNumber(String suiteNumber) {
		this.suiteNumber = suiteNumber;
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

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * Ampersand goes first so later entities are not double escaped; for example "A&B<C" becomes
	 * "A&amp;B&lt;C".
	 */
	private static String escapeXml(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Each field is tested with equals against the empty string before escaping, so none may be
	 * null. The element order is fixed by the statement order here, not by which setters ran. An
	 * object with nothing set still yields an empty wrapper such as "<dcr:Address></dcr:Address>".
	 */
	public String buildRedirectAddressInfoInfoXML(String tag, String nameSpace){
		StringBuilder requestXMLString = new StringBuilder();
		// The tag and prefix are inserted as given, without escaping, so they must already be
		// valid XML names.
		requestXMLString.append("<" + nameSpace + ":"+ tag + ">");
		if(!newRetailLocationID.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "NewRetailLocationID>");
			requestXMLString.append(escapeXml(newRetailLocationID));
			requestXMLString.append("</" + nameSpace + ":"+ "NewRetailLocationID>");
		}
		// For example, streetNumberLow "12" and streetName "Main" with prefix "dcr" give
		// "<dcr:StreetNumberLow>12</dcr:StreetNumberLow><dcr:StreetName>Main</dcr:StreetName>".
		// StreetPrefix is skipped between them because it is empty.
		if(!streetNumberLow.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "StreetNumberLow>");
			requestXMLString.append(escapeXml(streetNumberLow));
			requestXMLString.append("</" + nameSpace + ":"+ "StreetNumberLow>");
		}
		if(!streetPrefix.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "StreetPrefix>");
			requestXMLString.append(escapeXml(streetPrefix));
			requestXMLString.append("</" + nameSpace + ":"+ "StreetPrefix>");
		}
		if(!streetName.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "StreetName>");
			requestXMLString.append(escapeXml(streetName));
			requestXMLString.append("</" + nameSpace + ":"+ "StreetName>");
		}
		if(!streetType.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "StreetType>");
			requestXMLString.append(escapeXml(streetType));
			requestXMLString.append("</" + nameSpace + ":"+ "StreetType>");
		}
		if(!streetSuffix.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "StreetSuffix>");
			requestXMLString.append(escapeXml(streetSuffix));
			requestXMLString.append("</" + nameSpace + ":"+ "StreetSuffix>");
		}
		if(!floorNumber.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "FloorNumber>");
			requestXMLString.append(escapeXml(floorNumber));
			requestXMLString.append("</" + nameSpace + ":"+ "FloorNumber>");
		}
		if(!suiteNumber.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "SuiteNumber>");
			requestXMLString.append(escapeXml(suiteNumber));
			requestXMLString.append("</" + nameSpace + ":"+ "SuiteNumber>");
		}
		// Values are escaped here, so a city of "A&B" is written as "A&amp;B" inside the City
		// element.
		if(!city.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "City>");
			requestXMLString.append(escapeXml(city));
			requestXMLString.append("</" + nameSpace + ":"+ "City>");
		}
		if(!stateProvinceCode.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "StateProvinceCode>");
			requestXMLString.append(escapeXml(stateProvinceCode));
			requestXMLString.append("</" + nameSpace + ":"+ "StateProvinceCode>");
		}
		if(!postalCode.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "PostalCode>");
			requestXMLString.append(escapeXml(postalCode));
			requestXMLString.append("</" + nameSpace + ":"+ "PostalCode>");
		}
		if(!countryCode.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "CountryCode>");
			requestXMLString.append(escapeXml(countryCode));
			requestXMLString.append("</" + nameSpace + ":"+ "CountryCode>");
		}
		// Last child element; a value like "a@b" passes through escapeXml unchanged because it
		// contains none of the five escaped characters.
		if(!emailAddress.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "EMailAddress>");
			requestXMLString.append(escapeXml(emailAddress));
			requestXMLString.append("</" + nameSpace + ":"+ "EMailAddress>");
		}
		// The closing tag must repeat the prefix and tag of the opening one, which holds because
		// both come from the same two parameters.
		requestXMLString.append("</" + nameSpace + ":"+ tag + ">");

		return requestXMLString.toString();
	}
}
