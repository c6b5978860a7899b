/*
 * Pairs a day of the week with its PickUpDetails; the constructor makes the details non-null, so
 * JSON without that key still gives an object.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PickUp implements Serializable
{
	public PickUp()
	{
		pickUpDetails = new PickUpDetails();
	}
	@JsonProperty("DayOfWeek")
	private String dayOfWeek = "";
	@JsonProperty("PickUpDetails")
	private PickUpDetails pickUpDetails = null;
	public String getDayOfWeek()
	{
		return dayOfWeek;
	}
	public PickUpDetails getPickUpDetails()
	{
		return pickUpDetails;
	}

}
