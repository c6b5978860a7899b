package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * Builds the SOAP envelope asking for the SMS phone list of an enrollment.
 */
public class GetSMSPhoneListRequest implements WebServiceRequest {

	/*
	 * Information related to the XML request.
	 */
	private Request request = new Request();

	/*
	 * Information about the Locale.
	 */
	private MCELocale locale = new MCELocale();

	/*
	 * For vanity access points and personal devices this is the number
	 * associated with the current version of the application.
	 */
	private String enrollmentNumber = "";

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

	/**
	 * Gets the enrollment number.
	 * 
	 * @return the enrollmentNumber
	 */
	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}

	/**
	 * Sets the enrollment number.
	 * 
	 * @param enrollmentNumber
	 *            the enrollmentNumber to set
	 */
	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.webservices.base.WebServiceRequest#buildXML()
	 */
	@Override
	public String buildXML() {
		// The local builder named request hides the field of the same name; the field is
		// this.request below.
		String prefix = "mce";
		// Generate SOAP Header
		StringBuilder request = new StringBuilder();
		request.append(SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", prefix));
		// Generate SOAP Body
		request.append("<soapenv:Body>");

		request.append("<" + prefix + ":GetSMSPhoneListRequest>");

		if (!this.request.isEmpty()) {
			request.append(this.request.buildRequestXML());
		}

		if (!locale.isEmpty()) {
			request.append(locale.buildMCLocaleXML("Locale", prefix));
		}

		// An empty enrollment number omits the element; null throws on equals.
		if (!enrollmentNumber.equals("")) {
			request.append("<" + prefix + ":EnrollmentNumber>");
			request.append(enrollmentNumber);
			request.append("</" + prefix + ":EnrollmentNumber>");
		}

		request.append("</" + prefix + ":GetSMSPhoneListRequest>");
		request.append("</soapenv:Body>").append("</soapenv:Envelope>");
		return request.toString();
	}
}
