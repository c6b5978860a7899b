/*
 * Holds a primary and a secondary postal code as strings, each bound to its JSON key and starting
 * empty.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PostalCode implements Serializable
{
	@JsonProperty("PrimaryPostalCode")
	private String primaryPostalCode = "";
	@JsonProperty("SecondaryPostalCode")
	private String secondaryPostalCode = "";
}
