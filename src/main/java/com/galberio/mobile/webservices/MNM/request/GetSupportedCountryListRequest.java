/*
 * Builds the SOAP request text that asks for the list of countries supported for a phone number.
 * Callers set the phone number and, if needed, the common request block, then call buildXML, which
 * wraps both in an mnm-prefixed GetSupportedCountryListRequest element inside the SOAP body.
 */
package com.galberio.mobile.webservices.MNM.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetSupportedCountryListRequest implements WebServiceRequest
{
	/**
	 * Starts non-null so buildXML can call isEmpty on it without a check; replacing it with null
	 * through setRequest would make buildXML throw.
	 */
	private Request request = new Request();
	/**
	 * Defaults to empty, and the PhoneNumber element is written whether it is empty or not, so an
	 * unset number still yields an empty PhoneNumber element.
	 */
	private String phoneNumber = "";

	public Request getRequest()
	{
		return request;
	}

	public void setRequest(Request request)
	{
		this.request = request;
	}

	public String getPhoneNumber()
	{
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}

	@Override
	public String buildXML()
	{
		final StringBuilder xml = new StringBuilder();

		final String addPrefix = "mnm";

		xml.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MNM/v1.0", "mnm"));
		xml.append("<soapenv:Body>");

		xml.append("<" + addPrefix + ":GetSupportedCountryListRequest>");

		// only append the common request element when it has content
		if (!request.isEmpty())
		{
			xml.append(request.buildRequestXML());
		}

		xml.append("<" + addPrefix + ":PhoneNumber>");
		// Appended as given, so the value must already be valid XML character content.
		xml.append(phoneNumber);
		xml.append("</" + addPrefix + ":PhoneNumber>");

		xml.append("</" + addPrefix + ":GetSupportedCountryListRequest>");
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");

		return xml.toString();

	}
}
