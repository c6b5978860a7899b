/*
 * Builds the SOAP envelope for reactivating an enrollment. buildXML adds the request and locale
 * blocks when they report content and always writes EnrollmentNumber. It appends the supported
 * media type list only when the list is non-null and non-empty. The list writes its own element
 * through buildXml with the "mce" prefix.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class ReactivateEnrollmentRequest implements WebServiceRequest {
	private Request request;
	private MCELocale locale;
	private String enrollmentNumber;
	private MediaTypeList supportedMediaTypes;

	/**
	 * Fields start non-null so buildXML can call isEmpty and append them without a setter having
	 * run. An unset enrollment number is written as an empty EnrollmentNumber element.
	 */
	public ReactivateEnrollmentRequest() {
		request = new Request();
		locale = new MCELocale();
		enrollmentNumber = "";
		supportedMediaTypes = new MediaTypeList();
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

	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}

	public MediaTypeList getSupportedMediaTypes() {
		return supportedMediaTypes;
	}

	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes) {
		this.supportedMediaTypes = supportedMediaTypes;
	}

	@Override
	public String buildXML() {
		StringBuilder input = new StringBuilder();

		input.append(SoapHelper.buildSoapHeader("http://www.carrier.example/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
		input.append("<soapenv:Body>");

		input.append("<mce:ReactivateEnrollmentRequest>");

		if (!request.isEmpty())
			input.append(request.buildRequestXML());

		if (!locale.isEmpty())
			input.append(locale.buildMCLocaleXML("Locale", "mce"));

		input.append("<mce:EnrollmentNumber>");
		input.append(enrollmentNumber);
		input.append("</mce:EnrollmentNumber>");

		// A null list and an empty list both leave the media types out of the body.
		if (supportedMediaTypes != null && !supportedMediaTypes.isEmpty())
			input.append(supportedMediaTypes.buildXml("mce"));

		input.append("</mce:ReactivateEnrollmentRequest>");

		input.append("</soapenv:Body>");
		input.append("</soapenv:Envelope>");

		return input.toString();
	}
}
