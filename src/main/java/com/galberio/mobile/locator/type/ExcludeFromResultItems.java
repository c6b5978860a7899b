/*
 * Exclusion filter for search results. The radius is kept as a string, the postal-code list stays
 * null unless the JSON supplies it, and no accessors are declared.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ExcludeFromResultItems implements Serializable {

	@JsonProperty("BusinessClassificationCode")
	private String businessClassificationCode = "";

	@JsonProperty("BusinessName")
	private String businessName = "";

	@JsonProperty("Radius")
	private String radius = "";

	@JsonProperty("PostalCodeList")
	private PostalCodeList postalCodeList = null;
}
