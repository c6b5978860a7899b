/*
 * Holds one instruction segment string, read through getSegment and bound to the Segment key.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SpecialInstructions implements Serializable
{
	@JsonProperty("Segment")
	private String segment = "";
	public String getSegment()
	{
		return segment;
	}

}
