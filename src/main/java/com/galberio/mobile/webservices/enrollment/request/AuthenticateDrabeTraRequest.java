/*
 * Carries the inputs of an AuthenticateDrabeTraRequest and turns them into a SOAP message string
 * in buildXML. Setters fill the ten fields; buildXML then opens the mce-prefixed request element
 * inside the SoapHelper header and a soapenv Body. It adds one child element for each field that
 * holds a value. Request and locale decide their own emptiness through isEmpty. Five strings are
 * compared with the empty string, and three are checked through DisplayUtils.isEmpty.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import unnamed.DisplayUtils;

/**
 * AuthenticateDrabeTraRequest.
 *
 */
public class AuthenticateDrabeTraRequest implements WebServiceRequest
{
	private Request request;
	/**
	 * This field is tested through DisplayUtils.isEmpty, as are mediaType and dateOfBirth, so
	 * buildXML never calls equals on any of the three.
	 */
	private String requestType;
	/**
	 * This field is compared with "" in buildXML, as are phoneNumber, activationCode, countryCode
	 * and enrollmentNumber. A null set in any of them makes buildXML throw NullPointerException.
	 * The empty string left by the constructor simply leaves that element out.
	 */
	private String enrollmentToken;
	private String phoneNumber;
	private String activationCode;
	private MCELocale locale;
	private String countryCode;
	private String mediaType;
	private String dateOfBirth;
	private String enrollmentNumber;
	
	public AuthenticateDrabeTraRequest()
	{
		request = new Request();
		requestType = "";
		enrollmentToken = "";
		phoneNumber = "";
		activationCode = "";
		locale = new MCELocale();
		countryCode = "";
		mediaType = "";
		dateOfBirth = "";
		enrollmentNumber = "";
	}

	public Request getRequest()
	{
		return request;
	}

	public void setRequest(Request request)
	{
		this.request = request;
	}
	
	public String getRequestType()
	{
		return requestType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}
	
	public String getEnrollmentToken()
	{
		return enrollmentToken;
	}

	public void setEnrollmentToken(String enrollmentToken)
	{
		this.enrollmentToken = enrollmentToken;
	}
	
	public String getPhoneNumber()
	{
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}
	
	public String getActivationCode()
	{
		return activationCode;
	}

	public void setActivationCode(String activationCode)
	{
		this.activationCode = activationCode;
	}
	
	public String getCountryCode()
	{
		return countryCode;
	}

	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}
		
	public MCELocale getLocale()
	{
		return locale;
	}

	public void setLocale(MCELocale locale)
	{
		this.locale = locale;
	}
	
	public String getMediaType()
	{
		return mediaType;
	}

	public void setMediaType(String mediaType)
	{
		this.mediaType = mediaType;
	}
	
	public String getDateOfBirth()
	{
		return dateOfBirth;
	}
	
	public void setDateOfBirth(String dateOfBirth)
	{
		this.dateOfBirth = dateOfBirth;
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
		// Children are written as Request, Locale, EnrollmentToken, ActivationCode, CountryCode,
		// PhoneNumber, MediaType, DateOfBirth, RequestType, EnrollmentNumber. This order differs
		// from the order the fields are declared in. The message follows the sequence of the
		// blocks below, so reordering them reorders the XML.
		xml.append("<" + "mce" + ":AuthenticateDrabeTraRequest>");
		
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
			// For example, an enrollmentToken of "abc" is written as
			// <mce:EnrollmentToken>abc</mce:EnrollmentToken>.
			xml.append(this.enrollmentToken);
			xml.append("</" + "mce" + ":EnrollmentToken>");
		}
		
		/* Build the Activation Code. */
		if(! this.activationCode.equals(""))
		{ 
			xml.append("<" + "mce" + ":ActivationCode>");
			xml.append(this.activationCode);
			xml.append("</" + "mce" + ":ActivationCode>");
		}
		
		/* Build the Country Code. */
		if(!this.countryCode.equals(""))
		{
			xml.append("<" + "mce" + ":CountryCode>");
			xml.append(this.countryCode);
			xml.append("</" + "mce" + ":CountryCode>");
		}
		
		/* Build the Phone Number. */
		if(! this.phoneNumber.equals(""))
		{ 
			xml.append("<" + "mce" + ":PhoneNumber>");
			xml.append(this.phoneNumber);
			xml.append("</" + "mce" + ":PhoneNumber>");
		}
		
		/* Build the Media Type. */
		if(!DisplayUtils.isEmpty(this.mediaType))
		{
			// Here the media type is a single string element. The other enrollment requests
			// instead serialize a MediaTypeList through its own buildXml.
			xml.append("<" + "mce" + ":MediaType>");
			xml.append(this.mediaType);
			xml.append("</" + "mce" + ":MediaType>");
		}
		
		/* Build the Date Of Birth. */
		if(!DisplayUtils.isEmpty(this.dateOfBirth))
		{
			xml.append("<" + "mce" + ":DateOfBirth>");
			xml.append(this.dateOfBirth);
			xml.append("</" + "mce" + ":DateOfBirth>");
		}
		
		/* Build the Request Type. */
		if(!DisplayUtils.isEmpty(this.requestType))
		{
			// RequestType comes after DateOfBirth and before EnrollmentNumber, even though its
			// field is declared second.
			xml.append("<" + "mce" + ":RequestType>");
			xml.append(this.requestType);
			xml.append("</" + "mce" + ":RequestType>");
		}
		
		/* Build the Enrollment Number. */
		if(!this.enrollmentNumber.equals(""))
		{
			xml.append("<" + "mce" + ":EnrollmentNumber>");
			xml.append(this.enrollmentNumber);
			xml.append("</" + "mce" + ":EnrollmentNumber>");
		}
		
		/* Add the end of the request element and body element. */
		xml.append("</" + "mce" + ":AuthenticateDrabeTraRequest>");
		// The Body is closed before the Envelope, and the Envelope start tag comes from the header
		// string appended at the top.
		xml.append("</soapenv:Body>");
		
		/* End the XML document. */
		xml.append("</soapenv:Envelope>");		
		
		return xml.toString();
	}

}
