package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.DCO.type.Locations;
import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class GetLocationsResponse extends WebServiceResponse {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Code")
	private String code = "";
	@JsonProperty("Message")
	private String message = "";
	@JsonProperty("MapURL")
	private String mapURL = "";
	@JsonProperty("CenterPointLatitude")
	private String centerPointLatitude = "";
	@JsonProperty("CenterPointLongitude")
	private String centerPointLongitude = "";
	@JsonProperty("LocationList")
	private ArrayList<LocationList> locationList = new ArrayList<LocationList>();
	@JsonProperty("Locations")
	private ArrayList<Locations> locations = new ArrayList<Locations>();

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMapURL() {
		return mapURL;
	}

	public void setMapURL(String mapURL) {
		this.mapURL = mapURL;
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

	public ArrayList<LocationList> getLocationList() {
		return locationList;
	}

	public void setLocationList(ArrayList<LocationList> locationList) {
		this.locationList = locationList;
	}

	public ArrayList<Locations> getLocations() {
		return locations;
	}

	public void setLocations(ArrayList<Locations> locations) {
		this.locations = locations;
	}
}
