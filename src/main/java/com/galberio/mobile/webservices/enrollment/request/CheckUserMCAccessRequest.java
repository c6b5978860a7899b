package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * 
 * CheckUserMCAccessRequest web service request.
 *
 */
public class CheckUserMCAccessRequest implements WebServiceRequest
{
	private MCELocale locale;
	private String requestCountry;
	
	/**
	 * default constructor.
	 */
	public CheckUserMCAccessRequest()
	{
		locale = new MCELocale();
		requestCountry = "";
	}

	/**
	 * locale getter.
	 * @return locale.
	 */
	public MCELocale getLocale()
	{
		return locale;
	}
	
	/**
	 * locale setter.
	 * @param locale locale object.
	 */
	public void setLocale(MCELocale locale)
	{
		this.locale = locale;
	}


	/**
	 * requestCountry getter.
	 * @return requestCountry.
	 */
	public String getRequestCountry()
	{
		return requestCountry;
	}

	/**
	 * request country setter.
	 * @param requestCountry country code.
	 */
	public void setRequestCountry(String requestCountry)
	{
		this.requestCountry = requestCountry;
	}


	@Override
	public String buildXML()
	{
		StringBuilder xml = new StringBuilder();
		
		/* Build the header */
		xml.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
		
		/* Add the body and start of request element. */
		xml.append("<soapenv:Body>");
		xml.append("<" + "mce" + ":CheckUserMCAccessRequest>");
				
		/* Build the locale. */
		if(!this.locale.isEmpty())
		{
			xml.append(this.locale.buildMCLocaleXML("Locale", "mce"));
		}
		
		/* Build the country code. */
		xml.append("<" + "mce" + ":CountryCode>");
		xml.append(this.requestCountry);
		xml.append("</" + "mce" + ":CountryCode>");
			
		/* Add the end of the request element and body element. */
		xml.append("</" + "mce" + ":CheckUserMCAccessRequest>");
		xml.append("</soapenv:Body>");
		
		/* End the XML document. */
		xml.append("</soapenv:Envelope>");
		
		return xml.toString();
	}
}
