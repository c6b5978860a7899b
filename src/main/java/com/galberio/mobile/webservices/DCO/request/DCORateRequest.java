/*
 * Collects one or more rate entries plus tracking number, locale and optional source and notice
 * strings for a DCO rate call. It turns them into a SOAP message in buildXML. The common request
 * block comes first, then the optional locale, the tracking number and each rate entry in list
 * order, and finally the optional intercept source and info notice. Each entry's XML comes from
 * its own builder, which receives the element name and namespace prefix. Fields are initialised to
 * empty strings, an empty list, false or a new Request, and buildXML depends on those non-null
 * defaults.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.RateRequest;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class DCORateRequest implements WebServiceRequest {
	
	/**
	 * Each element of this list becomes one RateRequest element, in list order.
	 */
	@JsonProperty( "RateRequest" )
	private ArrayList<RateRequest> rateRequest;
	
	@JsonProperty( "Locale" )
	private String locale;
	
	@JsonProperty( "TrackingNumber" )
	private String trackingNumber;
	
	@JsonProperty( "Request" )
	private Request request;
	
	private String interceptSource;
	
	private String infoNotice;
	
	@JsonProperty( "InquiryCode" )
	private String inquiryCode;
	
	@JsonProperty ("TrackingNumberInitiatedIndicator")
	private boolean trkNumberInitiatedIndicator;
	
	/**
	 * Empty-string defaults leave the optional elements out. The empty list produces no
	 * RateRequest elements, and the new Request lets buildXML call its builder without setup.
	 */
	public DCORateRequest() {
		rateRequest = new ArrayList<RateRequest>();
		locale = "";
		trackingNumber = "";
		this.request = new Request();
		interceptSource = "";
		infoNotice = "";
		inquiryCode="";
		trkNumberInitiatedIndicator=false;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}
	
	
	public ArrayList<RateRequest> getRateRequest() {
		return rateRequest;
	}

	/**
	 * The list reference itself is stored, so entries the caller adds afterwards still show up in
	 * buildXML.
	 */
	public void setRateRequest(ArrayList<RateRequest> rateRequest) {
		this.rateRequest = rateRequest;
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
	
	
	public String getInterceptSource() {
		return interceptSource;
	}

	public void setInterceptSource(String interceptSource) {
		this.interceptSource = interceptSource;
	}
	
	public String getInfoNotice() {
		return infoNotice;
	}

	public void setInfoNotice(String infoNotice) {
		this.infoNotice = infoNotice;
	}
	
	
	public String getInquiryCode() {
		return inquiryCode;
	}

	public void setInquiryCode(String inquiryCode) {
		this.inquiryCode = inquiryCode;
	}
	
	
	public boolean isTrkNumberInitiatedIndicator() {
		return trkNumberInitiatedIndicator;
	}

	public void setTrkNumberInitiatedIndicator(boolean trkNumberInitiatedIndicator) {
		this.trkNumberInitiatedIndicator = trkNumberInitiatedIndicator;
	}

	@Override
	public String buildXML() {
		final String DCO_NS = "dco";
		StringBuilder requestXML = new StringBuilder();
		// The prefix given to the header must match the one used on every element below.
		requestXML.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", DCO_NS));
		requestXML.append("<soapenv:Body>");
		requestXML.append("<" + DCO_NS +":" + "DCORateRequest" + ">");
		requestXML.append(request.buildRequestXML());
		// Locale is optional. TrackingNumber, which follows it, is always written, even when
		// empty.
		if (!locale.equals("")){
			requestXML.append("<" + DCO_NS + ":" + "Locale" + ">");
			requestXML.append(escapeXml(locale));
			requestXML.append("</" + DCO_NS + ":" + "Locale" + ">");
		}
		requestXML.append("<" + DCO_NS + ":" + "TrackingNumber" + ">");
		requestXML.append(escapeXml(trackingNumber));
		requestXML.append("</" + DCO_NS + ":" + "TrackingNumber" + ">");
		
		// An empty list adds nothing. With two entries, two consecutive dco:RateRequest elements
		// follow TrackingNumber, each built by its entry with the same element name and prefix.
		for( RateRequest rateReq : rateRequest) {
		requestXML.append(rateReq.buildRateRequestXML("RateRequest",DCO_NS));
		}
		// InterceptSource and InfoNotice appear only when non-empty and always in this order. For
		// example, infoNotice "Y" adds <dco:InfoNotice>Y</dco:InfoNotice> just before the closing
		// tag.
		if (!interceptSource.equals("")){
			requestXML.append("<" + DCO_NS + ":" + "InterceptSource" + ">");
			requestXML.append(escapeXml(interceptSource));
			requestXML.append("</" + DCO_NS + ":" + "InterceptSource" + ">");
		}
		if (!infoNotice.equals("")){
			requestXML.append("<" + DCO_NS + ":" + "InfoNotice" + ">");
			requestXML.append(escapeXml(infoNotice));
			requestXML.append("</" + DCO_NS + ":" + "InfoNotice" + ">");
		}
		requestXML.append("</" + DCO_NS +":" + "DCORateRequest" + ">");
		requestXML.append("</soapenv:Body>");
		// Only the envelope close is written, so the header string must leave soapenv:Envelope
		// open.
		requestXML.append("</soapenv:Envelope>");
		return requestXML.toString();
	}

	/**
	 * Entity-escapes the five XML special characters, so "<x>" becomes "&lt;x&gt;"; null is
	 * returned unchanged.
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
