/*
 * Builds the SOAP envelope for renewing an enrollment. buildXML writes the request and locale
 * blocks when they report content, and DeviceId and EndUserIPAddress only when they are non-empty.
 * It then always writes EnrollmentTypeCode and EnrollmentNumber. The enrollment information block
 * comes last and is appended with no emptiness check. Each nested type renders its own XML, given
 * an element name and the "mce" prefix.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class RenewEnrollmentRequest implements WebServiceRequest {
	private Request request;
	private MCELocale locale;
	private String deviceId;
	private String endUserIPAddress;
	private String enrollmentTypeCode;
	private String enrollmentNumber;
	private EnrollmentInfo enrollmentInformation;

	/**
	 * Fields start non-null so buildXML can call equals, isEmpty and buildEnrollmentInformationXML
	 * on them without a setter having run. In particular, enrollmentInformation must stay non-null
	 * because it is used unconditionally.
	 */
	public RenewEnrollmentRequest() {
		request = new Request();
		locale = new MCELocale();
		deviceId = "";
		endUserIPAddress = "";
		enrollmentTypeCode = "";
		enrollmentNumber = "";
		enrollmentInformation = new EnrollmentInfo();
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

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getEndUserIPAddress() {
		return endUserIPAddress;
	}

	public void setEndUserIPAddress(String endUserIPAddress) {
		this.endUserIPAddress = endUserIPAddress;
	}

	public String getEnrollmentTypeCode() {
		return enrollmentTypeCode;
	}

	public void setEnrollmentTypeCode(String enrollmentTypeCode) {
		this.enrollmentTypeCode = enrollmentTypeCode;
	}

	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}

	public EnrollmentInfo getEnrollmentInformation() {
		return enrollmentInformation;
	}

	public void setEnrollmentInformation(EnrollmentInfo enrollmentInformation) {
		this.enrollmentInformation = enrollmentInformation;
	}

	@Override
	public String buildXML() {
		StringBuilder input = new StringBuilder();

		input.append(SoapHelper.buildSoapHeader("http://www.carrier.example/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
		input.append("<soapenv:Body>");

		input.append("<mce:RenewEnrollmentRequest>");

		if (!request.isEmpty())
			input.append(request.buildRequestXML());

		if (!locale.isEmpty())
			input.append(locale.buildMCLocaleXML("Locale", "mce"));

		// DeviceId and EndUserIPAddress are optional. An empty string omits the element, so a
		// device id of "" produces no DeviceId tag at all.
		if (!deviceId.equals("")) {
			input.append("<mce:DeviceId>");
			input.append(deviceId);
			input.append("</mce:DeviceId>");
		}

		if (!endUserIPAddress.equals("")) {
			input.append("<mce:EndUserIPAddress>");
			input.append(endUserIPAddress);
			input.append("</mce:EndUserIPAddress>");
		}

		// The type code and number are always written, so leaving either unset produces an empty
		// element.
		input.append("<mce:EnrollmentTypeCode>");
		input.append(enrollmentTypeCode);
		input.append("</mce:EnrollmentTypeCode>");

		input.append("<mce:EnrollmentNumber>");
		input.append(enrollmentNumber);
		input.append("</mce:EnrollmentNumber>");

		// The enrollment information is rendered last inside the request element, under the name
		// EnrollmentInformation, whatever its contents.
		input.append(enrollmentInformation.buildEnrollmentInformationXML("EnrollmentInformation", "mce"));

		input.append("</mce:RenewEnrollmentRequest>");

		input.append("</soapenv:Body>");
		input.append("</soapenv:Envelope>");

		return input.toString();
	}
}
