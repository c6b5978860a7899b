/*
 * Gathers the inputs of a package-setting update and renders them as one SOAP message string
 * through buildXML. A caller creates the object, which starts with empty strings, a false flag and
 * fresh nested objects, sets the fields it needs and then calls buildXML. buildXML writes the
 * shared header and the mce-prefixed request element, then the children in a fixed order: optional
 * Request and Locale, the always-present EnrollmentNumber and setting, optional media types, and
 * the flag as a bare element.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.enrollment.type.SurePostOrBasicPackageSetting;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class UpdateSurePostOrBasicPackageSettingRequest implements
		WebServiceRequest {
	private Request request;
	private MCELocale locale;
	private String enrollmentNumber;
	/**
	 * This field is serialised on every build under the element name
	 * SurePostOrBasicPackageSetting, so it must never be null.
	 */
	private SurePostOrBasicPackageSetting sPbPsetting;
	/**
	 * When true, this is written as an element with no text; when false, it is omitted.
	 */
	private boolean AcceptTermsOfUseIndicator;
	private MediaTypeList supportedMediaTypes;
	
	
	
	/**
	 * Non-null defaults let buildXML run without null checks; only supportedMediaTypes is guarded
	 * against null later.
	 */
	public UpdateSurePostOrBasicPackageSettingRequest(){
		request = new Request();
		locale = new MCELocale();
		enrollmentNumber = "";
		sPbPsetting = new SurePostOrBasicPackageSetting();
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

	public SurePostOrBasicPackageSetting getsPbPsetting() {
		return sPbPsetting;
	}

	public void setsPbPsetting(SurePostOrBasicPackageSetting sPbPsetting) {
		this.sPbPsetting = sPbPsetting;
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
		xmlString.append('<' + msgElementPrefix + ':' + "UpdateSurePostOrBasicPackageSettingRequest" + '>');
		if (!request.isEmpty()) xmlString.append(request.buildRequestXML());
		if (!locale.isEmpty()) xmlString.append(locale.buildMCLocaleXML("Locale", msgElementPrefix));
		// EnrollmentNumber appears in every message, as
		// <mce:EnrollmentNumber></mce:EnrollmentNumber> when nothing was set.
		xmlString.append('<' + msgElementPrefix + ':' + "EnrollmentNumber" + '>');
		xmlString.append(enrollmentNumber);
		xmlString.append("</" + msgElementPrefix + ':' + "EnrollmentNumber" + '>');
		// The element name and prefix are passed in, so the setting object writes its own open and
		// close tags under mce.
		xmlString.append(sPbPsetting.buildXML("SurePostOrBasicPackageSetting", msgElementPrefix));
		// Media types are skipped when the list is null or reports isEmpty.
		if (supportedMediaTypes != null && !supportedMediaTypes.isEmpty()) xmlString.append(supportedMediaTypes.buildXml(msgElementPrefix));
		if(AcceptTermsOfUseIndicator){
			xmlString.append('<' + msgElementPrefix + ':' + "AcceptTermsOfUseIndicator" + '>');
			xmlString.append("</" + msgElementPrefix + ':' + "AcceptTermsOfUseIndicator" + '>');
		}
		xmlString.append("</" + msgElementPrefix + ':' + "UpdateSurePostOrBasicPackageSettingRequest" + '>');
		// substring(1) turns "<soapenv:Body>" into "soapenv:Body>", so this appends
		// "</soapenv:Body>".
		xmlString.append("</" + OPENSOAPTAG.substring(1));
		xmlString.append("</" + "soapenv:Envelope" + '>');
		
	

		return xmlString.toString();
	}

}
