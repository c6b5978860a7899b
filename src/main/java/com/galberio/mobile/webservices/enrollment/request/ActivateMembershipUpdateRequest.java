/*
 * Holds the fields of an activate-membership-update call and turns them into a SOAP message string
 * in buildXML. Callers fill the object through its setters and then call buildXML. That method
 * wraps an mce-prefixed ActivateMembershipUpdateRequest element in the SoapHelper header and a
 * soapenv Body. It appends each child only when that child holds content. The constructor gives
 * all five fields an empty object or an empty string, so buildXML can call isEmpty, equals and
 * size on them without null checks.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class ActivateMembershipUpdateRequest implements WebServiceRequest
{
	private Request request;
	private MCELocale locale;
	/**
	 * The empty string means the value is absent, and buildXML then leaves out the ActivationCode
	 * element. The same holds for enrollmentNumber. A null set through a setter makes buildXML
	 * throw NullPointerException at its equals check.
	 */
	private String activationCode;
	private String enrollmentNumber;
	private MediaTypeList supportedMediaTypes;

	public ActivateMembershipUpdateRequest()
	{
		request = new Request();
		locale = new MCELocale();
		activationCode = "";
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

	public MCELocale getLocale()
	{
		return locale;
	}

	public void setLocale(MCELocale locale)
	{
		this.locale = locale;
	}

	public String getActivationCode()
	{
		return activationCode;
	}

	public void setActivationCode(String activationCode)
	{
		this.activationCode = activationCode;
	}

	public String getEnrollmentNumber()
	{
		return enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber)
	{
		this.enrollmentNumber = enrollmentNumber;
	}	
		
	public MediaTypeList getSupportedMediaTypes()
	{
		return supportedMediaTypes;
	}

	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes)
	{
		this.supportedMediaTypes = supportedMediaTypes;
	}

	@Override
	public String buildXML()
	{
		StringBuilder xml = new StringBuilder();
		
		/* Build the header */
		xml.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
		
		/* Add the body and start of request element. */
		xml.append("<soapenv:Body>");
		// Children are written in a fixed order: Request, Locale, ActivationCode,
		// EnrollmentNumber, then the media types. Moving a block changes the order in the message.
		xml.append("<" + "mce" + ":ActivateMembershipUpdateRequest>");
		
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
		
		/* Build the Activation Code. */
		if(! this.activationCode.equals(""))
		{
			xml.append("<" + "mce" + ":ActivationCode>");
			// With activationCode "123" this block writes
			// <mce:ActivationCode>123</mce:ActivationCode>.
			xml.append(this.activationCode);
			xml.append("</" + "mce" + ":ActivationCode>");
		}
		
		/* Build the Enrollment Number. */
		if(! this.enrollmentNumber.equals(""))
		{
			xml.append("<" + "mce" + ":EnrollmentNumber>");
			xml.append(this.enrollmentNumber);
			xml.append("</" + "mce" + ":EnrollmentNumber>");
		}
		
		/* Build Media Type */
		if ( supportedMediaTypes.size() > 0 )
		{
			// Only a list with at least one entry is written, and the list builds its own
			// mce-prefixed markup. The list must not be null, because size() is called without a
			// null check.
			xml.append( supportedMediaTypes.buildXml( "mce" ) );
		}

		/* Add the end of the request element and body element. */
		xml.append("</" + "mce" + ":ActivateMembershipUpdateRequest>");
		// This method closes the Envelope below but never opens it, so the Envelope start tag has
		// to come from the header string returned by SoapHelper.
		xml.append("</soapenv:Body>");
		
		/* End the XML document. */
		xml.append("</soapenv:Envelope>");
		
		return xml.toString();
	}	
			
}
