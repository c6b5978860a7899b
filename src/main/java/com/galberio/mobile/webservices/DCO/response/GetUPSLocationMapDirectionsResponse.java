/*
 * Holds a directions reply: a DrivingDirections object and a geocode status string, mapped by
 * Jackson from the keys of the same names. The constructor starts them as a new object and an
 * empty string, so absent keys never leave null.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.galberio.mobile.webservices.DCO.type.DrivingDirections;
import com.galberio.mobile.webservices.base.WebServiceResponse;

/**
 * Fixes the write order so DrivingDirections comes before GeoCodeStatus in the output JSON.
 */
@JsonPropertyOrder(value = {"DrivingDirections", "GeoCodeStatus"})
public class GetUPSLocationMapDirectionsResponse extends WebServiceResponse {

	@JsonProperty("DrivingDirections")
	private DrivingDirections drivingDirections;
	
	@JsonProperty("GeoCodeStatus")
	private String geoCodeStatus;
	
	public GetUPSLocationMapDirectionsResponse(){
		this.drivingDirections = new DrivingDirections();
		this.geoCodeStatus = "";
	}

	public DrivingDirections getDrivingDirections() {
		return drivingDirections;
	}

	public void setDrivingDirections(DrivingDirections drivingDirections) {
		this.drivingDirections = drivingDirections;
	}

	public String getGeoCodeStatus() {
		return geoCodeStatus;
	}

	public void setGeoCodeStatus(String geoCodeStatus) {
		this.geoCodeStatus = geoCodeStatus;
	}
	
}
