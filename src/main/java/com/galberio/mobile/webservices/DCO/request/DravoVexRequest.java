/*
 * Holds a DCO request made of the common Request header, a tracking number, an optional locale, a
 * neighbor address and a cancel flag, and renders it two ways. Jackson writes JSON from the
 * annotated fields plus one annotated method. buildXML writes a dco-prefixed SOAP envelope in a
 * fixed order: Request, Locale, TrackingNumber, NeighborAddress, then the flag. It escapes the
 * strings it writes itself and lets Request and AddressBookEntry build their own markup.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class DravoVexRequest implements WebServiceRequest
{
	@JsonProperty("TrackingNumber")
	private String					trackingNumber				= "";

	@JsonProperty("Locale")
	private String					locale						= "";

	@JsonProperty("Request")
	private Request					request						= new Request();

	@JsonProperty("NeighborAddress")
	private AddressBookEntry		neighborAddress				= new AddressBookEntry();

	/**
	 * Left unannotated so the raw boolean is not written as a field; its JSON form is the string
	 * returned by isCancelExistingLwnIndicatorJson.
	 */
	private boolean					cancelExistingLwnIndicator	= false;

	/*
	 * Methods
	 */
	public DravoVexRequest( )
	{

	}

	public String getTrackingNumber( )
	{
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber)
	{
		this.trackingNumber = trackingNumber;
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

	public Request getRequest( )
	{
		return request;
	}

	public void setRequest(Request request)
	{
		this.request = request;
	}

	public AddressBookEntry getNeighborAddress( )
	{
		return neighborAddress;
	}

	public void setNeighborAddress(AddressBookEntry neighborAddress)
	{
		this.neighborAddress = neighborAddress;
	}



	public boolean isCancelExistingLwnIndicator( )
	{
		return cancelExistingLwnIndicator;
	}

	@JsonIgnore
	public void setCancelExistingLwnIndicator(boolean cancelExistingLwnIndicator)
	{
		this.cancelExistingLwnIndicator = cancelExistingLwnIndicator;
	}
	
	/**
	 * Represent Boolean Value as String for Json Request.
	 * @return
	 */
    @JsonProperty("CancelExistingLwnIndicator")
    public String isCancelExistingLwnIndicatorJson( )
    {
    	// true yields "" and false yields null, so the value marks presence rather than carrying
    	// true or false, like the empty XML element in buildXML.
    	return cancelExistingLwnIndicator ? "" : null;
    }

	/**
	 * Swaps &, <, >, " and ' for entities one character at a time, e.g. "R&D" becomes "R&amp;D";
	 * null is returned unchanged.
	 */
	private static String escapeXml(String value)
	{
		if (value == null)
		{
			return null;
		}
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&':
					escaped.append("&amp;");
					break;
				case '<':
					escaped.append("&lt;");
					break;
				case '>':
					escaped.append("&gt;");
					break;
				case '"':
					escaped.append("&quot;");
					break;
				case '\'':
					escaped.append("&apos;");
					break;
				default:
					escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/*
	 * buildXML
	 */
	@Override
	public String buildXML( )
	{
		StringBuilder xmlString = new StringBuilder();
		final String soapPrefix = "dco";
		String predicateString;
		String triggerString;

		xmlString.append(SoapHelper
						.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", soapPrefix));

		xmlString.append("<soapenv:Body>");

		// Request Tag open
		predicateString = "";
		triggerString = "DravoVexRequest";
		// Anything in predicateString would land inside the tag before '>'; it is empty here,
		// giving exactly <dco:DravoVexRequest>.
		xmlString.append("<" + soapPrefix + ":" + triggerString + predicateString + ">");

		// Request
		xmlString.append(request.buildRequestXML());

		// Locale
		if (!locale.equals(""))
		{
			// Locale is optional: an empty value omits the element instead of writing an empty
			// one.
			xmlString.append("<" + soapPrefix + ":" + "Locale" + ">");
			xmlString.append(escapeXml(locale));
			xmlString.append("</" + soapPrefix + ":" + "Locale" + ">");
		}

		// TrackingNumber
		xmlString.append("<" + soapPrefix + ":" + "TrackingNumber" + ">");
		// Unlike Locale, TrackingNumber is always written, so an empty number yields an empty
		// element.
		xmlString.append(escapeXml(trackingNumber));
		xmlString.append("</" + soapPrefix + ":" + "TrackingNumber" + ">");

		// Neighbor Address
		xmlString.append(neighborAddress.buildAddressBookEntryXML("NeighborAddress", soapPrefix));

		// Cancel Existing LWN Indicator
		if (cancelExistingLwnIndicator)
		{
			// Self-closing element: present means true, absent means false.
			xmlString.append("<" + soapPrefix + ":" + "CancelExistingLwnIndicator/>");
		}

		// Request Tag
		xmlString.append("</" + soapPrefix + ":" + triggerString + ">");

		xmlString.append("</soapenv:Body>");

		xmlString.append("</soapenv:Envelope>");

		return xmlString.toString();

	}

}
