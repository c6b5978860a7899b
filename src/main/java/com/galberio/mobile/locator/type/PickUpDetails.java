/*
 * Holds a no-pickup indicator and a pickup time as strings; only the time is exposed, through
 * getPickUpTime.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PickUpDetails implements Serializable
{
	@JsonProperty("NoPickUpIndicator")
	private String noPickUpIndicator = "";
	@JsonProperty("PickUpTime")
	private String pickUpTime = "";
	public String getPickUpTime()
	{
		return pickUpTime;
	}	
}
