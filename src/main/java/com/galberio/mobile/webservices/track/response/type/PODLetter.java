/*
 * Holds two strings read from the "LocationAssured" and "AlternateTrackingNumber" JSON properties.
 * The constructor sets both to "", so a new instance returns empty strings rather than null; the
 * setters accept any value, including null.
 */
package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PODLetter implements Serializable
{

	private static final long serialVersionUID = 2786062370277986204L;
	
	@JsonProperty("LocationAssured")
	private String locationAssured;
	
	@JsonProperty("AlternateTrackingNumber")
	private String altTrackingNumber;

	public String getLocationAssured()
	{
		return locationAssured;
	}

	public void setLocationAssured(String locationAssured)
	{
		this.locationAssured = locationAssured;
	}

	public String getAltTrackingNumber()
	{
		return altTrackingNumber;
	}

	public void setAltTrackingNumber(String altTrackingNumber)
	{
		this.altTrackingNumber = altTrackingNumber;
	}
	
	public PODLetter()
	{
		this.locationAssured = "";
		this.altTrackingNumber = "";
	}

	
	
}
