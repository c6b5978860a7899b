/*
 * Holds a postal address and writes it as an XML element for a request. The address is a list of
 * address lines plus city, state or province code, town, postal code and country code. Every
 * string field starts as the empty string, which both isEmpty and the builder treat as absent.
 * City and CountryCode are always written, even when empty. StateProvinceCode, Town and PostalCode
 * are written only when non-empty. Each address line gets its own element, and all text goes
 * through escapeXml before it is appended.
 */
package com.galberio.mobile.webservices.ifws.type;

import java.util.ArrayList;

public class Address {
	private ArrayList<String> addressLines;
	private String city;
	private String stateProvinceCode;
	private String town;
	private String postalCode;
	private String countryCode;

	public Address() {
		this.addressLines = new ArrayList<String>();
		this.city = "";
		this.stateProvinceCode = "";
		this.town = "";
		this.postalCode = "";
		this.countryCode = "";
	}

	public ArrayList<String> getAddressLines() {
		return addressLines;
	}

	public void setAddressLines(ArrayList<String> addressLines) {
		this.addressLines = addressLines;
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

	public String getTown() {
		return town;
	}

	public void setTown(String town) {
		this.town = town;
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
	 * True only when there are no lines and every string equals the empty string; a field holding
	 * only spaces counts as set.
	 */
	public boolean isEmpty() {
		return addressLines.size() == 0 && city.equals("") && stateProvinceCode.equals("") && town.equals("")
				&& postalCode.equals("") && countryCode.equals("");
	}

	/**
	 * For example, lines ["1 Main St"], city "Rome", country "IT" and everything else empty give
	 * AddressLine, City and CountryCode children, in that order, inside the element named by the
	 * caller.
	 */
	public String buildAddressRequestXML(String elementName, String namespace) {
		StringBuilder sb = new StringBuilder();

		sb.append("<" + namespace + ":" + elementName + ">");

		// Lines keep their list order, one element per entry.
		if (!addressLines.isEmpty()) {
			for (String addressLine : addressLines) {
				sb.append("<" + namespace + ":" + "AddressLine" + ">");
				sb.append(escapeXml(addressLine));
				sb.append("</" + namespace + ":" + "AddressLine" + ">");
			}
		}
		// City is written even when empty, which produces an empty City element.
		sb.append("<" + namespace + ":" + "City" + ">");
		sb.append(escapeXml(city));
		sb.append("</" + namespace + ":" + "City" + ">");
		// The three optional fields are compared against the empty string, so whitespace-only
		// values are still written.
		if (!stateProvinceCode.equals("")) {
			sb.append("<" + namespace + ":" + "StateProvinceCode" + ">");
			sb.append(escapeXml(stateProvinceCode));
			sb.append("</" + namespace + ":" + "StateProvinceCode" + ">");
		}
		if (!town.equals("")) {
			sb.append("<" + namespace + ":" + "Town" + ">");
			sb.append(escapeXml(town));
			sb.append("</" + namespace + ":" + "Town" + ">");
		}
		if (!postalCode.equals("")) {
			sb.append("<" + namespace + ":" + "PostalCode" + ">");
			sb.append(escapeXml(postalCode));
			sb.append("</" + namespace + ":" + "PostalCode" + ">");
		}
		// CountryCode is the last child and, like City, is never skipped.
		sb.append("<" + namespace + ":" + "CountryCode" + ">");
		sb.append(escapeXml(countryCode));
		sb.append("</" + namespace + ":" + "CountryCode" + ">");

		sb.append("</" + namespace + ":" + elementName + ">");

		return sb.toString();
	}

	/**
	 * Same escaping as elsewhere: & < > " ' become entities, e.g. "O'Hare" becomes "O&apos;Hare";
	 * null is returned unchanged.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&':
				out.append("&amp;");
				break;
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '"':
				out.append("&quot;");
				break;
			case '\'':
				out.append("&apos;");
				break;
			default:
				out.append(c);
			}
		}
		return out.toString();
	}
}
