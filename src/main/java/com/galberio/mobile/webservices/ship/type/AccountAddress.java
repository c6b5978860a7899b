/*
 * Holds a postal code and a country code and renders them as an address fragment under an element
 * name and namespace prefix chosen by the caller.
 */
package com.galberio.mobile.webservices.ship.type;

public class AccountAddress {
	private String postalCode = "";
	private String countryCode = "";
	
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
	
	public boolean isEmpty() {
		// Both fields must be non-null, since equals is called on them. The address is empty only
		// when both are empty strings.
		return postalCode.equals("") && countryCode.equals("");
	}
	
	public String buildAccountAddressRequestXML(String elementName, String namespace) {
		StringBuilder sb = new StringBuilder();

		sb.append("<" + namespace + ":" + elementName + ">");

		if (!postalCode.equals("")) {
			sb.append("<" + namespace + ":PostalCode>");
			sb.append(escapeXml(postalCode));
			sb.append("</" + namespace + ":PostalCode>");
		}

		// CountryCode is written even when blank, while PostalCode is omitted when empty. For
		// example, postal "" and country "US" yield only a CountryCode child.
		sb.append("<" + namespace + ":CountryCode>");
		sb.append(escapeXml(countryCode));
		sb.append("</" + namespace + ":CountryCode>");

		sb.append("</" + namespace + ":" + elementName + ">");

		return sb.toString();
	}

	private static String escapeXml(String value) {
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
