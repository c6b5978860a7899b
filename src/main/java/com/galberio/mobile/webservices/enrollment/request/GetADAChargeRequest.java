/*
 * Builds the SOAP envelope for a GetADAChargeRequest call from the common request block, a locale
 * and an optional delivery address. The address starts as null rather than an empty instance, and
 * buildXML writes the DeliveryAddress element only after a caller has set one.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetADAChargeRequest implements WebServiceRequest
{

	private Request request;
	private MCELocale locale;
	private Address deliveryAddress;

	public GetADAChargeRequest()
	{
		request = new Request();
		locale = new MCELocale();
		// Null stands for no address, and buildXML tests for it, so any Address that is set is
		// written even if it holds no data.
		deliveryAddress = null;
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
		xml.append("<" + "mce" + ":GetADAChargeRequest>");

		// Request block, then Locale, then DeliveryAddress: the same leading order as the other
		// enrollment requests.
		if (!request.isEmpty())
		{
			xml.append(request.buildRequestXML());
		}
		if (!locale.isEmpty())
		{
			xml.append(locale.buildMCLocaleXML("Locale", "mce"));
		}
		if (deliveryAddress != null)
		{
			xml.append(deliveryAddress.buildXml("DeliveryAddress", "mce"));
		}
		xml.append("</" + "mce" + ":GetADAChargeRequest>");
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		return xml.toString();
	}

}
