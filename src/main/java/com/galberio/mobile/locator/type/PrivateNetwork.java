/*
 * Holds a network ID and a description as strings, each bound to its JSON key and starting empty.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PrivateNetwork implements Serializable
{
	@JsonProperty("NetworkID")
	private String networkId = "";
	@JsonProperty("NetworkDescription")
	private String networkDescription = "";
}
