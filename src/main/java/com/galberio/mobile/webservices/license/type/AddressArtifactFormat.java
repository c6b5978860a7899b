package com.galberio.mobile.webservices.license.type;

/**
 * The Class AddressArtifactFormat.
 */
public class AddressArtifactFormat {
	private String streetNumberLow;
	private String streetName;
	private String streetType;
	private String politicalDivision1;
	private String politicalDivision2;
	private String politicalDivision3;
	private String countryCode;
	private String postcodePrimaryLow;

	/**
	 * Instantiates a new address artifact format.
	 */
	public AddressArtifactFormat() {
		super();
		streetNumberLow = "";
		streetName = "";
		streetType = "";
		politicalDivision1 = "";
		politicalDivision2 = "";
		politicalDivision3 = "";
		countryCode = "";
		postcodePrimaryLow = "";
	}

	/**
	 * Gets the street number low.
	 *
	 * @return the streetNumberLow
	 */
	public String getStreetNumberLow() {
		return streetNumberLow;
	}

	/**
	 * Sets the street number low.
	 *
	 * @param streetNumberLow
	 *            the streetNumberLow to set
	 */
	public void setStreetNumberLow(String streetNumberLow) {
		this.streetNumberLow = streetNumberLow;
	}

	/**
	 * Gets the street name.
	 *
	 * @return the streetName
	 */
	public String getStreetName() {
		return streetName;
	}

	/**
	 * Sets the street name.
	 *
	 * @param streetName
	 *            the streetName to set
	 */
	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	/**
	 * Gets the street type.
	 *
	 * @return the streetType
	 */
	public String getStreetType() {
		return streetType;
	}

	/**
	 * Sets the street type.
	 *
	 * @param streetType
	 *            the streetType to set
	 */
	public void setStreetType(String streetType) {
		this.streetType = streetType;
	}

	/**
	 * Gets the political division1.
	 *
	 * @return the politicalDivision1
	 */
	public String getPoliticalDivision1() {
		return politicalDivision1;
	}

	/**
	 * Sets the political division1.
	 *
	 * @param politicalDivision1
	 *            the politicalDivision1 to set
	 */
	public void setPoliticalDivision1(String politicalDivision1) {
		this.politicalDivision1 = politicalDivision1;
	}

	/**
	 * Gets the political division2.
	 *
	 * @return the politicalDivision2
	 */
	public String getPoliticalDivision2() {
		return politicalDivision2;
	}

	/**
	 * Sets the political division2.
	 *
	 * @param politicalDivision2
	 *            the politicalDivision2 to set
	 */
	public void setPoliticalDivision2(String politicalDivision2) {
		this.politicalDivision2 = politicalDivision2;
	}

	/**
	 * Gets the political division3.
	 *
	 * @return the politicalDivision3
	 */
	public String getPoliticalDivision3() {
		return politicalDivision3;
	}

	/**
	 * Sets the political division3.
	 *
	 * @param politicalDivision3
	 *            the politicalDivision3 to set
	 */
	public void setPoliticalDivision3(String politicalDivision3) {
		this.politicalDivision3 = politicalDivision3;
	}

	/**
	 * Gets the country code.
	 *
	 * @return the countryCode
	 */
	public String getCountryCode() {
		return countryCode;
	}

	/**
	 * Sets the country code.
	 *
	 * @param countryCode
	 *            the countryCode to set
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * Gets the postcode primary low.
	 *
	 * @return the postcodePrimaryLow
	 */
	public String getPostcodePrimaryLow() {
		return postcodePrimaryLow;
	}

	/**
	 * Sets the postcode primary low.
	 *
	 * @param postcodePrimaryLow
	 *            the postcodePrimaryLow to set
	 */
	public void setPostcodePrimaryLow(String postcodePrimaryLow) {
		this.postcodePrimaryLow = postcodePrimaryLow;
	}

	/**
	 * Checks if is empty.
	 *
	 * @return true, if is empty
	 */
	public boolean isEmpty() {
		boolean empty = false;

		if (this.streetNumberLow.equals("") && this.streetName.equals("")
				&& this.streetType.equals("")
				&& this.politicalDivision1.equals("")
				&& this.politicalDivision2.equals("")
				&& this.politicalDivision3.equals("")
				&& this.countryCode.equals("")
				&& this.postcodePrimaryLow.equals("")) {
			empty = true;
		}

		return empty;
	}

	/**
	 * Builds the address artifact format xml.
	 *
	 * @return the string
	 */
	public String buildAddressArtifactFormatXML() {
		StringBuilder xml = new StringBuilder();
		xml.append("<AddressArtifactFormat>").append("<StreetNumberLow>")
				.append(escapeXml(streetNumberLow)).append("</StreetNumberLow>")
				.append("<StreetName>").append(escapeXml(this.streetName))
				.append("</StreetName>");
		if (!streetType.equals("")) {
			xml.append("<StreetType>").append(escapeXml(this.streetType))
					.append("</StreetType>");
		}
		xml.append("<PoliticalDivision1>").append(escapeXml(this.politicalDivision1))
				.append("</PoliticalDivision1>");
		if (!politicalDivision2.equals("")) {
			xml.append("<PoliticalDivision2>").append(escapeXml(this.politicalDivision2))
					.append("</PoliticalDivision2>");
		}
		if (!politicalDivision3.equals("")) {
			xml.append("<PoliticalDivision3>").append(escapeXml(this.politicalDivision3))
					.append("</PoliticalDivision3>");
		}
		xml.append("<CountryCode>").append(escapeXml(this.countryCode))
				.append("</CountryCode>").append("<PostcodePrimaryLow>")
				.append(escapeXml(this.postcodePrimaryLow))
				.append("</PostcodePrimaryLow>")
				.append("</AddressArtifactFormat>");

		return xml.toString();
	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

}
