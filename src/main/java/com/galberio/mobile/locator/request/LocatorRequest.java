/*
 * Request body for a location search, written by Jackson through the field annotations. The
 * constructor creates the nested Request, and no setter replaces it, so getRequest returns that
 * same object for callers to fill. The other parts are attached with setters before serializing.
 * @JsonPropertyOrder puts the seven listed properties first, in that order.
 */
package com.galberio.mobile.locator.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.galberio.mobile.locator.type.LocationSearchCriteria;
import com.galberio.mobile.locator.type.MapNavigationInfo;
import com.galberio.mobile.locator.type.OriginAddress;
import com.galberio.mobile.locator.type.ServiceGeoUnit;
import com.galberio.mobile.locator.type.SortCriteria;
import com.galberio.mobile.locator.type.Translate;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.license.type.Request;

import java.io.Serializable;

@JsonPropertyOrder({ "Request", "AllowAllConfidenceLevels", "OriginAddress",
		"Translate", "UnitOfMeasurement", "LocationSearchCriteria",
		"SortCriteria" })
public class LocatorRequest implements Serializable {

	@JsonProperty("Request")
	private Request request = null;

	@JsonProperty("OriginAddress")
	private OriginAddress originAddress = null;

	@JsonProperty("Translate")
	private Translate translate = null;

	@JsonProperty("UnitOfMeasurement")
	private CodeDescription unitOfMeasurement = null;

	// LocationID, SearchOptionCode, ServiceGeoUnit, MapNavigation and FreightIndicator are not in
	// @JsonPropertyOrder, so they are written after the listed seven.
	@JsonProperty("LocationID")
	private String locationId = "";

	@JsonProperty("LocationSearchCriteria")
	private LocationSearchCriteria locationSearchCriteria = null;

	@JsonProperty("AllowAllConfidenceLevels")
	private String allowAllConfidenceLevels = "";

	@JsonProperty("SearchOptionCode")
	private String searchOptionCode = "";

	@JsonProperty("ServiceGeoUnit")
	private ServiceGeoUnit serviceGeoUnit = null;

	@JsonProperty("SortCriteria")
	private SortCriteria sortCriteria = null;

	@JsonProperty("MapNavigation")
	private MapNavigationInfo mapNavigation = null;

	@JsonProperty("FreightIndicator")
	private String freightIndicator = "";

	public void setAllowAllConfidenceLevels(String allowAllConfidenceLevels) {
		this.allowAllConfidenceLevels = allowAllConfidenceLevels;
	}

	public void setLocationSearchCriteria(
			LocationSearchCriteria locationSearchCriteria) {
		this.locationSearchCriteria = locationSearchCriteria;
	}

	public void setOriginAddress(OriginAddress originAddress) {
		this.originAddress = originAddress;
	}

	// Returns the live object made in the constructor, so changes made through it appear in the
	// serialized request.
	public Request getRequest() {
		return request;
	}

	public void setSortCriteria(SortCriteria sortCriteria) {
		this.sortCriteria = sortCriteria;
	}

	public void setTranslate(Translate translate) {
		this.translate = translate;
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	public void setUnitOfMeasurement(CodeDescription unitOfMeasurement) {
		this.unitOfMeasurement = unitOfMeasurement;
	}

	// Jackson can also use this no-argument constructor when reading, so a deserialized request
	// starts with a fresh Request too.
	public LocatorRequest() {
		request = new Request();
	}
}
