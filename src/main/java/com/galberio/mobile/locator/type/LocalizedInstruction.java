/*
 * Pairs a locale with a last-50-feet instruction; Jackson fills both fields from JSON, and the
 * getters only read them.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class LocalizedInstruction implements Serializable {
	@JsonProperty("Locale")
	private String locale = "";
	
	@JsonProperty("Last50ftInstruction")
	private String last50ftInstruction = "";

	public String getLocale() {
		return locale;
	}

	public String getLast50ftInstruction() {
		return last50ftInstruction;
	}
}
