/*
 * Holds the tracking number, locale and common request block for cancelling a delivery window, and
 * serializes them in two ways: Jackson maps the annotated fields to JSON, and buildXML writes a
 * SOAP envelope by string concatenation. The constructor gives every field a non-null default, and
 * buildXML relies on that when it compares the locale and calls into the request block.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class CancelDeliveryWindowRequest implements WebServiceRequest {
	
	@JsonProperty("TrackingNumber")
	private String trackingNumber;
	
	@JsonProperty("Locale")
	private String locale;
	
	@JsonProperty("Request")
	private Request request;
	
	/**
	 * Empty strings mark optional values as unset, because buildXML compares against "" rather
	 * than null.
	 */
	public CancelDeliveryWindowRequest() {
		trackingNumber = "";
		locale = "";
		request = new Request();
	}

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

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}
	
	@Override
	public String buildXML() {
		// The prefix goes to the header builder together with the namespace URI and is then reused
		// on every element, so the two must agree.
		final String DCO_NS = "dco";
		StringBuilder requestXML = new StringBuilder();
		requestXML.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", DCO_NS));
		requestXML.append("<soapenv:Body>");
		requestXML.append("<" + DCO_NS +":" + "CancelDeliveryWindowRequest" + ">");
		requestXML.append(request.buildRequestXML());
		// Locale is optional and left out when empty. TrackingNumber is always written, so an
		// empty one still gives <dco:TrackingNumber></dco:TrackingNumber>, and "AB&1" gives
		// <dco:TrackingNumber>AB&amp;1</dco:TrackingNumber>.
		if (!locale.equals("")){
			requestXML.append("<" + DCO_NS + ":" + "Locale" + ">");
			requestXML.append(escapeXml(locale));
			requestXML.append("</" + DCO_NS + ":" + "Locale" + ">");
		}
		requestXML.append("<" + DCO_NS + ":" + "TrackingNumber" + ">");
		requestXML.append(escapeXml(trackingNumber));
		requestXML.append("</" + DCO_NS + ":" + "TrackingNumber" + ">");
		requestXML.append("</" + DCO_NS +":" + "CancelDeliveryWindowRequest" + ">");
		requestXML.append("</soapenv:Body>");
		// Only the envelope close is written here, so the header string must leave
		// soapenv:Envelope open.
		requestXML.append("</soapenv:Envelope>");
		return requestXML.toString();
	}

	/**
	 * Replaces the five XML special characters with entities, so "A&B" becomes "A&amp;B"; null
	 * passes through and StringBuilder then appends the text "null".
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': escaped.append("&amp;"); break;
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			case '"': escaped.append("&quot;"); break;
			case '\'': escaped.append("&apos;"); break;
			default: escaped.append(c);
			}
		}
		return escaped.toString();
	}

}
