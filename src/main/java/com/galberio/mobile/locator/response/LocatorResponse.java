/*
 * Deserialization target for a locator reply. The constructor creates empty ResponseInfo, Geocode
 * and search-results objects. If the JSON omits one of these properties, Jackson leaves the empty
 * object in place and the getters return it instead of null.
 */
package com.galberio.mobile.locator.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.locator.type.Geocode;
import com.galberio.mobile.locator.type.LocatorSearchResults;
import com.galberio.mobile.locator.type.ResponseInfo;

import java.io.Serializable;

public class LocatorResponse implements Serializable {

	@JsonProperty("Response")
	private ResponseInfo response = null;

	@JsonProperty("Geocode")
	private Geocode geocode = null;

	@JsonProperty("SearchResults")
	private LocatorSearchResults searchResults = null;

	@JsonProperty("AllowAllConfidenceLevels")
	private String allowAllConfidenceLevels = "";

	public LocatorSearchResults getSearchResults() {
		return searchResults;
	}

	public ResponseInfo getResponse() {
		return response;
	}

	public LocatorResponse() {
		response = new ResponseInfo();
		geocode = new Geocode();
		searchResults = new LocatorSearchResults();
	}
}
