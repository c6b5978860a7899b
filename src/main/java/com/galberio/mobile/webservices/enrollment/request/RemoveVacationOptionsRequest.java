/*
 * Builds the SOAP envelope for removing vacation options from an enrollment. buildXML adds the
 * request and locale blocks when they report content. It always writes EnrollmentNumber and then
 * VacationNumber. It adds the supported media type list last, when the list is non-null and
 * non-empty, and the list renders itself with the "mce" prefix.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class RemoveVacationOptionsRequest implements WebServiceRequest {
	private Request request;
	private MCELocale locale;
	private String enrollmentNumber;
	private String vacationNumber;
	private MediaTypeList supportedMediaTypes;

	/**
	 * All fields start non-null, the strings as "" and the objects freshly built. This lets
	 * buildXML append values and call isEmpty without any setter having run first.
	 */
	public RemoveVacationOptionsRequest() {
		request = new Request();
		locale = new MCELocale();
		enrollmentNumber = "";
		vacationNumber = "";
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

	public String getVacationNumber() {
		return vacationNumber;
	}

	public void setVacationNumber(String vacationNumber) {
		this.vacationNumber = vacationNumber;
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

		input.append("<mce:RemoveVacationOptionsRequest>");

		if (!request.isEmpty())
			input.append(request.buildRequestXML());

		if (!locale.isEmpty())
			input.append(locale.buildMCLocaleXML("Locale", "mce"));

		// Both identifiers are written unconditionally, even when empty, with the enrollment
		// number before the vacation number. Their values go in exactly as set.
		input.append("<mce:EnrollmentNumber>");
		input.append(enrollmentNumber);
		input.append("</mce:EnrollmentNumber>");

		input.append("<mce:VacationNumber>");
		input.append(vacationNumber);
		input.append("</mce:VacationNumber>");

		// A null or empty list leaves the media types out. Passing null to setSupportedMediaTypes
		// is therefore accepted at this step.
		if (supportedMediaTypes != null && !supportedMediaTypes.isEmpty())
			input.append(supportedMediaTypes.buildXml("mce"));

		input.append("</mce:RemoveVacationOptionsRequest>");

		input.append("</soapenv:Body>");
		input.append("</soapenv:Envelope>");

		return input.toString();
	}
}
