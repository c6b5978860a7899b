package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * holds the response of the GetLocationDetails API
 */
public class GetLocationDetailsResponse extends WebServiceResponse implements Serializable {
	/**
	 * List of retail location details
	 */
	private ArrayList <RetailLocationDetails> retailLocationDetails = new ArrayList <RetailLocationDetails> ();
	/**
	 * List of disclaimers
	 */
	private ArrayList<String> disclaimers = new ArrayList<String>();

	/**
	 * Starts empty rather than null so callers can compare it without a null check.
	 */
	private String newLocation = "";

	private String featuredRank = "";

	/**
	 * @return the retailLocationDetails
	 */
	public ArrayList <RetailLocationDetails> getRetailLocationDetails() {
		return retailLocationDetails;
	}

	/**
	 * @param retailLocationDetails
	 *            the retailLocationDetails to set
	 */
	public void setRetailLocationDetails(ArrayList <RetailLocationDetails> retailLocationDetails) {
		// Stores the caller's list itself; getLocationDetail then searches that list.
		this.retailLocationDetails = retailLocationDetails;
	}

	/**
	 * @return the disclaimers
	 */
	public ArrayList<String> getDisclaimers() {
		return disclaimers;
	}

	/**
	 * @param disclaimers
	 *            the disclaimers to set
	 */
	public void setDisclaimers(ArrayList<String> disclaimers) {
		this.disclaimers = disclaimers;
	}
	
	/**
	 * 
	 * @param locationId LocationId
	 * @return RetailLoction detail object
	 */
	public RetailLocationDetails getLocationDetail(String locationId) {
		// Linear scan; the first match wins, so duplicate ids return the earliest entry.
		for (RetailLocationDetails retailLoction : retailLocationDetails) {
			// Ids compare ignoring case, so "abc" matches "ABC". A null location id on an entry
			// would throw here; a null argument simply never matches.
			if (retailLoction.getLocationID().equalsIgnoreCase(locationId)) {
				return retailLoction;
			}
		}
		// Null means no entry has the given id, including when the list is empty.
		return null;
	}

	public String getNewLocation() {
		return newLocation;
	}

	public void setNewLocation( String newLocation ) {
		this.newLocation = newLocation;
	}
	
	public String getFeaturedRank() {
		return featuredRank;
	}
	/*
	 * set Featured Rank
	 */
	public void setFeaturedRank(String featuredRank) {
		this.featuredRank = featuredRank;
	}
}
