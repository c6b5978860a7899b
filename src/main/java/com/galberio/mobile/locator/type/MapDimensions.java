/*
 * Holds map height and width as strings bound to the Height and Width keys, both starting empty.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MapDimensions implements Serializable
{
	@JsonProperty("Height")
	private String height = "";
	@JsonProperty("Width")
	private String width = "";
}
