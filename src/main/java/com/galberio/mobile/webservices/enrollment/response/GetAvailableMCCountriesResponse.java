package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

/**
 * The Class GetAvailableMCCountriesResponse.
 * 
 */
public class GetAvailableMCCountriesResponse extends WebServiceResponse {

	/**
	 * This value is also used by CheckUserMCAccessResponse, GetAvailableMCSubcategoriesResponse
	 * and GetEnrollmentsResponse.
	 */
	private static final long serialVersionUID = -2677690338017550843L;

	/** The available countries. */
	private ArrayList<String> availableCountryList;

	/** The disclaimer. */
	private String disclaimer;

	/** The responseCode. */
	private String responseCode;

	/**
	 * Instantiates a new GetAvailableMCCountries response.
	 */
	public GetAvailableMCCountriesResponse() {
		// The list starts empty and both strings start as "", so an unfilled response returns no
		// countries.
		super();
		availableCountryList = new ArrayList<String>();
		disclaimer = "";
		responseCode = "";
	}

	/**
	 * @return the availableCountryList
	 */
	public ArrayList<String> getListOfAvailableCountries() {
		// The getter and setter names differ from the field name; the list itself is returned, not
		// a copy.
		return availableCountryList;
	}

	/**
	 * @param availableCountryList
	 *            the availableCountryList to set
	 */
	public void setListOfAvailableCountries(ArrayList<String> availableCountryList) {
		this.availableCountryList = availableCountryList;
	}

	/**
	 * @return the disclaimer
	 */
	public String getDisclaimer() {
		return disclaimer;
	}

	/**
	 * @param disclaimer
	 *            the disclaimer to set
	 */
	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}

	/**
	 * Gets the response code.
	 * 
	 * @return the responsecode
	 */

	public String getResponseCode() {
		return responseCode;
	}

	/**
	 * Sets the response code.
	 * 
	 * @param responseCode
	 *            the responseCode to set
	 */
	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

}
