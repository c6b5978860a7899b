/*
 * Builds the SOAP envelope for a start-over call from three fields, Request, Locale and an
 * enrollment number, under the mce prefix. Each field is written only when it is set. The class
 * declares no setters, so buildXML reads the fields exactly as they are initialised here.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class StartOverRequest implements WebServiceRequest {
	private Request request = new Request();
	private MCELocale locale = new MCELocale();
	/**
	 * If this is left at "", the EnrollmentNumber element is omitted rather than written empty.
	 */
	private String enrollmentNumber = "";

	@Override
	public String buildXML() {
		StringBuilder builder = new StringBuilder();
		String prefix = "mce";
		
		builder.append(
			SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", 
				prefix
			)
		);
		
		builder.append("<soapenv:Body>");		
			
		String header = new StringBuilder().append("<").append(prefix).append(":StartOverRequest>").toString();
		String trailer = new StringBuilder().append("</").append(prefix).append(":StartOverRequest>").toString();
		
		builder.append(header);
		
		if (!this.request.isEmpty()) {
			builder.append(this.request.buildRequestXML());
		}
		if (!this.locale.isEmpty()) {
			builder.append(this.locale.buildMCLocaleXML("Locale", prefix));
		}
		// This test calls equals on the field, so the field must be non-null when buildXML runs.
		if (!this.enrollmentNumber.equals("")) {
			
			builder.append(new StringBuilder().append("<").append(prefix).append(":EnrollmentNumber>").toString());
			builder.append(escapeXml(this.enrollmentNumber));
			builder.append(new StringBuilder().append("</").append(prefix).append(":EnrollmentNumber>").toString());
		}
		
		// Closes the wrapper, then Body and Envelope. This method writes no opening Envelope tag,
		// so the header string must supply it.
		builder.append(trailer);	
		
		builder.append("</soapenv:Body>");
		builder.append("</soapenv:Envelope>");
		
		return builder.toString();
	}

	/**
	 * Replaces & < > " ' with their XML entities, so "1<2" becomes "1&lt;2"; null in gives null
	 * out.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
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
