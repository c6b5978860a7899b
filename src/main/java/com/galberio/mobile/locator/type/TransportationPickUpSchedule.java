/*
 * Holds a list of PickUp entries that the constructor starts empty; getPickUp returns that same
 * list, so callers see and can change its contents.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class TransportationPickUpSchedule implements Serializable
{
	public TransportationPickUpSchedule()
	{
		pickUp = new ArrayList<PickUp>();
	}
	@JsonProperty("PickUp")
	private ArrayList<PickUp> pickUp = null;
	public ArrayList<PickUp> getPickUp()
	{
		return pickUp;
	}
}
