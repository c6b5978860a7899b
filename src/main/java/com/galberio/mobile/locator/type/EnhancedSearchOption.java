/*
 * Code and description pair with no accessors; both strings default to empty.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class EnhancedSearchOption implements Serializable {
	
	@JsonProperty("Code")
	private String code = "";
	
	@JsonProperty("Description")
	private String description = "";
	
}
