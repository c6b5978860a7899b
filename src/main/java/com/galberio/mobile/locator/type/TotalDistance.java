/*
 * Wraps one Distance object that the constructor creates, so it is non-null despite its null
 * initializer.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class TotalDistance implements Serializable
{
	public TotalDistance()
	{
		distance = new Distance();
	}
	@JsonProperty("Distance")
	private Distance distance = null;
}
