/*
 * Records one image-map entry, a location ID with X and Y coordinates kept as strings, each bound
 * to its JSON key.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ImageMap implements Serializable
{
	@JsonProperty("LocationID")
	private String locationId = "";
	@JsonProperty("XCoordinate")
	private String xCoordinate = "";
	@JsonProperty("YCoordinate")
	private String yCoordinate = "";
}
