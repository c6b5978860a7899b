/*
 * Describes one option code by category, code, description, name and a pickup schedule, filled by
 * Jackson and read through getters.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class OptionCode implements Serializable
{
	@JsonProperty("Category")
	private String category = "";
	@JsonProperty("Code")
	private String code = "";
	@JsonProperty("Description")
	private String description = "";
	@JsonProperty("Name")
	private String name = "";
	@JsonProperty("TransportationPickUpSchedule")
	private TransportationPickUpSchedule transportationPickUpSchedule = null;
	public String getCode()
	{
		return code;
	}
	public String getDescription()
	{
		return description;
	}
	public String getName()
	{
		return name;
	}
	/**
	 * Unlike the strings, this starts null, so callers must check it before calling getPickUp on
	 * it.
	 */
	public TransportationPickUpSchedule getTransportationPickUpSchedule()
	{
		return transportationPickUpSchedule;
	}

}
