package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * holds the response of GetRetailLocationDetails API
 */

public class GetRetailLocationDetailsResponse extends WebServiceResponse
		implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it breaks reading previously serialized
	 * instances.
	 */
	private static final long serialVersionUID = -8439649123287949629L;
	// ArrayList of Retail Location Details
	private ArrayList<RetailLocationDetails> retailLocationDetails = new ArrayList<RetailLocationDetails>();
	// List of disclaimers
	private ArrayList<String> disclaimers = new ArrayList<String>();

	/**
	 * Defaults to the empty string so getters never return null unless a setter passes null.
	 */
	private String newLocation = "";

	private String featuredRank = "";

	/**
	 * @return the retailLocationDetails
	 */
	public ArrayList<RetailLocationDetails> getRetailLocationDetails() {
		// Returns the live list, so caller edits change this response.
		return retailLocationDetails;
	}

	/**
	 * @param retailLocationDetails
	 *            the retailLocationDetails to set
	 */
	public void setRetailLocationDetails(
			ArrayList<RetailLocationDetails> retailLocationDetails) {
		// Keeps the caller's list itself, not a copy; later changes by the caller show through.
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

	public String getNewLocation() {
		return newLocation;
	}

	public void setNewLocation(String newLocation) {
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
