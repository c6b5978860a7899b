/*
 * Groups the inputs of a freight will-call search: a nested FacilityAddress and four string codes,
 * each bound to a JSON key by @JsonProperty.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class FreightWillCallSearch implements Serializable
{
	/**
	 * Starts null, unlike the string fields, which start empty.
	 */
	@JsonProperty("FacilityAddress")
	private FacilityAddress facilityAddress = null;
	@JsonProperty("FreightWillCallRequestType")
	private String freightWillCallRequestType = "";
	@JsonProperty("OriginOrDestination")
	private String originOrDestination = "";
	@JsonProperty("FormatPostalCode")
	private String formatPostalCode = "";
	@JsonProperty("DayOfWeekCode")
	private String dayOfWeekCode = "";
}
