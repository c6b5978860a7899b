/*
 * Builds the SOAP envelope for a DeleteEnrollmentRequest call from the common request block, a
 * locale and an enrollment token. A non-empty token is nested as Token inside an
 * EnrollmentInformation element. With the default "", neither element is written.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class DeleteEnrollmentRequest implements WebServiceRequest
{

	private Request request;
	private MCELocale locale;
	/**
	 * Defaults to "" because buildXML calls equals on it; null would throw there.
	 */
	private String token;

	public DeleteEnrollmentRequest()
	{
		request = new Request();
		locale = new MCELocale();
		token = "";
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

	public String getToken()
	{
		return token;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

	@Override
	public String buildXML()
	{
		StringBuilder xml = new StringBuilder();
		xml.append(
				SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
		xml.append("<soapenv:Body>");
		xml.append("<" + "mce" + ":DeleteEnrollmentRequest>");

		if (!request.isEmpty())
		{
			xml.append(request.buildRequestXML());
		}
		if (!locale.isEmpty())
		{
			xml.append(locale.buildMCLocaleXML("Locale", "mce"));
		}
		// The wrapper and the token are written or skipped together, so an empty token sends no
		// EnrollmentInformation at all.
		if (!token.equals(""))
		{
			xml.append("<" + "mce" + ":EnrollmentInformation>");
			xml.append("<" + "mce" + ":Token>");
			xml.append(token);
			xml.append("</" + "mce" + ":Token>");
			xml.append("</" + "mce" + ":EnrollmentInformation>");
		}

		xml.append("</" + "mce" + ":DeleteEnrollmentRequest>");
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		return xml.toString();
	}
}
