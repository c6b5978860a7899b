/*
 * Holds the results of a locator search: a disclaimer, a geocode candidate, map navigation,
 * driving directions, available attributes and drop locations. The constructor fills every object
 * and list field, so JSON that omits one of those keys leaves an empty object or list rather than
 * null.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class LocatorSearchResults implements Serializable
{
	/**
	 * Java runs the null initializers before this body, so the assignments here are the values
	 * that remain.
	 */
	public LocatorSearchResults()
	{
		geocodeCandidate = new GeoCodeCandidateInfo();
		mapNavigation = new MapNavigationInfo();

		drivingDirections = new ArrayList<DrivingDirections>();
		availableLocationAttributes = new ArrayList<AvailableLocationAttributes>();
		dropLocation = new ArrayList<DropLocation>();
	}
	@JsonProperty("Disclaimer")
	private String disclaimer = "";
	@JsonProperty("GeocodeCandidate")
	private GeoCodeCandidateInfo geocodeCandidate = null;
	@JsonProperty("MapNavigation")
	private MapNavigationInfo mapNavigation = null;
	@JsonProperty("DrivingDirections")
	private ArrayList<DrivingDirections> drivingDirections = null;
	@JsonProperty("AvailableLocationAttributes")
	private ArrayList<AvailableLocationAttributes> availableLocationAttributes = null;
	@JsonProperty("DropLocation")
	private ArrayList<DropLocation> dropLocation = null;
	/**
	 * Returns the internal list, not a copy, and it is empty when the JSON had no DropLocation
	 * key.
	 */
	public ArrayList<DropLocation> getDropLocation()
	{
		return dropLocation;
	}
	public ArrayList<AvailableLocationAttributes> getAvailableLocationAttributes()
	{
		return availableLocationAttributes;
	}
}
