/*
 * Builds the SOAP envelope for a GetDOBRequiredRequest call from the common request block, a
 * locale, an optional request type and a delivery address. The constructor gives every field a
 * non-null default. buildXML writes the request block and locale when they are not empty,
 * RequestType when it is non-empty, and the DeliveryAddress element every time.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class DateOfBirthRequiredRequest implements WebServiceRequest
{
	private MCELocale locale;
	private String requestType;
	private Address deliveryAddress;
	private Request request;

	public DateOfBirthRequiredRequest()
	{
		locale = new MCELocale();
		requestType = "";
		deliveryAddress = new Address();
		request = new Request();
	}

	public MCELocale getLocale()
	{
		return locale;
	}

	public void setLocale(MCELocale locale)
	{
		this.locale = locale;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public Address getDeliveryAddress()
	{
		return deliveryAddress;
	}

	public void setDeliveryAddress(Address deliveryAddress)
	{
		this.deliveryAddress = deliveryAddress;
	}

	@Override
	public String buildXML()
	{
		StringBuilder xml = new StringBuilder();
		xml.append(
				SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
		xml.append("<soapenv:Body>");
		xml.append("<" + "mce" + ":GetDOBRequiredRequest>");

		if (!request.isEmpty())
		{
			xml.append(request.buildRequestXML());
		}
		if (!locale.isEmpty())
		{
			xml.append(locale.buildMCLocaleXML("Locale", "mce"));
		}

		// An empty requestType leaves the element out, and a null one throws at this equals call.
		if (!requestType.equals(""))
		{
			xml.append("<" + "mce" + ":RequestType>");
			xml.append(requestType);
			xml.append("</" + "mce" + ":RequestType>");
		}

		// The address has no emptiness or null test, so it must be non-null when buildXML runs,
		// and a default Address is still rendered.
		xml.append(deliveryAddress.buildXml("DeliveryAddress", "mce"));
		xml.append("</" + "mce" + ":GetDOBRequiredRequest>");
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		return xml.toString();
	}

}
