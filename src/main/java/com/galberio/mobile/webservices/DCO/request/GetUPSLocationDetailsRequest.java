/*
 * Holds the inputs for a location-details inquiry and exposes each through a getter and setter
 * pair. The inputs are the common Request, an inquiry code, a tracking number, a locale, an info
 * notice, a list of location strings, a search address, map information, a radius unit and a map
 * session key. Jackson writes them under the capitalized names given in @JsonProperty. Strings
 * default to empty and object fields to fresh instances, so a new request holds no null until a
 * setter is passed one.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.DCO.type.MapInformation;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;

import java.util.ArrayList;

/**
 * Get-methods are not auto-detected, so JSON property names come from the field annotations, e.g.
 * locationList is written as "LocationList".
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class GetUPSLocationDetailsRequest implements WebServiceRequest
{
	@JsonProperty("Request")
	private Request					request				= new Request();

	@JsonProperty("InquiryCode")
	private String					inquiryCode			= "";

	@JsonProperty("TrackingNumber")
	private String					trackingNumber		= "";

	@JsonProperty("Locale")
	private String					locale				= "";

	@JsonProperty("InfoNotice")
	private String					infoNotice			= "";

	/**
	 * Starts as an empty list, so JSON gets [] rather than null until a setter passes null.
	 */
	@JsonProperty("LocationList")
	private ArrayList<String>		locationList		= new ArrayList<String>();	// array of Strings

	/**
	 * Defaults to a fresh AddressBookEntry, so getSearchAddress returns an object callers can fill
	 * without a null check.
	 */
	@JsonProperty("SearchAddress")
	private AddressBookEntry		searchAddress		= new AddressBookEntry();

	@JsonProperty("MapInformation")
	private MapInformation			mapInformation		= new MapInformation();

	@JsonProperty("SearchRadiusUnit")
	private String					searchRadiusUnit	= "";

	@JsonProperty("MapSessionKey")
	private String					mapSessionKey		= "";

	public GetUPSLocationDetailsRequest( )
	{

	}

	public String getInfoNotice( )
	{
		return infoNotice;
	}

	public void setInfoNotice(String infoNotice)
	{
		this.infoNotice = infoNotice;
	}

	/**
	 * @see inquiryCode
	 */
	public String getInquiryCode( )
	{
		return inquiryCode;
	}

	/**
	 * @see inquiryCode
	 */
	public void setInquiryCode(String inquiryCode)
	{
		this.inquiryCode = inquiryCode;
	}

	/**
	 * @see locale
	 */
	public String getLocale( )
	{
		return locale;
	}

	/**
	 * @see locale
	 */
	public void setLocale(String locale)
	{
		this.locale = locale;
	}

	/**
	 * @see locationList
	 */
	public ArrayList<String> getLocationList( )
	{
		// Returns the stored list itself, so callers can add locations in place without calling
		// the setter.
		return locationList;
	}

	/**
	 * @see locationList
	 */
	public void setLocationList(ArrayList<String> locationList)
	{
		// Keeps the caller's list by reference; later changes to that list show up in this
		// request.
		this.locationList = locationList;
	}

	/**
	 * @see mapInformation
	 */
	public MapInformation getMapInformation( )
	{
		// Returns the held MapInformation, not a copy; edits through it change this request.
		return mapInformation;
	}

	/**
	 * @see mapInformation
	 */
	public void setMapInformation(MapInformation mapInformation)
	{
		this.mapInformation = mapInformation;
	}

	/**
	 * @return the mapSessionKey
	 */
	public String getMapSessionKey( )
	{
		return mapSessionKey;
	}

	/**
	 * @param mapSessionKey
	 *            the mapSessionKey to set
	 */
	public void setMapSessionKey(String mapSessionKey)
	{
		this.mapSessionKey = mapSessionKey;
	}

	/**
	 * @see request
	 */
	public Request getRequest( )
	{
		return request;
	}

	/**
	 * @see request
	 */
	public void setRequest(Request request)
	{
		this.request = request;
	}

	/**
	 * @see searchAddress
	 */
	public AddressBookEntry getSearchAddress( )
	{
		return searchAddress;
	}

	/**
	 * @see searchAddress
	 */
	public void setSearchAddress(AddressBookEntry searchAddress)
	{
		this.searchAddress = searchAddress;
	}

	/**
	 * @see searchRadiusUnit
	 */
	public String getSearchRadiusUnit( )
	{
		return searchRadiusUnit;
	}

	/**
	 * @see searchRadiusUnit
	 */
	public void setSearchRadiusUnit(String searchRadiusUnit)
	{
		this.searchRadiusUnit = searchRadiusUnit;
	}

	/**
	 * @return the trackingNumber
	 */
	public String getTrackingNumber( )
	{
		return trackingNumber;
	}

	/**
	 * @param trackingNumber
	 *            the trackingNumber to set
	 */
	public void setTrackingNumber(String trackingNumber)
	{
		this.trackingNumber = trackingNumber;
	}

	@Override
	public String buildXML( )
	{
		return null;

	}

}
