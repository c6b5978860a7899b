/*
 * Describes one geocode candidate as an address, coordinates and a landmark name, each bound to a
 * JSON key.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class GeoCodeCandidateInfo implements Serializable
{
	/**
	 * Field initializers run before this body, so the null defaults are replaced and both nested
	 * objects start non-null.
	 */
	public GeoCodeCandidateInfo()
	{
		addressKeyFormat = new AddressKeyFormat();
		geocode = new Geocode();
	}
	@JsonProperty("AddressKeyFormat")
	private AddressKeyFormat addressKeyFormat = null;
	@JsonProperty("Geocode")
	private Geocode geocode = null;
	@JsonProperty("LandmarkName")
	private String landmarkName = "";
	private String additionalText1 = "";
	private String additionalText2 = "";
	private String additionalText3 = "";	
}
