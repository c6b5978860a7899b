/*
 * Describes the search origin as a landmark code, phone number, geocode and address; callers set
 * the address and geocode through setters.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Serialization writes AddressKeyFormat and then PhoneNumber first, with the other properties
 * after them.
 */
@JsonPropertyOrder({
	"AddressKeyFormat",
	"PhoneNumber"
	})
public class OriginAddress implements Serializable
{
	@JsonProperty("LandmarkCode")
	private String landmarkCode = "";
	@JsonProperty("PhoneNumber")
	private String phoneNumber = "";
	// Null until setGeocode or Jackson assigns it, like addressKeyFormat.
	@JsonProperty("Geocode")
	private Geocode geocode = null;
	@JsonProperty("AddressKeyFormat")
	private AddressKeyFormat addressKeyFormat = null;
	public void setAddressKeyFormat(AddressKeyFormat addressKeyFormat)
	{
		this.addressKeyFormat = addressKeyFormat;
	}
	public void setGeocode(Geocode geocode)
	{
		this.geocode = geocode;
	}
}
