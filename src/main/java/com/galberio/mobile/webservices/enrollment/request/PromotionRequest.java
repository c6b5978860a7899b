/*
 * Builds the SOAP envelope for a promotion call from string fields set by the caller. buildXML
 * wraps the body in a header from SoapHelper and adds the request and locale blocks when they
 * report content. It then always writes RequestType, PromoCode and PromoType, even when they are
 * empty, so a default instance gives those three as empty elements. EnrollmentToken,
 * EnrollmentNumber and Country are written only when non-empty. String values go into the XML
 * exactly as set.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class PromotionRequest implements WebServiceRequest {
	private Request request;
	private MCELocale locale;
	private String requestType;
	private String promoCode;
	private String promoType;
	private String enrollmentToken;
	private String enrollmentNumber;
	private String country;

	/**
	 * Every string starts as "" rather than null because buildXML appends the required values
	 * directly and calls equals on the optional ones. An empty value means an optional element is
	 * left out.
	 */
	public PromotionRequest() {
		request = new Request();
		locale = new MCELocale();
		requestType = "";
		promoCode = "";
		promoType = "";
		enrollmentToken = "";
		enrollmentNumber = "";
		country = "";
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

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	public String getPromoType() {
		return promoType;
	}

	public void setPromoType(String promoType) {
		this.promoType = promoType;
	}

	public String getEnrollmentToken() {
		return enrollmentToken;
	}

	public void setEnrollmentToken(String enrollmentToken) {
		this.enrollmentToken = enrollmentToken;
	}

	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	@Override
	public String buildXML() {
		StringBuilder input = new StringBuilder();

		input.append(SoapHelper.buildSoapHeader("http://www.carrier.example/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
		input.append("<soapenv:Body>");

		input.append("<mce:PromotionRequest>");

		if (!request.isEmpty())
			input.append(request.buildRequestXML());

		if (!locale.isEmpty())
			input.append(locale.buildMCLocaleXML("Locale", "mce"));

		// These three elements are written unconditionally. With a requestType of "", the output
		// holds an empty RequestType element, not a missing one.
		input.append("<mce:RequestType>");
		input.append(requestType);
		input.append("</mce:RequestType>");

		input.append("<mce:PromoCode>");
		input.append(promoCode);
		input.append("</mce:PromoCode>");

		input.append("<mce:PromoType>");
		input.append(promoType);
		input.append("</mce:PromoType>");

		// The optional elements follow, and each is skipped when its string is empty. Each needs a
		// non-null value because equals is called on it.
		if (!enrollmentToken.equals("")) {
			input.append("<mce:EnrollmentToken>");
			input.append(enrollmentToken);
			input.append("</mce:EnrollmentToken>");
		}

		if (!enrollmentNumber.equals("")) {
			input.append("<mce:EnrollmentNumber>");
			input.append(enrollmentNumber);
			input.append("</mce:EnrollmentNumber>");
		}

		if (!country.equals("")) {
			input.append("<mce:Country>");
			input.append(country);
			input.append("</mce:Country>");
		}

		input.append("</mce:PromotionRequest>");

		input.append("</soapenv:Body>");
		input.append("</soapenv:Envelope>");

		return input.toString();
	}
}
