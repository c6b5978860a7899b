/*
 * Holds the countries returned by a supported-country query. The list is created empty in the
 * constructor and has no setter, so it is filled by adding to the list the getter returns.
 */
package com.galberio.mobile.webservices.MNM.response;

import com.galberio.mobile.webservices.MNM.type.SMSSupportedCountry;
import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

public class GetSupportedCountryListResponse extends WebServiceResponse
{
	private static final long serialVersionUID = 6144947970437116117L;
	private ArrayList<SMSSupportedCountry> supportedCountries;

	public GetSupportedCountryListResponse()
	{
		supportedCountries = new ArrayList<SMSSupportedCountry>();
	}
	/**
	 * Returns the live list rather than a copy.
	 */
	public ArrayList<SMSSupportedCountry> getSupportedCountries()
	{
		return supportedCountries;
	}
}
