/*
 * Holds secure and non-secure image URLs as strings; only the secure URL has a getter.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class LocationImage implements Serializable
{
	@JsonProperty("SecureURL")
	private String secureUrl = "";
	@JsonProperty("NonSecureURL")
	private String nonSecureUrl = "";
	public String getSecureUrl()
	{
		return secureUrl;
	}	
}
