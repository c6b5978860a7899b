/*
 * Carries the data for a DCO cancel call: tracking number, locale, request type, requester contact
 * details and the common request block. Jackson maps the annotated fields to JSON. buildXML builds
 * the SOAP message by concatenation, hands the request block and the contact details to their own
 * builders, and escapes the plain string values. The constructor gives every field a non-null
 * default and buildXML reads them without null checks, so no setter should receive null before it
 * runs.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * With getter detection off, only the annotated fields define the JSON property names.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class DCOCancelRequest implements WebServiceRequest {
	
	@JsonProperty("TrackingNumber")
	private String trackingNumber;
	
	@JsonProperty("Locale")
	private String locale;
	
	@JsonProperty("RequestType")
	private String requestType;
	
	/**
	 * The JSON key is spelled as written here, while buildXML passes "RequesterContactInformation"
	 * as the element name. Changing either one changes a different wire format.
	 */
	@JsonProperty("RequesterContactInfomation")
	private ContactInfo requesterContactInformation;
	
	@JsonProperty("Request")
	private Request request;

	/**
	 * Defaults keep buildXML free of null checks. Empty strings leave Locale out but still produce
	 * empty TrackingNumber and RequestType elements.
	 */
	public DCOCancelRequest() {
		trackingNumber = "";
		locale = "";
		requestType = "";
		requesterContactInformation = new ContactInfo();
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

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public ContactInfo getRequesterContactInformation() {
		return requesterContactInformation;
	}

	public void setRequesterContactInformation(
			ContactInfo requesterContactInformation) {
		this.requesterContactInformation = requesterContactInformation;
	}

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	@Override
	public String buildXML() {
		final String DCO_NS = "dco";
		StringBuilder requestXML = new StringBuilder();
		// The same prefix is passed to the header and to every element below, including the
		// contact-info builder, so it must stay consistent.
		requestXML.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", DCO_NS));
		requestXML.append("<soapenv:Body>");
		requestXML.append("<" + DCO_NS +":" + "DCOCancelRequest" + ">");
		requestXML.append(request.buildRequestXML());
		// Elements come out in the order of the appends: request block, optional Locale,
		// TrackingNumber, RequestType, then contact details. Reordering these lines reorders the
		// message.
		if (!locale.equals("")){
			requestXML.append("<" + DCO_NS + ":" + "Locale" + ">");
			requestXML.append(escapeXml(locale));
			requestXML.append("</" + DCO_NS + ":" + "Locale" + ">");
		}
		requestXML.append("<" + DCO_NS + ":" + "TrackingNumber" + ">");
		requestXML.append(escapeXml(trackingNumber));
		requestXML.append("</" + DCO_NS + ":" + "TrackingNumber" + ">");
		// RequestType has no emptiness check, so an unset value still yields
		// <dco:RequestType></dco:RequestType>.
		requestXML.append("<" + DCO_NS + ":" + "RequestType" + ">");
		requestXML.append(escapeXml(requestType));
		requestXML.append("</" + DCO_NS + ":" + "RequestType" + ">");
		// The element name and prefix are supplied here, so the contact builder writes its block
		// under dco:RequesterContactInformation as the last child of the cancel request.
		requestXML.append(requesterContactInformation.buildContactInfoXML("RequesterContactInformation",DCO_NS));
		requestXML.append("</" + DCO_NS +":" + "DCOCancelRequest" + ">");
		requestXML.append("</soapenv:Body>");
		requestXML.append("</soapenv:Envelope>");
		return requestXML.toString();
	}

	/**
	 * Escapes &, <, >, " and ' as entities, so "O'Neil" becomes "O&apos;Neil"; a null value is
	 * returned as null.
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
