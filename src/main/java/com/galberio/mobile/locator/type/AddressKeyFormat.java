/*
 * Address block used in both directions. Requests set the single-line address and the country
 * code, which @JsonPropertyOrder writes first and in that order. Replies are read back through the
 * getters for the structured lines, divisions and postcode. Every field starts as an empty string,
 * so a getter returns "" rather than null when the reply omits that property.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonPropertyOrder({ "SingleLineAddress", "CountryCode" })
public class AddressKeyFormat implements Serializable {

	// Fields with no listed order are written after SingleLineAddress and CountryCode, in
	// Jackson's default order.
	@JsonProperty("ConsigneeName")
	private String consigneeName = "";

	@JsonProperty("AddressLine")
	private String addressLine = "";

	@JsonProperty("AddressLine2")
	private String addressLine2 = "";

	@JsonProperty("AddressLine3")
	private String addressLine3 = "";

	@JsonProperty("PoliticalDivision3")
	private String politicalDivision3 = "";

	@JsonProperty("PoliticalDivision2")
	private String politicalDivision2 = "";

	@JsonProperty("PoliticalDivision1")
	private String politicalDivision1 = "";

	@JsonProperty("PostcodePrimaryLow")
	private String postcodePrimaryLow = "";

	@JsonProperty("PostcodeExtendedLow")
	private String postcodeExtendedLow = "";

	@JsonProperty("CountryCode")
	private String countryCode = "";

	@JsonProperty("SingleLineAddress")
	private String singleLineAddress = "";

	@JsonProperty("MaximumListSize")
	private String maximumListSize = "";

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getAddressLine3() {
		return addressLine3;
	}

	public String getAddressLine() {
		return addressLine;
	}

	public String getConsigneeName() {
		return consigneeName;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getPoliticalDivision1() {
		return politicalDivision1;
	}

	public String getPoliticalDivision2() {
		return politicalDivision2;
	}

	public String getPostcodePrimaryLow() {
		return postcodePrimaryLow;
	}

	public void setSingleLineAddress(String singleLineAddress) {
		this.singleLineAddress = singleLineAddress;
	}
}
