/*
 * Carries a list of retail locations and a list of disclaimer strings from a web service response.
 * It lets callers look up one location by ID with a linear scan.
 */
package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.type.RetailLocation;

import java.util.ArrayList;

public class GetLocationsResponse extends WebServiceResponse {

	private ArrayList<RetailLocation> locations = new ArrayList<RetailLocation>();

	private ArrayList<String> disclaimer = new ArrayList<String>();

	/**
	 * @return the locations
	 */
	public ArrayList<RetailLocation> getLocations() {
		return locations;
	}

	/**
	 * @param locations
	 *            the locations to set
	 */
	public void setLocations(ArrayList<RetailLocation> locations) {
		this.locations = locations;
	}

	/**
	 * @return the disclaimer
	 */
	public ArrayList<String> getDisclaimer() {
		return disclaimer;
	}

	/**
	 * Returns the first location whose ID equals locationId exactly, so case matters ("ab12" does
	 * not match "AB12"), and returns null when none matches or the list is empty. Each element's
	 * getLocationID() must be non-null, since equals is called on it.
	 */
	public RetailLocation getLocation(String locationId) {
		for (RetailLocation retailLocation : locations) {
			if (retailLocation.getLocationID().equals(locationId)) {
				return retailLocation;
			}
		}
		return null;
	}

}
