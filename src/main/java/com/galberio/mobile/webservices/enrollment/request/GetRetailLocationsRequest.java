/*
 * Builds the SOAP envelope for a retail-location request. It starts with a header from SoapHelper
 * for the enrollment namespace under the mce prefix. The body then holds the common request block
 * and the locale, each only when non-empty, followed by the search address, which is always
 * written. All three parts start as fresh empty objects and can be replaced through the setters
 * before buildXML runs.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetRetailLocationsRequest implements WebServiceRequest {

	private Request request;
	private MCELocale locale;
	private Address retailLocationSearchAddress;

	public GetRetailLocationsRequest() {
		this.request = new Request();
		this.locale = new MCELocale();
		this.retailLocationSearchAddress = new Address();
	}

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public MCELocale getLocale() {
		return locale;
	}

	public void setLocale(MCELocale locale) {
		this.locale = locale;
	}

	public Address getRetailLocationSearchAddress() {
		return retailLocationSearchAddress;
	}

	public void setRetailLocationSearchAddress(Address retailLocationSearchAddress) {
		this.retailLocationSearchAddress = retailLocationSearchAddress;
	}

	@Override
	public String buildXML() {
		StringBuilder sb = new StringBuilder();

		String namespace = "mce";
		// The same prefix goes to the header builder and to every child builder, so all elements
		// in the body share one prefix.
		sb.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", namespace));
		sb.append("<soapenv:Body>");
		sb.append("<" + namespace + ":" + "GetRetailLocationsRequest" + ">");
		if (!request.isEmpty()) {
			sb.append(request.buildRequestXML());
		}
		if (!locale.isEmpty()) {
			sb.append(locale.buildMCLocaleXML("Locale", namespace));
		}
		// The address is appended even when it is empty, unlike the request and locale above.
		sb.append(retailLocationSearchAddress.buildXml("RetailLocationSearchAddress", namespace));
		sb.append("</" + namespace + ":" + "GetRetailLocationsRequest" + ">");
		sb.append("</soapenv:Body>");
		// The envelope is closed here, which relies on the header string having opened it.
		sb.append("</soapenv:Envelope>");

		return sb.toString();
	}

}
