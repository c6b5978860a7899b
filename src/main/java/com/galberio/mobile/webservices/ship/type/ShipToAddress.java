/*
 * Holds a destination address, meaning its lines, city, state, postal and country codes plus
 * residential and P.O. Box flags, and renders it as a request XML fragment. City and CountryCode
 * are always written, and state and postal codes only when non-empty. Each flag becomes a
 * self-closing element only when it is true.
 */
package com.galberio.mobile.webservices.ship.type;

import java.util.ArrayList;

/**
 * Class to hold ship to address information
 * 
 * Use for the request
 * 
 * 
 */
public class ShipToAddress {

	/**
	 * The destination address lines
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
	 * The address is a residential address
	 */
	private boolean residentialAddressIndicator = false;
	
	/**
	 * Denotes whether this is for a P.O. Box address (default: false)
	 */
	private boolean POBoxIndicator = false;
	
	
	/**
	 * Returns the live list, not a copy, and there is no setter, so address lines are added
	 * through it.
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

	public boolean isResidentialAdddressIndicator() {
		return residentialAddressIndicator;
	}

	public void setResidentialAddressIndicator(boolean residentialAddressIndicator) {
		this.residentialAddressIndicator = residentialAddressIndicator;
	}

	public boolean isPOBoxIndicator() {
		return POBoxIndicator;
	}

	public void setPOBoxIndicator(boolean pOBoxIndicator) {
		POBoxIndicator = pOBoxIndicator;
	}

	// build XML for request
	public Object buildShipToAddressRequestXML(String elementName, String prefix) {
		// The built String is returned typed as Object, so callers need toString or an append that
		// accepts Object. Example: lines ["12 Elm St"], city "Reno", state "NV", empty postal
		// code, country "US", residential set, element name "Address" and prefix "ship" yield
		// <ship:Address><ship:AddressLine>12 Elm
		// St</ship:AddressLine><ship:City>Reno</ship:City><ship:StateProvinceCode>NV</ship:StateProvinceCode><ship:CountryCode>US</ship:CountryCode><ship:ResidentialAddressIndicator
		// /></ship:Address>.
		StringBuilder builder = new StringBuilder();
		builder.append("<" + prefix + ":" + elementName + ">");
		for (String line : addressLines) {
			builder.append("<" + prefix + ":AddressLine>");
			builder.append(escapeXml(line));
			builder.append("</" + prefix + ":AddressLine>");
		}
		builder.append("<" + prefix + ":City>");
		builder.append(escapeXml(city));
		builder.append("</" + prefix + ":City>");
		// Empty state and postal codes are left out entirely rather than sent as empty elements.
		// Fields must be non-null for these equals checks.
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
		// The flags come after CountryCode, so they are the last children; a false flag writes
		// nothing.
		if (residentialAddressIndicator) {
			builder.append("<" + prefix + ":ResidentialAddressIndicator />");
		}
		if (POBoxIndicator) {
			builder.append("<" + prefix + ":POBoxIndicator />");
		}
		builder.append("</" + prefix + ":" + elementName + ">");
		return builder.toString();
	}

	/**
	 * Escapes & < > " ' into entities so address text stays well-formed; for example "A&B Plaza"
	 * becomes "A&amp;B Plaza". Null input returns null.
	 */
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
