/*
 * Holds a latitude and longitude through plain getters and setters, bound to the Latitude and
 * Longitude JSON keys.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Geocode implements Serializable
{
	/**
	 * Kept as text, so no numeric range or format is checked here, and both start empty.
	 */
	@JsonProperty("Latitude")
	private String latitude = "";
	@JsonProperty("Longitude")
	private String longitude = "";
	public String getLatitude()
	{
		return latitude;
	}
	public void setLatitude(String latitude)
	{
		this.latitude = latitude;
	}
	public String getLongitude()
	{
		return longitude;
	}
	public void setLongitude(String longitude)
	{
		this.longitude = longitude;
	}

}
