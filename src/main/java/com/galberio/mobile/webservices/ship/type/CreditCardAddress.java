/*
 * Stores a card billing address as any number of address lines plus a city, state or province
 * code, postal code and country code, and renders them as one fragment. Lines are added through
 * the list that getAddressLines returns, which is this field itself, since there is no setter for
 * them.
 */
package com.galberio.mobile.webservices.ship.type;

import java.util.ArrayList;

public class CreditCardAddress {
	/**
	 * The order in this list is the order of AddressLine elements in the output, and duplicates or
	 * empty strings are written as given.
	 */
	private ArrayList<String> AddressLine = new ArrayList<String>();
	private String City = "";
	private String StateProvinceCode = "";
	private String PostalCode = "";
	private String CountryCode = "";

	public ArrayList<String> getAddressLines() {
		return AddressLine;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getStateProvinceCode() {
		return StateProvinceCode;
	}

	public void setStateProvinceCode(String stateProvinceCode) {
		StateProvinceCode = stateProvinceCode;
	}

	public String getPostalCode() {
		return PostalCode;
	}

	public void setPostalCode(String postalCode) {
		PostalCode = postalCode;
	}

	public String getCountryCode() {
		return CountryCode;
	}

	public void setCountryCode(String countryCode) {
		CountryCode = countryCode;
	}
	
	public boolean isEmpty() {
		// Empty requires zero lines and four blank strings, so a list holding one empty string
		// already counts as non-empty.
		return AddressLine.size() == 0 && City.equals("") && StateProvinceCode.equals("") &&
				PostalCode.equals("") && CountryCode.equals("");
	}
	
	public String buildAddressRequestXML(String elementName, String namespace) {
		StringBuilder sb = new StringBuilder();
		
		sb.append("<" + namespace + ":" + elementName + ">");
		
		for (String line : AddressLine) {
			sb.append("<" + namespace + ":AddressLine>");
			sb.append(escapeXml(line));
			sb.append("</" + namespace + ":AddressLine>");
		}
				
		// The four scalar fields are always written after all the lines, blank or not. For
		// example, one line "1 Main St" with only CountryCode set gives one AddressLine, empty
		// City, StateProvinceCode and PostalCode elements, and then CountryCode.
		sb.append("<" + namespace + ":City>");
		sb.append(escapeXml(City));
		sb.append("</" + namespace + ":City>");
		
		sb.append("<" + namespace + ":StateProvinceCode>");
		sb.append(escapeXml(StateProvinceCode));
		sb.append("</" + namespace + ":StateProvinceCode>");

		sb.append("<" + namespace + ":PostalCode>");
		sb.append(escapeXml(PostalCode));
		sb.append("</" + namespace + ":PostalCode>");

		sb.append("<" + namespace + ":CountryCode>");
		sb.append(escapeXml(CountryCode));
		sb.append("</" + namespace + ":CountryCode>");

		sb.append("</" + namespace + ":" + elementName + ">");

		return sb.toString();
	}

	private static String escapeXml(String value) {
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
