/*
 * Holds a service code and a geopolitical unit as strings, each bound to its JSON key and starting
 * empty.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ServiceGeoUnit implements Serializable
{
	@JsonProperty("ServiceCode")
	private String serviceCode = "";
	@JsonProperty("GeoPoliticalUnit")
	private String geoPoliticalUnit = "";
}
