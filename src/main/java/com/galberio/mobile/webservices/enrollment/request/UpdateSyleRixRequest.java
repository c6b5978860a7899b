/*
 * Builds the SOAP request that replaces an enrollment's SyleRix entries. Setters fill the fields,
 * then buildXML appends the header, the optional request and locale parts, the always-present
 * enrollment number, one element per list entry and the media types, in that order. String values
 * are escaped by the private escapeXml, while the nested types supply their own markup.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

/**
 * Holds the fields of an UpdateSyleRixRequest and serializes them into a complete SOAP
 * envelope in the "mce" namespace.
 */
public class UpdateSyleRixRequest implements WebServiceRequest
{
	private Request request;
	private MCELocale locale;
	private String enrollmentNumber;
	/**
	 * The setter stores the caller's list as given, so later changes to that list show up in the
	 * next buildXML.
	 */
	private ArrayList<SyleRix> syleRix;
	private MediaTypeList supportedMediaTypes;
	
	/**
	 * All fields start non-null, so a new instance serializes with only an empty EnrollmentNumber,
	 * plus any nested parts that do not report isEmpty.
	 */
	public UpdateSyleRixRequest()
	{
		request = new Request();
		locale = new MCELocale();
		enrollmentNumber = "";
		syleRix = new ArrayList<SyleRix>();
		supportedMediaTypes = new MediaTypeList();
	}

	public Request getRequest()
	{
		return request;
	}

	public void setRequest(Request request)
	{
		this.request = request;
	}

	public MCELocale getLocale()
	{
		return locale;
	}

	public void setLocale(MCELocale locale)
	{
		this.locale = locale;
	}

	public String getEnrollmentNumber()
	{
		return enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber)
	{
		this.enrollmentNumber = enrollmentNumber;
	}

	public ArrayList<SyleRix> getSyleRix()
	{
		return syleRix;
	}

	public void setSyleRix(ArrayList<SyleRix> syleRix)
	{
		this.syleRix = syleRix;
	}

	public MediaTypeList getSupportedMediaTypes()
	{
		return supportedMediaTypes;
	}

	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes)
	{
		this.supportedMediaTypes = supportedMediaTypes;
	}

	/**
	 * Moving an append moves its element in the output. Nested XML from request, locale, each
	 * SyleRix and the media types is appended as-is.
	 */
	public String buildXML()
	{
		String prefix = "mce";
		
		StringBuilder xml = new StringBuilder();
		xml.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", prefix));
		xml.append("<soapenv:Body>");
		
		// Add << prefix : UpdateSyleRixRequest>>
		xml.append("<" + prefix + ":" + "UpdateSyleRixRequest" + ">");
		
		if (!request.isEmpty())
			xml.append(request.buildRequestXML());
		
		if (!locale.isEmpty())
			xml.append(locale.buildMCLocaleXML("Locale", prefix));
		
		// Enrollment Number
		xml.append("<" + prefix + ":" + "EnrollmentNumber" + ">");
		// Always written; "" gives an empty element.
		xml.append(escapeXml(enrollmentNumber));
		xml.append("</" + prefix + ":" + "EnrollmentNumber" + ">");
		
		// One SyleRix element per list entry, in list order; an empty list emits none, and
		// a null list throws.
		for (SyleRix delA : syleRix)
			xml.append(delA.buildSyleRixXML("SyleRix", prefix));
		
		// The only null check on a field; setting request or locale to null throws instead.
		if ((supportedMediaTypes != null) && !supportedMediaTypes.isEmpty())
			xml.append(supportedMediaTypes.buildXml(prefix));
		
		// Add << /prefix : UpdateSyleRixRequest>>
		xml.append("</" + prefix + ":" + "UpdateSyleRixRequest" + ">");
		
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		
		return xml.toString();
	}

	/**
	 * Escapes the five XML special characters for element text, e.g. "A&B" becomes "A&amp;B".
	 * Returns null for null input.
	 */
	private static String escapeXml(String value)
	{
		if (value == null)
			return null;
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&apos;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
