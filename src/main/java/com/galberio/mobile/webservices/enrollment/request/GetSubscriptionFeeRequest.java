package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * Builds the SOAP envelope for a subscription fee query. Empty strings mean "not sent", except
 * requestType, which is always sent.
 */
public class GetSubscriptionFeeRequest implements WebServiceRequest {

	private Request request = new Request();
	private MCELocale locale = new MCELocale();
	private String requestType = "";
	private String enrollmentToken = "";
	private String enrollmentNumber = "";
	private String city = "";
	private String state = "";
	private String postalCode = "";
	private String country = "";

	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @param city
	 *            the city to set
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * @return the postalCode
	 */
	public String getPostalCode() {
		return postalCode;
	}

	/**
	 * @param postalCode
	 *            the postalCode to set
	 */
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	/**
	 * @return the country
	 */
	public String getCountry() {
		return country;
	}

	/**
	 * @param country
	 *            the country to set
	 */
	public void setCountry(String country) {
		this.country = country;
	}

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
	 * Gets the request type.
	 * 
	 * @return the requestType
	 */
	public String getRequestType() {
		return requestType;
	}

	/**
	 * Sets the request type.
	 * 
	 * @param requestType
	 *            the requestType to set
	 */
	public void setRequestType(String requestType) {
		this.requestType = requestType;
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
		// The local builder shadows the request field, so that field is used as this.request.
		String prefix = "mce";
		// Generate SOAP Header
		StringBuilder request = new StringBuilder();
		request.append(SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", prefix));
		// Generate SOAP Body
		request.append("<soapenv:Body>");

		request.append("<" + prefix + ":GetSubscriptionFeeRequest>");

		if (!this.request.isEmpty()) {
			request.append(this.request.buildRequestXML());
		}

		if (!locale.isEmpty()) {
			request.append(locale.buildMCLocaleXML("Locale", prefix));
		}

		// RequestType is written even when empty, giving an empty element.
		request.append("<" + prefix + ":RequestType>");
		request.append(requestType);
		request.append("</" + prefix + ":RequestType>");

		// Each optional field below is omitted when empty. Null throws, because equals is called
		// on the field. They are written in a fixed order: token, number, city, state, postal
		// code, country.
		if (!enrollmentToken.equals("")) {
			request.append("<" + prefix + ":EnrollmentToken>");
			request.append(enrollmentToken);
			request.append("</" + prefix + ":EnrollmentToken>");
		}

		if (!enrollmentNumber.equals("")) {
			request.append("<" + prefix + ":EnrollmentNumber>");
			request.append(enrollmentNumber);
			request.append("</" + prefix + ":EnrollmentNumber>");
		}

		if (!city.equals("")) {
			request.append("<" + prefix + ":City>");
			request.append(escapeXml(city));
			request.append("</" + prefix + ":City>");
		}

		if (!state.equals("")) {
			request.append("<" + prefix + ":State>");
			request.append(escapeXml(state));
			request.append("</" + prefix + ":State>");
		}

		if (!postalCode.equals("")) {
			request.append("<" + prefix + ":PostalCode>");
			request.append(escapeXml(postalCode));
			request.append("</" + prefix + ":PostalCode>");
		}

		if (!country.equals("")) {
			request.append("<" + prefix + ":Country>");
			request.append(escapeXml(country));
			request.append("</" + prefix + ":Country>");
		}

		request.append("</" + prefix + ":GetSubscriptionFeeRequest>");
		request.append("</soapenv:Body>").append("</soapenv:Envelope>");
		return request.toString();
	}

	private static String escapeXml(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
