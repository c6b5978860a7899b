package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.type.RetailLocations;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * holds the response of GetRetailLocations API
 */

public class GetRetailLocationsResponse extends WebServiceResponse implements
		Serializable {
	/**
	 * Fixed version id for Java serialization; changing it makes earlier serialized forms
	 * unreadable.
	 */
	private static final long serialVersionUID = 1170461969298539617L;
	// list of Retail Location
	private RetailLocations listOfRetailLocations = new RetailLocations();
	// list of disclaimer
	private ArrayList<String> disclaimers = new ArrayList<String>();

	/**
	 * @return the listOfRetailLocations
	 */
	public RetailLocations getListOfRetailLocations() {
		// Returns the live object, never null unless a setter stored null.
		return listOfRetailLocations;
	}

	/**
	 * @param listOfRetailLocations
	 *            the listOfRetailLocations to set
	 */
	public void setListOfRetailLocations(
			RetailLocations listOfRetailLocations) {
		// Replaces the whole collection; the caller's object is kept rather than copied.
		this.listOfRetailLocations = listOfRetailLocations;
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
		// Keeps the caller's list itself; passing null makes getDisclaimers return null.
		this.disclaimers = disclaimers;
	}

}
