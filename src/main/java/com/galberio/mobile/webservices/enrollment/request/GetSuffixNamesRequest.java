package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * The Class GetSuffixNamesRequest.
 */
public class GetSuffixNamesRequest implements WebServiceRequest {

	/*
	 * Information related to the XML request.
	 */
	private Request request = new Request();

	/*
	 * Information about the Locale.
	 */
	private MCELocale locale = new MCELocale();

	/**
	 * Gets the request.
	 * 
	 * @return the request
	 */
	public Request getRequest() {
		return request;
	}

	/**
	 * Sets the request.
	 * 
	 * @param request
	 *            the request to set
	 */
	public void setRequest(Request request) {
		this.request = request;
	}

	/**
	 * Gets the locale.
	 * 
	 * @return the locale
	 */
	public MCELocale getLocale() {
		return locale;
	}

	/**
	 * Sets the locale.
	 * 
	 * @param locale
	 *            the locale to set
	 */
	public void setLocale(MCELocale locale) {
		this.locale = locale;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.webservices.base.WebServiceRequest#buildXML()
	 */
	@Override
	public String buildXML() {
		// The prefix must agree between the header namespace binding and the body tags.
		String prefix = "mce";
		// Generate SOAP Header
		StringBuilder requestString = new StringBuilder();
		requestString.append(SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", prefix));
		// Generate SOAP Body
		requestString.append("<soapenv:Body>");

		// This request carries only the optional Request and Locale blocks. With both empty, the
		// body holds just the empty wrapper element.
		requestString.append("<" + prefix + ":GetSuffixNamesRequest>");

		if (!request.isEmpty()) {
			requestString.append(request.buildRequestXML());
		}

		if (!locale.isEmpty()) {
			requestString.append(locale.buildMCLocaleXML("Locale", prefix));
		}

		requestString.append("</" + prefix + ":GetSuffixNamesRequest>");

		requestString.append("</soapenv:Body>").append("</soapenv:Envelope>");

		return requestString.toString();
	}
}
