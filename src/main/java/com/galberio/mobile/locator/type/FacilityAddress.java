/*
 * Holds a facility address as seven strings (SLIC, street line, city, low primary and extended
 * postal codes, state and country), each bound to its capitalized JSON key and starting as an
 * empty string.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class FacilityAddress implements Serializable
{
	@JsonProperty("SLIC")
	private String slic = "";
	@JsonProperty("AddressLine")
	private String addressLine = "";
	@JsonProperty("City")
	private String city = "";
	@JsonProperty("PostalCodePrimaryLow")
	private String postalCodePrimaryLow = "";
	@JsonProperty("PostalCodeExtendedLow")
	private String postalCodeExtendedLow = "";
	@JsonProperty("State")
	private String state = "";
	@JsonProperty("CountryCode")
	private String countryCode = "";
}
