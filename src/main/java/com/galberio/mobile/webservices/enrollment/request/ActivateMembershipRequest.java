/*
 * Builds the SOAP request string for membership activation. The getters and setters hold the
 * request header data, locale, activation code, enrollment number and supported media types.
 * buildXML writes them in a fixed order inside an mce:ActivateMembershipRequest element in the
 * SOAP body. Optional parts are left out when empty, and plain text values pass through escapeXml
 * first.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class ActivateMembershipRequest implements WebServiceRequest {

	/**
	 * Fields start as empty objects and strings rather than null because buildXML calls isEmpty,
	 * equals and size on them; a setter given null makes buildXML throw.
	 */
	private Request request = new Request();
	private MCELocale locale = new MCELocale();
	private String activationCode = "";
	private String enrollmentNumber = "";
	private MediaTypeList supportedMediaTypes = new MediaTypeList();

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
	 * @return the activationCode
	 */
	public String getActivationCode() {
		return activationCode;
	}

	/**
	 * @param activationCode
	 *            the activationCode to set
	 */
	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}

	/**
	 * @return the enrollmentNumber
	 */
	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}

	/**
	 * @param enrollmentNumber
	 *            the enrollmentNumber to set
	 */
	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}

	/**
	 * @return the supportedMediaTypes
	 */
	public MediaTypeList getSupportedMediaTypes() {
		return supportedMediaTypes;
	}

	/**
	 * @param supportedMediaTypes
	 *            the supportedMediaTypes to set
	 */
	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes) {
		this.supportedMediaTypes = supportedMediaTypes;
	}

	/**
	 * Same five-character XML escaping as the other request builders. For example, "a'b" becomes
	 * "a&apos;b". The value must not be null.
	 */
	private static String escapeXml(String value) {
		// Initial capacity equals the input length, since escaping only ever lengthens the output.
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			case '\'':
				escaped.append("&apos;");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/*
	 * Return the ActivateMembershipRequest XML
	 */
	@Override
	public String buildXML() {
		StringBuilder requestBuilder = new StringBuilder();
		// The header binds the service namespace to the mce prefix; this method closes Body and
		// soapenv:Envelope itself at the end, so it relies on the header leaving the Envelope
		// open.
		requestBuilder.append(SoapHelper
				.buildSoapHeader(
						"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0",
						"mce"));
		requestBuilder.append("<soapenv:Body>");
		requestBuilder.append("<" + "mce" + ":" + "ActivateMembershipRequest"
				+ ">");

		// Request and locale contribute nothing when empty, so a minimal request carries only the
		// fields that were set.
		if (!request.isEmpty()) {
			requestBuilder.append(request.buildRequestXML());
		}
		if(!locale.isEmpty())
		{
		requestBuilder.append(locale.buildMCLocaleXML(
				"Locale", "mce"));
		}
		// Worked case: activation code "A&1" is written inside an mce:ActivationCode element as
		// "A&amp;1"; an empty string leaves the element out.
		if (!activationCode.equals("")) {
			requestBuilder.append("<" + "mce" + ":" + "ActivationCode" + ">");
			requestBuilder.append(escapeXml(activationCode));
			requestBuilder.append("</" + "mce" + ":" + "ActivationCode" + ">");
		}
		if (!enrollmentNumber.equals("")) {
			requestBuilder.append("<" + "mce" + ":" + "EnrollmentNumber" + ">");
			requestBuilder.append(escapeXml(enrollmentNumber));
			requestBuilder.append("</" + "mce" + ":" + "EnrollmentNumber"
					+ ">");
		}
		// Media types are written by the list's own buildXml, and only when it holds at least one
		// entry.
		if (supportedMediaTypes.size() > 0) {
			requestBuilder.append(supportedMediaTypes.buildXml("mce"));
		}
		// Closing order mirrors opening order: request element, then Body, then the Envelope
		// opened by the header.
		requestBuilder.append("</" + "mce" + ":"
				+ "ActivateMembershipRequest" + ">");
		requestBuilder.append("</soapenv:Body>");
		requestBuilder.append("</soapenv:Envelope>");
		return requestBuilder.toString();
	}

}
