package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * Builds the SOAP envelope asking for a new activation code for an enrollment token.
 */
public class GetNewActivationCodeRequest implements WebServiceRequest {

	/*
	 * Information related to the XML request.
	 */
	private Request request = new Request();
	/*
	 * Information about the Locale.
	 */
	private MCELocale locale = new MCELocale();
	/*
	 * The token that was provided in an email or returned from a call to the
	 * Enroll Web Service for email.
	 */
	private String enrollmentToken = "";
	/*
	 * If true, will delete all enrollments associated with the current
	 * enrollmentToken. <br>
	 * <br>
	 * Defaults to false.
	 */
	private Boolean startOverIndicator = false;
	/*
	 * For vanity access points and personal devices this is the number
	 * associated with the current version of the application.
	 */
	private String enrollmentNumber = "";

	private MediaTypeList supportedMediaTypes = new MediaTypeList();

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
	 * Gets the enrollment token.
	 * 
	 * @return the enrollmentToken
	 */
	public String getEnrollmentToken() {
		return enrollmentToken;
	}

	/**
	 * Sets the enrollment token.
	 * 
	 * @param enrollmentToken
	 *            the enrollmentToken to set
	 */
	public void setEnrollmentToken(String enrollmentToken) {
		this.enrollmentToken = enrollmentToken;
	}

	/**
	 * Gets the start over indicator.
	 * 
	 * @return the startOverIndicator
	 */
	public Boolean getStartOverIndicator() {
		return startOverIndicator;
	}

	/**
	 * Sets the start over indicator.
	 * 
	 * @param startOverIndicator
	 *            the startOverIndicator to set
	 */
	public void setStartOverIndicator(Boolean startOverIndicator) {
		this.startOverIndicator = startOverIndicator;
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

	public MediaTypeList getSupportedMediaTypes() {
		return supportedMediaTypes;
	}

	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes) {
		this.supportedMediaTypes = supportedMediaTypes;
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
		StringBuilder requestString = new StringBuilder();
		requestString.append(SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", prefix));
		// Generate SOAP Body
		requestString.append("<soapenv:Body>");
		requestString.append("<" + prefix + ":GetNewActivationCodeRequest>");

		// The request block is always written here, with no isEmpty check as in the sibling
		// requests.
		requestString.append(request.buildRequestXML());

		if (!locale.isEmpty()) {
			requestString.append(locale.buildMCLocaleXML("Locale", prefix));
		}

		// EnrollmentToken and EnrollmentNumber are always written, so an empty value yields an
		// empty element, not an absent one.
		requestString.append("<" + prefix + ":EnrollmentToken>");
		requestString.append(enrollmentToken);
		requestString.append("</" + prefix + ":EnrollmentToken>");

		// The Boolean is unboxed here, so a null set through the setter throws. Only true is ever
		// sent; false leaves the element out. The tag starts lowercase, unlike the others.
		if (startOverIndicator) {
			requestString.append("<" + prefix + ":startOverIndicator>");
			requestString.append(true);
			requestString.append("</" + prefix + ":startOverIndicator>");
		}

		// A null list is tolerated here, unlike the other fields.
		if (supportedMediaTypes != null && !supportedMediaTypes.isEmpty()) {
			requestString.append(supportedMediaTypes.buildXml(prefix));
		}

		requestString.append("<" + prefix + ":EnrollmentNumber>");
		requestString.append(enrollmentNumber);
		requestString.append("</" + prefix + ":EnrollmentNumber>");
		requestString.append("</" + prefix + ":GetNewActivationCodeRequest>");
		requestString.append("</soapenv:Body>").append("</soapenv:Envelope>");

		return requestString.toString();
	}
}
