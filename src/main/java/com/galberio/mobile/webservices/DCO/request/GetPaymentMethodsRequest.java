/*
 * Renders a payment-method inquiry that holds only the common Request header and an optional
 * locale. Jackson writes both fields as JSON under their annotated names. buildXML wraps them in a
 * dco-prefixed SOAP envelope, with Request first and Locale after it.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * Get-method detection is off, so JSON comes from the annotated fields; Request has no getter or
 * setter here, and its field annotation alone exposes it to Jackson.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class GetPaymentMethodsRequest implements WebServiceRequest
{
	@JsonProperty("Request")
	private Request	request					= new Request();

	@JsonProperty("Locale")
	private String	locale					= "";

	public GetPaymentMethodsRequest( )
	{

	}

	public String getLocale( )
	{
		return locale;
	}

	public void setLocale(String locale)
	{
		this.locale = locale;
	}

	/**
	 * Replaces the five XML special characters with entities so a value cannot close or break the
	 * surrounding element; null in gives null out, e.g. "a<b" becomes "a&lt;b".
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
		triggerString = "GetPaymentMethodsRequest";
		// With predicateString empty the opening tag is exactly <dco:GetPaymentMethodsRequest>;
		// the closing tag reuses triggerString so both names stay in step.
		xmlString.append("<" + soapPrefix + ":" + triggerString + predicateString + ">");

		// Request
		xmlString.append(request.buildRequestXML());

		// Locale
		if (!locale.equals(""))
		{
			// An empty locale skips the element entirely rather than sending an empty one.
			xmlString.append("<" + soapPrefix + ":" + "Locale" + ">");
			xmlString.append(escapeXml(locale));
			xmlString.append("</" + soapPrefix + ":" + "Locale" + ">");
		}

		// Request Tag
		xmlString.append("</" + soapPrefix + ":" + triggerString + ">");

		// Closing Body and then Envelope after the request element keeps it nested inside both.
		xmlString.append("</soapenv:Body>");

		xmlString.append("</soapenv:Envelope>");

		return xmlString.toString();
	}


	
}
