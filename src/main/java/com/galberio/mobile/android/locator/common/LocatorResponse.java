package com.galberio.mobile.android.locator.common;

import com.galberio.mobile.locator.type.GeoCodeCandidateInfo;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The Class LocatorResponse.
 * 
 */
public class LocatorResponse implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 4321194969200448696L;
	/**
	 * These references start null but the constructor replaces them, so a newly built response
	 * never holds a null child.
	 */
	private GeoCodeCandidateInfo geoCodeInfo = null;
	private MapNavigationInfo mapInfo = null;
	private ArrayList<LocationAttributes> availableLocAttrList = null;
	private DirectionsInfo directionsInfo = null;
	/**
	 * Coordinates are kept as text and default to empty strings.
	 */
	private String latitude = "";
	private String longitude = "";

	/**
	 * Instantiates a new locator response.
	 */
	public LocatorResponse() {
		super();
		// Creating the list up front lets callers add results without a null check;
		// setAvailableLocAttrList can still put null back.
		this.availableLocAttrList = new ArrayList<LocationAttributes>();
		this.geoCodeInfo = new GeoCodeCandidateInfo();
		this.mapInfo = new MapNavigationInfo();
		this.directionsInfo = new DirectionsInfo();
	}

	/**
	 * Gets the geo code info.
	 * 
	 * @return the geoCodeInfo
	 */
	public GeoCodeCandidateInfo getGeoCodeInfo() {
		return geoCodeInfo;
	}

	/**
	 * Sets the geo code info.
	 * 
	 * @param geoCodeInfo
	 *            the geoCodeInfo to set
	 */
	public void setGeoCodeInfo(GeoCodeCandidateInfo geoCodeInfo) {
		this.geoCodeInfo = geoCodeInfo;
	}

	/**
	 * Gets the map info.
	 * 
	 * @return the mapInfo
	 */
	public MapNavigationInfo getMapInfo() {
		return mapInfo;
	}

	/**
	 * Sets the map info.
	 * 
	 * @param mapInfo
	 *            the mapInfo to set
	 */
	public void setMapInfo(MapNavigationInfo mapInfo) {
		this.mapInfo = mapInfo;
	}

	/**
	 * Gets the available loc attr list.
	 * 
	 * @return the availableLocAttrList
	 */
	public ArrayList<LocationAttributes> getAvailableLocAttrList() {
		// Returns the live list, so changes made by the caller change this response directly.
		return availableLocAttrList;
	}

	/**
	 * Sets the available loc attr list.
	 * 
	 * @param availableLocAttrList
	 *            the availableLocAttrList to set
	 */
	public void setAvailableLocAttrList(
			ArrayList<LocationAttributes> availableLocAttrList) {
		this.availableLocAttrList = availableLocAttrList;
	}

	/**
	 * Gets the directions info.
	 * 
	 * @return the directionsInfo
	 */
	public DirectionsInfo getDirectionsInfo() {
		return directionsInfo;
	}

	/**
	 * Sets the directions info.
	 * 
	 * @param directionsInfo
	 *            the directionsInfo to set
	 */
	public void setDirectionsInfo(DirectionsInfo directionsInfo) {
		this.directionsInfo = directionsInfo;
	}

	/**
	 * @return the latitude
	 */
	public String getLatitude() {
		return latitude;
	}

	/**
	 * @param latitude
	 *            the latitude to set
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * @return the longitude
	 */
	public String getLongitude() {
		return longitude;
	}

	/**
	 * @param longitude
	 *            the longitude to set
	 */
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
