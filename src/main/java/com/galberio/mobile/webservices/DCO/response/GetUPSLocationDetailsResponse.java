/*
 * Holds a location search reply that Jackson maps from the capitalized keys MapURL,
 * CenterPointLatitude, CenterPointLongitude and LocationList. The constructor sets the three
 * strings and the list to empty, so a missing key reads as "" or an empty list rather than null.
 * GetUPSLocationDetailsResponseExt wraps it under the "GetUPSLocationDetailsResponse" key.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

public class GetUPSLocationDetailsResponse extends WebServiceResponse {

	@JsonProperty("MapURL")
	private String mapURL;
	
	/**
	 * The center point is kept as text, so callers must parse it before doing arithmetic with it.
	 */
	@JsonProperty(value = "CenterPointLatitude")
	private String centerPointLatitude;
	
	@JsonProperty(value = "CenterPointLongitude")
	private String centerPointLongitude;
	
	@JsonProperty("LocationList")
	private ArrayList<LocationList> locationLists;
	
	public GetUPSLocationDetailsResponse(){
		this.mapURL = "";
		this.centerPointLatitude = "";
		this.centerPointLongitude = "";
		this.locationLists = new ArrayList<LocationList>();
	}
	
	public String getCenterPointLatitude() {
		return centerPointLatitude;
	}
	public void setCenterPointLatitude(String centerPointLatitude) {
		this.centerPointLatitude = centerPointLatitude;
	}
	public String getCenterPointLongitude() {
		return centerPointLongitude;
	}
	public void setCenterPointLongitude(String centerPointLongitude) {
		this.centerPointLongitude = centerPointLongitude;
	}
	public ArrayList<LocationList> getLocationLists() {
		return locationLists;
	}
	public void setLocationLists(ArrayList<LocationList> locationLists) {
		this.locationLists = locationLists;
	}

	public String getMapURL() {
		return mapURL;
	}

	public void setMapURL(String mapURL) {
		this.mapURL = mapURL;
	}
	
}
