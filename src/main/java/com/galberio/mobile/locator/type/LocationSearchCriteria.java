/*
 * Collects the criteria of a location search: a list of search options, several optional
 * sub-searches, open-time criteria, and a list size and radius as strings. Callers build it
 * through setters, and Jackson writes each field under its @JsonProperty key. Object fields start
 * null and strings start empty.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serialization writes MaximumListSize, SearchRadius and SearchOption first, in that order, and
 * the other properties after them.
 */
@JsonPropertyOrder({
	"MaximumListSize",
	"SearchRadius",
	"SearchOption"
	})
public class LocationSearchCriteria implements Serializable
{
	@JsonProperty("SearchOption")
	private ArrayList<SearchOption> searchOption = null;
	// This field, WillCallSearch and FreightWillCallSearch have no setter here, so they stay null
	// unless Jackson fills them.
	@JsonProperty("EnhancedSearchOption")
	private EnhancedSearchOption enhancedSearchOption = null;
	@JsonProperty("ServiceSearch")
	private ServiceSearch serviceSearch = null;
	@JsonProperty("WillCallSearch")
	private WillCallSearch willCallSearch = null;
	@JsonProperty("FreightWillCallSearch")
	private FreightWillCallSearch freightWillCallSearch = null;
	@JsonProperty("AccessPointSearch")
	private AccessPointSearch accessPointSearch = null;
	@JsonProperty("OpenTimeCriteria")
	private OpenTimeCriteria openTimeCriteria = null;
	// Numbers arrive as text, for example "10", and nothing here checks that the value is numeric
	// or positive.
	@JsonProperty("MaximumListSize")
	private String maximumListSize = "";
	@JsonProperty("SearchRadius")
	private String searchRadius = "";
	public void setAccessPointSearch(AccessPointSearch accessPointSearch)
	{
		this.accessPointSearch = accessPointSearch;
	}
	public void setMaximumListSize(String maximumListSize)
	{
		this.maximumListSize = maximumListSize;
	}
	public void setOpenTimeCriteria(OpenTimeCriteria openTimeCriteria)
	{
		this.openTimeCriteria = openTimeCriteria;
	}
	// Stores the given list by reference, so later changes the caller makes to that list appear in
	// the request.
	public void setSearchOption(ArrayList<SearchOption> searchOption)
	{
		this.searchOption = searchOption;
	}
	public void setSearchRadius(String searchRadius)
	{
		this.searchRadius = searchRadius;
	}
	public void setServiceSearch(ServiceSearch serviceSearch)
	{
		this.serviceSearch = serviceSearch;
	}
}
