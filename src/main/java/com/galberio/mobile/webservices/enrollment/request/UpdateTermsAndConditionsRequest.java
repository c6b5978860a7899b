/*
 * Holds an enrollment number, a locale and common request data, and buildXML wraps them in a SOAP
 * message that updates terms and conditions. The fields start as empty values, are changed through
 * setters, and are read only when buildXML runs.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class UpdateTermsAndConditionsRequest implements WebServiceRequest {
	private Request request;
	private MCELocale locale;
	private String enrollmentNumber;

	/**
	 * The non-null defaults keep buildXML from throwing when a caller sets only the enrollment
	 * number.
	 */
	public UpdateTermsAndConditionsRequest() {
		request = new Request();
		locale = new MCELocale();
		enrollmentNumber = "";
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

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	@Override
	public String buildXML() {
		StringBuilder xmlString = new StringBuilder();
		final String OPENSOAPTAG = "<soapenv:Body>";

		String msgElementPrefix = "mce";
		xmlString.append(SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0",
				msgElementPrefix));
		xmlString.append(OPENSOAPTAG);
		xmlString.append('<' + msgElementPrefix
				+ ':' + "UpdateTermsAndConditionsRequest" + '>');
		// Request XML is appended here even when the Request object is empty, so whatever
		// buildRequestXML returns for an unfilled object appears in the message.
		xmlString.append(request.buildRequestXML());
		if (!locale.isEmpty()) {
			xmlString.append(locale.buildMCLocaleXML("Locale",
					msgElementPrefix));
		}
		// EnrollmentNumber is always written, so an unset number yields an element with no text.
		xmlString.append('<' + msgElementPrefix
				+ ':' + "EnrollmentNumber" + '>');
		xmlString.append(enrollmentNumber);
		xmlString.append("</" + msgElementPrefix
				+ ':' + "EnrollmentNumber" + '>');
		xmlString.append("</" + msgElementPrefix
				+ ':' + "UpdateTermsAndConditionsRequest" + '>');
		// This yields "</soapenv:Body>" by dropping the '<' from the open tag and prefixing "</".
		xmlString.append("</" + OPENSOAPTAG.substring(1));
		xmlString.append("</" + "soapenv:Envelope" + '>');

		return xmlString.toString();
	}
}
