/*
 * Builds the SOAP XML for a CDIRequest from a locale, a tracking number and one optional flag,
 * wrapped in the same "dco" envelope and Request block used by the other requests. The same fields
 * are bound to JSON through annotated fields.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

@JsonAutoDetect(getterVisibility= JsonAutoDetect.Visibility.NONE)
public class CDIRequest 
implements WebServiceRequest {
	@JsonProperty("TrackingNumber")
	private String trackingNumber = "";
	@JsonProperty("Locale")
	private String locale = "";
	@JsonProperty("Request")
	private Request request = new Request();
	@JsonProperty("RequestCDWCountIndicator")
	private boolean requestCDWCountIndicator = false;

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public Request getRequest()
	{
		return request;
	}

	public void setRequest(Request request)
	{
		this.request = request;
	}

	public boolean isRequestCDWCountIndicator() {
		return requestCDWCountIndicator;
	}

	public void setRequestCDWCountIndicator(boolean requestCDWCountIndicator) {
		this.requestCDWCountIndicator = requestCDWCountIndicator;
	}

	@Override
	public String buildXML() {
		StringBuilder sb = new StringBuilder();
		sb.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", "dco"));
		sb.append("<soapenv:Body>");
		sb.append("<" + "dco" + ":CDIRequest>");

		sb.append(request.buildRequestXML());
		// A null locale throws NullPointerException here, because equals is called on it; an empty
		// one leaves the element out.
		if (!locale.equals(""))
		{
			sb.append("<" + "dco" + ":Locale>");
			sb.append(escapeXml(locale));
			sb.append("</" + "dco" + ":Locale>");
		}

		// Always written; a null tracking number yields an empty element.
		sb.append("<" + "dco" + ":TrackingNumber>");
		sb.append(escapeXml(trackingNumber));
		sb.append("</" + "dco" + ":TrackingNumber>");

		// The count flag is sent only as an empty element when true.
		if (requestCDWCountIndicator) {
			sb.append("<" + "dco" + ":RequestCDWCountIndicator/>");
		}

		sb.append("</" + "dco" + ":CDIRequest>");
		sb.append("</soapenv:Body>");
		sb.append("</soapenv:Envelope>");
		return sb.toString();
	}

	/**
	 * Escapes the ampersand before the other characters so the entities it adds are not escaped
	 * twice. A null value becomes "". For example, O'Neil & Co becomes O&apos;Neil &amp; Co.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return "";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

}
