/*
 * Holds an origin address as address lines, city, state, postal and country codes, and renders it
 * either as a one-line summary or as a request XML fragment. Every string field starts as empty
 * text. Empty state and postal codes count as absent and are dropped from both outputs, while city
 * and country code are always written. Text values pass through escapeXml before they enter the
 * markup.
 */
package com.galberio.mobile.webservices.ship.type;

import java.util.ArrayList;

/**
 * Class to hold ship address information
 * 
 * This is a more basic Ship address used for the ShipFrom.Address object
 * 
 * 
 */
public class ShipAddress {

	/**
	 * The pickup address lines
	 */
	private ArrayList<String> addressLines = new ArrayList<>();

	/**
	 * The city
	 */
	private String city = "";

	/**
	 * The state code
	 */
	private String stateProvinceCode = "";
	
	/**
	 * The postal code
	 */
	private String postalCode = "";
	
	/**
	 * The country code
	 */
	private String countryCode = "";

	/**
	 * Returns the live list, not a copy, and there is no setter, so callers add address lines by
	 * changing this list.
	 */
	public ArrayList<String> getAddressLines() {
		return addressLines;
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
	 * Joins city, the optional state and postal codes, and country with ", ", leaving out address
	 * lines. Example: city "Austin", state "TX", empty postal code and country "US" give "Austin,
	 * TX, US".
	 */
	public String formatString() {
		String result = "";
		result += city;
		if (!stateProvinceCode.equals("")) {
			result += ", " + stateProvinceCode;
		}
		if (!postalCode.equals("")) {
			result += ", " + postalCode;
		}
		result += ", " + countryCode;
		return result;
	}
	
	/**
	 * Empty only when there are no address lines and all four string fields are empty text; a
	 * field set to null through a setter makes these equals calls throw NullPointerException.
	 */
	public boolean isEmpty() {
		if (city.equals("") && addressLines.size() == 0 
			&& stateProvinceCode.equals("") && postalCode.equals("")
			&& countryCode.equals("")) {
			return true;
		}
		return false;
	}
	
	// build XML for request
	public String buildShipAddressRequestXML(String elementName, String prefix) {
		StringBuilder builder = new StringBuilder();
		builder.append("<" + prefix + ":" + elementName + ">");
		// Writes one AddressLine element per list entry, in list order; an empty list writes none.
		for (String line : addressLines) {
			builder.append("<" + prefix + ":AddressLine>");
			builder.append(escapeXml(line));
			builder.append("</" + prefix + ":AddressLine>");
		}
		builder.append("<" + prefix + ":City>");
		builder.append(escapeXml(city));
		builder.append("</" + prefix + ":City>");
		if (!stateProvinceCode.equals("")) {
			builder.append("<" + prefix + ":StateProvinceCode>");
			builder.append(escapeXml(stateProvinceCode));
			builder.append("</" + prefix + ":StateProvinceCode>");
		}
		if (!postalCode.equals("")) {
			builder.append("<" + prefix + ":PostalCode>");
			builder.append(escapeXml(postalCode));
			builder.append("</" + prefix + ":PostalCode>");
		}
		builder.append("<" + prefix + ":CountryCode>");
		builder.append(escapeXml(countryCode));
		builder.append("</" + prefix + ":CountryCode>");
		builder.append("</" + prefix + ":" + elementName + ">");
		return builder.toString();
	}

	private static String escapeXml(String text) {
		if (text == null)
			return null;
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
