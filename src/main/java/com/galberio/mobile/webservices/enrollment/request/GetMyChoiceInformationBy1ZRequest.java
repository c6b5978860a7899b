/*
 * Builds the SOAP request text for a GetMyChoiceInformationBy1ZRequest call, in the MCEnrollment
 * namespace under the "mce" prefix. Callers fill the request block, locale and tracking number
 * through the setters, then call buildXML. It writes the header from SoapHelper, then adds each
 * part to the body only when that part holds data.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetMyChoiceInformationBy1ZRequest implements WebServiceRequest {

	private Request request = new Request();
	private MCELocale locale = new MCELocale();
	private String trackingNumber = "";

	/**
	 * @return the request
	 */
	public Request getRequest() {
		return request;
	}

	/**
	 * @param request
	 *            the request to set
	 */
	public void setRequest(Request request) {
		this.request = request;
	}

	/**
	 * @return the locale
	 */
	public MCELocale getLocale() {
		return locale;
	}

	/**
	 * @param locale
	 *            the locale to set
	 */
	public void setLocale(MCELocale locale) {
		this.locale = locale;
	}

	/**
	 * @return the trackingNumber
	 */
	public String getTrackingNumber() {
		return trackingNumber;
	}

	/**
	 * @param trackingNumber
	 *            the trackingNumber to set
	 */
	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.webservices.base.WebServiceRequest#buildXML()
	 */
	@Override
	public String buildXML() {
		String prefix = "mce";
		// Generate SOAP Header
		StringBuilder request = new StringBuilder();
		request.append(SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", prefix));
		// Generate SOAP Body
		request.append("<soapenv:Body>");

		request.append("<" + prefix + ":GetMyChoiceInformationBy1ZRequest>");

		// The local StringBuilder named request hides the field, so this.request is needed here to
		// reach the Request object.
		if (!this.request.isEmpty()) {
			request.append(this.request.buildRequestXML());
		}

		if (!locale.isEmpty()) {
			request.append(locale.buildMCLocaleXML("Locale", prefix));
		}

		// With the default "" no TrackingNumber element is written; trackingNumber must not be
		// null, since equals is called on it.
		if (!trackingNumber.equals("")) {
			request.append("<" + prefix + ":TrackingNumber>");
			request.append(trackingNumber);
			request.append("</" + prefix + ":TrackingNumber>");
		}

		request.append("</" + prefix + ":GetMyChoiceInformationBy1ZRequest>");
		// Body is closed before Envelope, matching the order in which they nest.
		request.append("</soapenv:Body>").append("</soapenv:Envelope>");
		return request.toString();
	}
}
