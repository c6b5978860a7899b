/*
 * Response carrying ship-to countries in a list created empty.
 */
package com.galberio.mobile.webservices.shiputils.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.shiputils.type.Country;

import java.util.ArrayList;

public class AvailableShipToCountriesResponse extends WebServiceResponse {

	private static final long serialVersionUID = 3303035032965562722L;
	private ArrayList<Country> countryList = new ArrayList<Country>();

	/**
	 * Returns the stored list itself, so callers populate it in place.
	 */
	public ArrayList<Country> getCountryList() {
		return countryList;
	}

}
