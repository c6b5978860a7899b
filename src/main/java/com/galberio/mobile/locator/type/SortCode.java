/*
 * Holds a hub sort code and a freight sort facility code as strings bound to their JSON keys.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SortCode implements Serializable
{
	@JsonProperty("HubSortCode")
	private String hubSortCode = "";
	@JsonProperty("FreightSortFacilityCode")
	private String freightSortFacilityCode = "";
}
