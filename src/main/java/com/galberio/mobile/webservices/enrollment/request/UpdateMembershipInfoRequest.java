/*
 * Holds the inputs of a membership-information update and turns them into one SOAP message string
 * through buildXML. A caller creates the object, which starts with empty strings, false flags and
 * fresh nested objects, then changes fields through the setters and calls buildXML. buildXML
 * writes the text from SoapHelper.buildSoapHeader and opens the body and the mce-prefixed request
 * element. It then appends each child in a fixed order and closes the elements in reverse. Nothing
 * is validated or cached, so each call reflects the field values at that moment.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class UpdateMembershipInfoRequest implements WebServiceRequest {
	private Request request;
	private MCELocale locale;
	private String deviceId;
	private String endUserIPAddress;
	private String enrollmentNumber;
	/**
	 * Sent only when true, so in the message an explicit false looks the same as a value that was
	 * never set.
	 */
	private boolean autorenewalIndicator;
	private EnrollmentInfo enrollmentInformation;
	private String requestType;
	private String enrollmentToken;
	/**
	 * When true, this is written as an element with no text, so its presence alone carries the
	 * flag.
	 */
	private boolean useOriginalDelAddressIndicator;
	/**
	 * This is the only reference field that buildXML checks for null; every other field must stay
	 * non-null.
	 */
	private MediaTypeList supportedMediaTypes;

	/**
	 * Every string starts as "" and every object as a new instance, so buildXML can call equals
	 * and isEmpty without null checks; passing null to a setter for any field other than
	 * supportedMediaTypes makes buildXML throw NullPointerException.
	 */
	public UpdateMembershipInfoRequest() {
		request = new Request();
		locale = new MCELocale();
		deviceId = "";
		endUserIPAddress = "";
		enrollmentNumber = "";
		autorenewalIndicator = false;
		enrollmentInformation = new EnrollmentInfo();
		requestType = "";
		enrollmentToken = "";
		useOriginalDelAddressIndicator = false;
		supportedMediaTypes = new MediaTypeList();
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public String getEnrollmentToken() {
		return enrollmentToken;
	}

	public void setEnrollmentToken(String enrollmentToken) {
		this.enrollmentToken = enrollmentToken;
	}

	public boolean isUseOriginalDelAddressIndicator() {
		return useOriginalDelAddressIndicator;
	}

	public void setUseOriginalDelAddressIndicator(
			boolean useOriginalDelAddressIndicator) {
		this.useOriginalDelAddressIndicator = useOriginalDelAddressIndicator;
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

	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}

	public boolean isAutorenewalIndicator() {
		return autorenewalIndicator;
	}

	public void setAutorenewalIndicator(boolean autorenewalIndicator) {
		this.autorenewalIndicator = autorenewalIndicator;
	}

	public EnrollmentInfo getEnrollmentInformation() {
		return enrollmentInformation;
	}

	public void setEnrollmentInformation(
			EnrollmentInfo enrollmentInformation) {
		this.enrollmentInformation = enrollmentInformation;
	}

	public MediaTypeList getSupportedMediaTypes() {
		return supportedMediaTypes;
	}

	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes) {
		this.supportedMediaTypes = supportedMediaTypes;
	}

	@Override
	public String buildXML() {
		StringBuilder xmlString = new StringBuilder();
		final String OPENSOAPTAG = "<soapenv:Body>";

		// The same prefix goes to the header helper and to each nested builder, so every element
		// in the message is written as mce:Name under one namespace prefix.
		String msgElementPrefix = "mce";
		xmlString.append(SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0",
				msgElementPrefix));
		xmlString.append(OPENSOAPTAG);
		xmlString.append('<' + msgElementPrefix
				+ ':' + "UpdateMembershipInfoRequest" + '>');
		// A nested object that reports isEmpty is left out entirely, with no empty element written
		// for it.
		if (!request.isEmpty()) {
			xmlString.append(request.buildRequestXML());
		}
		if (!locale.isEmpty()) {
			xmlString.append(locale.buildMCLocaleXML("Locale",
					msgElementPrefix));
		}
		if (!deviceId.equals("")) {
			xmlString.append('<' + msgElementPrefix
					+ ':' + "DeviceId" + '>');
			// Values are appended verbatim, so the caller must supply text that is already valid
			// element content.
			xmlString.append(deviceId);
			xmlString.append("</" + msgElementPrefix
					+ ':' + "DeviceId" + '>');
		}
		if (!endUserIPAddress.equals("")) {
			xmlString.append('<' + msgElementPrefix
					+ ':' + "EndUserIPAddress" + '>');
			xmlString.append(endUserIPAddress);
			xmlString.append("</" + msgElementPrefix
					+ ':' + "EndUserIPAddress" + '>');
		}
		// Unlike the optional strings, EnrollmentNumber is written even when empty, which gives
		// <mce:EnrollmentNumber></mce:EnrollmentNumber>.
		xmlString.append('<' + msgElementPrefix
				+ ':' + "EnrollmentNumber" + '>');
		xmlString.append(enrollmentNumber);
		xmlString.append("</" + msgElementPrefix
				+ ':' + "EnrollmentNumber" + '>');
		if (autorenewalIndicator) {
			xmlString.append('<' + msgElementPrefix
					+ ':' + "AutoRenewalIndicator" + '>');
			// StringBuilder.append(boolean) writes the text true, because this branch runs only
			// when the flag is true.
			xmlString.append(autorenewalIndicator);
			xmlString.append("</" + msgElementPrefix
					+ ':' + "AutoRenewalIndicator" + '>');
		}
		// EnrollmentInformation is appended without an emptiness check, so whatever its builder
		// returns for an unfilled object goes into the message.
		xmlString.append(enrollmentInformation.buildEnrollmentInformationXML("EnrollmentInformation", msgElementPrefix));
		if (!requestType.equals("")) {
			xmlString.append('<' + msgElementPrefix
					+ ':' + "RequestType" + '>');
			xmlString.append(requestType);
			xmlString.append("</" + msgElementPrefix
					+ ':' + "RequestType" + '>');
		}
		if (!enrollmentToken.equals("")) {
			xmlString.append('<' + msgElementPrefix
					+ ':' + "EnrollmentToken" + '>');
			xmlString.append(enrollmentToken);
			xmlString.append("</" + msgElementPrefix
					+ ':' + "EnrollmentToken" + '>');
		}
		if (useOriginalDelAddressIndicator) {
			xmlString.append('<' + msgElementPrefix
					+ ':' + "UseOriginalDelAddressIndicator" + '>');
			xmlString.append("</" + msgElementPrefix
					+ ':' + "UseOriginalDelAddressIndicator" + '>');
		}
		// The null check lets a caller clear the media types with setSupportedMediaTypes(null) and
		// still build a message without them.
		if (supportedMediaTypes != null && !supportedMediaTypes.isEmpty()) {
			xmlString.append(supportedMediaTypes
					.buildXml(msgElementPrefix));
		}
		// The append order above fixes the order of the child elements in the message, so moving a
		// block changes the XML that is sent.
		xmlString.append("</" + msgElementPrefix
				+ ':' + "UpdateMembershipInfoRequest" + '>');
		// substring(1) drops the leading '<' of the open tag, so "</" + "soapenv:Body>" gives
		// "</soapenv:Body>".
		xmlString.append("</" + OPENSOAPTAG.substring(1));
		// No Envelope element is opened in this method, so this closing tag relies on the header
		// text having opened it.
		xmlString.append("</" + "soapenv:Envelope" + '>');

		return xmlString.toString();
	}
}
