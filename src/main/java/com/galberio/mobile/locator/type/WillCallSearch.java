/*
 * Holds will-call search inputs, a SLIC, a low primary postcode and a country code, each a string
 * bound to its JSON key.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class WillCallSearch implements Serializable
{
	@JsonProperty("SLIC")
	private String slic = "";
	@JsonProperty("PostcodePrimaryLow")
	private String postcodePrimaryLow = "";
	@JsonProperty("CountryCode")
	private String countryCode = "";
}
