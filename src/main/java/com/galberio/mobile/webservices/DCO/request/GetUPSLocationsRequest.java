/*
 * Holds the common Request, inquiry code, tracking number, locale and info notice for a locations
 * inquiry. Jackson serializes these five fields under their annotated names. Each string starts
 * empty and Request starts as a fresh instance.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;

/**
 * With get-method detection off, JSON uses the field annotations, so the property names are the
 * capitalized forms such as "InquiryCode".
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class GetUPSLocationsRequest implements WebServiceRequest
{
	@JsonProperty("Request")
	private Request request = new Request();

	@JsonProperty("InquiryCode")
	private String	inquiryCode		= "";

	@JsonProperty("TrackingNumber")
	private String	trackingNumber	= "";

	@JsonProperty("Locale")
	private String	locale			= "";

	@JsonProperty("InfoNotice")
	private String	infoNotice		= "";

	public GetUPSLocationsRequest( )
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

	public String getInquiryCode( )
	{
		return inquiryCode;
	}

	public void setInquiryCode(String inquiryCode)
	{
		this.inquiryCode = inquiryCode;
	}

	public String getLocale( )
	{
		return locale;
	}

	public void setLocale(String locale)
	{
		this.locale = locale;
	}

	public Request getRequest( )
	{
		return request;
	}

	public void setRequest(Request request)
	{
		this.request = request;
	}

	public String getTrackingNumber( )
	{
		return trackingNumber;
	}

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
