/*
 * Holds the inputs for a map-directions inquiry and exposes each through a getter and setter pair.
 * The inputs are the common Request, an inquiry code, a tracking number, a locale, an info notice,
 * a location ID, an origin address, a map session key and map information. Jackson serializes the
 * annotated fields under their capitalized names. Strings start empty and nested objects start as
 * fresh instances.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.DCO.type.MapInformation;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;

/**
 * Get-method detection is off, so only the annotated fields become JSON properties, e.g.
 * locationID is written as "LocationID".
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class GetUPSLocationMapDirectionsRequest implements WebServiceRequest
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

	@JsonProperty("LocationID")
	private String					locationID			= "";

	/**
	 * Defaults to a fresh AddressBookEntry, so getOriginAddress returns an object callers can fill
	 * directly.
	 */
	@JsonProperty("OriginAddress")
	private AddressBookEntry		originAddress		= new AddressBookEntry();

	@JsonProperty("MapSessionKey")
	private String					mapSessionKey		= "";

	@JsonProperty("MapInformation")
	private MapInformation			mapInformation		= new MapInformation();

	public GetUPSLocationMapDirectionsRequest( )
	{

	}

	/**
	 * @see infoNotice
	 */
	public String getInfoNotice( )
	{
		return infoNotice;
	}

	/**
	 * @see infoNotice
	 */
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
	 * @see locationID
	 */
	public String getLocationID( )
	{
		return locationID;
	}

	/**
	 * @see locationID
	 */
	public void setLocationID(String locationID)
	{
		this.locationID = locationID;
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
	 * @see originAddress
	 */
	public AddressBookEntry getOriginAddress( )
	{
		// Returns the held object, not a copy; edits through it change this request.
		return originAddress;
	}

	/**
	 * @see originAddress
	 */
	public void setOriginAddress(AddressBookEntry originAddress)
	{
		this.originAddress = originAddress;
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
	 * @see trackingNumber
	 */
	public String getTrackingNumber( )
	{
		return trackingNumber;
	}

	/**
	 * @see trackingNumber
	 */
	public void setTrackingNumber(String trackingNumber)
	{
		this.trackingNumber = trackingNumber;
	}

	/**
	 * @see mapInformation
	 */
	public MapInformation getMapInformation( )
	{
		// Returns the held MapInformation itself, so changes made through it are part of the next
		// serialization.
		return mapInformation;
	}

	/**
	 * @see mapInformation
	 */
	public void setMapInformation(MapInformation mapInformation)
	{
		this.mapInformation = mapInformation;
	}

	@Override
	public String buildXML( )
	{
		return null;

	}

}
