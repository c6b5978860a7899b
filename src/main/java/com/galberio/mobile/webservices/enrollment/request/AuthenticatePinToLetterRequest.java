/*
 * Holds the inputs of a PIN-to-letter authentication and serializes them into a SOAP message
 * string whose request element is named AuthenticateMidaRelRequest. Setters fill the request,
 * locale, token, enrollment number and media-type list. buildXML wraps these in the SoapHelper
 * header and a soapenv Body, appending each part only when it has content. The constructor gives
 * every field a non-null empty value.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * AuthenticateMidaRelRequest web service request.
 *
 */
public class AuthenticatePinToLetterRequest implements WebServiceRequest
{
	private static final long serialVersionUID = 1L;
	
	private Request request;
	private String enrollmentToken;
	private MCELocale locale;
	private String enrollmentNumber;
	private MediaTypeList supportedMediaTypes;

	public AuthenticatePinToLetterRequest()
	{
		request = new Request();
		locale = new MCELocale();
		// Both strings are compared with "" in buildXML, so neither may be set to null. An empty
		// string omits its element.
		enrollmentToken = "";
		enrollmentNumber = "";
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
	
	public String getEnrollmentToken()
	{
		return enrollmentToken;
	}

	public void setEnrollmentToken(String enrollmentToken)
	{
		this.enrollmentToken = enrollmentToken;
	}
	
	public MediaTypeList getSupportedMediaTypes()
	{
		return supportedMediaTypes;
	}

	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes)
	{
		this.supportedMediaTypes = supportedMediaTypes;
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
	
	@Override
	public String buildXML()
	{
		StringBuilder xml = new StringBuilder();
		
		/* Build the header */
		xml.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
		
		/* Add the body and start of request element. */
		xml.append("<soapenv:Body>");
		// The element written is AuthenticateMidaRelRequest rather than the class name, and the
		// closing tag further down must use the same name.
		xml.append("<" + "mce" + ":AuthenticateMidaRelRequest>");
		
		/* Build the request. */
		if(!this.request.isEmpty())
		{			
			xml.append(this.request.buildRequestXML());
		}
		
		/* Build the locale. */
		if(!this.locale.isEmpty())
		{
			xml.append(this.locale.buildMCLocaleXML("Locale", "mce"));
		}
		
		/* Build the enrollment token. */
		if(! this.enrollmentToken.equals(""))
		{ 
			xml.append("<" + "mce" + ":EnrollmentToken>");
			xml.append(this.enrollmentToken);
			xml.append("</" + "mce" + ":EnrollmentToken>");
		}
		
		/* Build the enrollment number. */
		if(! this.enrollmentNumber.equals(""))
		{ 
			xml.append("<" + "mce" + ":EnrollmentNumber>");
			// An enrollmentNumber of "E1" yields <mce:EnrollmentNumber>E1</mce:EnrollmentNumber>
			// after the EnrollmentToken element.
			xml.append(this.enrollmentNumber);
			xml.append("</" + "mce" + ":EnrollmentNumber>");
		}	
		
		/* Build MediaType XML */
		if ( supportedMediaTypes != null )
		{
			if ( !supportedMediaTypes.isEmpty() )
			{
				xml.append( supportedMediaTypes.buildXml( "mce" ) );
			}
		}
		
		/* Add the end of the request element and body element. */
		xml.append("</" + "mce" + ":AuthenticateMidaRelRequest>");
		xml.append("</soapenv:Body>");
		
		/* End the XML document. */
		xml.append("</soapenv:Envelope>");		
		
		return xml.toString();
	}
}
