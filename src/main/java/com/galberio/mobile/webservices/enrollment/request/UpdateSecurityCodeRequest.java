/*
 * Collects the inputs of a security-code update and turns them into a single SOAP message string
 * through buildXML. The constructor fills every field with an empty value, so a caller only sets
 * what it needs before building. buildXML writes the shared header, then the mce-prefixed request
 * element with its children in a fixed order, leaving out empty optional parts, and closes the
 * body and envelope.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class UpdateSecurityCodeRequest implements WebServiceRequest {
	private Request request;
	private MCELocale locale;
	private String enrollmentNumber;
	private String securityCode;
	/**
	 * The capitalised name is used as it stands by the accessor pair below; when true, the field
	 * becomes an element with no text.
	 */
	private boolean AcceptTermsOfUseIndicator;
	private MediaTypeList supportedMediaTypes;
	
	/**
	 * These defaults let buildXML call equals and isEmpty directly, so only supportedMediaTypes
	 * may be set to null without a NullPointerException during the build.
	 */
	public UpdateSecurityCodeRequest(){
		request = new Request();
		locale = new MCELocale();
		enrollmentNumber = "";
		securityCode = "";
		AcceptTermsOfUseIndicator = false;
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

	public String getSecurityCode() {
		return securityCode;
	}

	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}

	public MediaTypeList getSupportedMediaTypes() {
		return supportedMediaTypes;
	}

	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes) {
		this.supportedMediaTypes = supportedMediaTypes;
	}
	
	public boolean isAcceptTermsOfUseIndicator() {
		return AcceptTermsOfUseIndicator;
	}

	public void setAcceptTermsOfUseIndicator(boolean acceptTermsOfUseIndicator) {
		AcceptTermsOfUseIndicator = acceptTermsOfUseIndicator;
	}

	@Override
	public String buildXML() {
		StringBuilder xmlString = new StringBuilder();
		final String OPENSOAPTAG = "<soapenv:Body>";
		final String msgElementPrefix = "mce";
		xmlString.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", msgElementPrefix));
		xmlString.append(OPENSOAPTAG);
		xmlString.append('<' + msgElementPrefix + ':' + "UpdateSecurityCodeRequest" + '>');
		// Request and Locale are written only when their objects report content.
		if (!request.isEmpty()) xmlString.append(request.buildRequestXML());
		if (!locale.isEmpty()) xmlString.append(locale.buildMCLocaleXML("Locale", msgElementPrefix));
		// EnrollmentNumber is written unconditionally, even as an empty element.
		xmlString.append('<' + msgElementPrefix + ':' + "EnrollmentNumber" + '>');
		xmlString.append(enrollmentNumber);
		xmlString.append("</" + msgElementPrefix + ':' + "EnrollmentNumber" + '>');
		// An empty security code leaves the SecurityCode element out rather than sending it blank.
		if (!securityCode.equals("")){
			xmlString.append('<' + msgElementPrefix + ':' + "SecurityCode" + '>');
			xmlString.append(securityCode);
			xmlString.append("</" + msgElementPrefix + ':' + "SecurityCode" + '>');
		}
		// Media types come before the terms-of-use flag in this message, so the order of these two
		// blocks matters to the output.
		if (supportedMediaTypes != null && !supportedMediaTypes.isEmpty()) xmlString.append(supportedMediaTypes.buildXml(msgElementPrefix));
		if(AcceptTermsOfUseIndicator){
			xmlString.append('<' + msgElementPrefix + ':' + "AcceptTermsOfUseIndicator" + '>');
			xmlString.append("</" + msgElementPrefix + ':' + "AcceptTermsOfUseIndicator" + '>');
		}
		xmlString.append("</" + msgElementPrefix + ':' + "UpdateSecurityCodeRequest" + '>');
		// "</" + OPENSOAPTAG.substring(1) gives "</soapenv:Body>", closing the body opened above.
		xmlString.append("</" + OPENSOAPTAG.substring(1));
		xmlString.append("</" + "soapenv:Envelope" + '>');
		
		
		return xmlString.toString();
	}
}
