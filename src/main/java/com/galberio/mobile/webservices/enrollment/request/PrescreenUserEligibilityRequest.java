/*
 * Builds the SOAP envelope for a prescreen eligibility call. Callers fill the four fields through
 * the setters, then call buildXML. It writes a header from SoapHelper and a body that holds one
 * request element, then closes the envelope. The request and locale blocks are added only when
 * their own isEmpty reports content, the name only when it is non-empty, and the address whenever
 * it is non-null. The name is the only text value passed through escapeXml before it is written.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class PrescreenUserEligibilityRequest implements WebServiceRequest {
	private Request request;
	private MCELocale locale;
	private String name;
	private Address deliveryAddress;

	public PrescreenUserEligibilityRequest() {
		request = new Request();
		locale = new MCELocale();
		name = "";
		deliveryAddress = new Address();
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Address getDeliveryAddress() {
		return deliveryAddress;
	}

	public void setDeliveryAddress(Address deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	@Override
	public String buildXML() {
		StringBuilder input = new StringBuilder();

		input.append(SoapHelper.buildSoapHeader("http://www.carrier.example/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
		input.append("<soapenv:Body>");

		input.append("<mce:PrescreenUserEligibilityRequest>");

		// Request, locale, name and address are appended in this fixed order, so the order of
		// elements in the body follows these checks.
		if (!request.isEmpty())
			input.append(request.buildRequestXML());

		if (!locale.isEmpty())
			input.append(locale.buildMCLocaleXML("Locale", "mce"));

		// The name must be non-null because equals is called on it. An empty string leaves the
		// Name element out.
		if (!name.equals("")) {
			input.append("<mce:Name>");
			input.append(escapeXml(name));
			input.append("</mce:Name>");
		}
		if (deliveryAddress != null)
			input.append(deliveryAddress.buildXml("DeliveryAddress", "mce"));

		input.append("</mce:PrescreenUserEligibilityRequest>");

		input.append("</soapenv:Body>");
		input.append("</soapenv:Envelope>");

		return input.toString();
	}

	/**
	 * Replaces each of the five XML-reserved characters with its entity and copies every other
	 * character unchanged. For example, "A&B" becomes "A&amp;B" and "<x>" becomes "&lt;x&gt;".
	 */
	private static String escapeXml(String value) {
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
