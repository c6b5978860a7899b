package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * 
 * AuthenticateEnrollmentRequest web service request.
 *
 */
public class AuthenticateEnrollmentRequest implements WebServiceRequest
{
	private Request request;
	private MCELocale locale;
	private String userId;
	private String enrollmentToken;
	private boolean custAuthDriverReleaseIndicator;

	
	/**
	 * default constructor.
	 */
	public AuthenticateEnrollmentRequest()
	{
		request = new Request();
		locale = new MCELocale();
		userId = "";
		enrollmentToken = "";
		custAuthDriverReleaseIndicator = false;
	}

	/**
	 * getter.
	 * @return request.
	 */
	public Request getRequest()
	{
		return request;
	}

	/**
	 * setter.
	 * @param request request object.
	 */
	public void setRequest(Request request)
	{
		this.request = request;
	}
	
	/**
	 * getter.
	 * @return locale object.
	 */
	public MCELocale getLocale()
	{
		return locale;
	}

	/**
	 * setter.
	 * @param locale locale object.
	 */
	public void setLocale(MCELocale locale)
	{
		this.locale = locale;
	}

	/**
	 * getter.
	 * @return user id.
	 */
	public String getUserId()
	{
		return userId;
	}

	/**
	 * setter.
	 * @param userId user id.
	 */
	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	/**
	 * getter.
	 * @return enrollment token.
	 */
	public String getEnrollmentToken()
	{
		return enrollmentToken;
	}

	/**
	 * setter.
	 * @param enrollmentToken enrollment token.
	 */
	public void setEnrollmentToken(String enrollmentToken)
	{
		this.enrollmentToken = enrollmentToken;
	}

	/**
	 * getter.
	 * @return custAuthDriverReleaseIndicator value.
	 */
	public boolean isCustAuthDriverReleaseIndicator()
	{
		return custAuthDriverReleaseIndicator;
	}

	/**
	 * setter.
	 * @param custAuthDriverReleaseIndicator custAuthDriverReleaseIndicator value.
	 */
	public void setCustAuthDriverReleaseIndicator(
			boolean custAuthDriverReleaseIndicator)
	{
		this.custAuthDriverReleaseIndicator = custAuthDriverReleaseIndicator;
	}
	
	@Override
	public String buildXML()
	{
		StringBuilder xml = new StringBuilder();
		
		/* Build the header */
		xml.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
		
		/* Add the body and start of request element. */
		xml.append("<soapenv:Body>");
		xml.append("<" + "mce" + ":AuthenticateEnrollmentRequest>");
		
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
		
		/* Build the User Id. */
		if(! this.userId.equals(""))
		{
			xml.append("<" + "mce" + ":UserId>");
			xml.append(escapeXml(this.userId));
			xml.append("</" + "mce" + ":UserId>");
		}
		
		/* Build the enrollment token. */
		if(! this.enrollmentToken.equals(""))
		{
			xml.append("<" + "mce" + ":EnrollmentToken>");
			xml.append(escapeXml(this.enrollmentToken));
			xml.append("</" + "mce" + ":EnrollmentToken>");
		}
		
		/* Customer Authorize driver release indicator. Empty node if set true */	
		if( custAuthDriverReleaseIndicator )
		{
			xml.append("<" + "mce" + ":CustomerAuthorizeDriverReleaseIndicator />");
		}
		
		/* Add the end of the request element and body element. */
		xml.append("</" + "mce" + ":AuthenticateEnrollmentRequest>");
		xml.append("</soapenv:Body>");
		
		/* End the XML document. */
		xml.append("</soapenv:Envelope>");
	
		return xml.toString();
	}

	/**
	 * Escapes XML special characters in element text.
	 * @param value raw text.
	 * @return escaped text.
	 */
	private static String escapeXml(String value)
	{
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray())
		{
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
