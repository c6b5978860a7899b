/*
 * Wraps a list of StandardHours; the constructor replaces the null initializer with an empty list,
 * so an omitted key leaves it empty.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class OperatingHours implements Serializable
{
	public OperatingHours()
	{
		standardHours = new ArrayList<StandardHours>();
	}
	@JsonProperty("StandardHours")
	private ArrayList<StandardHours> standardHours = null;
}
