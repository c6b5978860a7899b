/*
 * Read-only code and text pair from a reply. Both default to empty strings and have no setters, so
 * only Jackson fills them.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Comment implements Serializable {

	@JsonProperty("Code")
	private String code = "";

	@JsonProperty("Text")
	private String text = "";

	public String getCode() {
		return code;
	}

	public String getText() {
		return text;
	}
}
