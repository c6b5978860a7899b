/*
 * Builds a phone-number validation SOAP call in the Login v1.1 schema under the "login" prefix,
 * although it sits with the registration requests. The common request block goes first, and only
 * when it is not empty, then PhoneNumber and Country.
 */
package com.galberio.mobile.webservices.registration.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class ValidatePhoneNumberRequest implements WebServiceRequest {
	private static final long serialVersionUID = -5222323088640409757L;
	private Request request = new Request();
	/**
	 * Both default to empty strings, so buildXML meets null only if a setter passes one.
	 */
	private String phone = "";
	private String country = "";

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	@Override
	public String buildXML() {
		StringBuilder xml = new StringBuilder();
		String namespace = "login";
		xml.append(SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/Login/v1.1", namespace));
		xml.append("<soapenv:Body>");
		xml.append("<" + namespace + ":ValidatePhoneNumberRequest" + ">");
		if (!request.isEmpty()) {
			xml.append(request.buildRequestXML());
		}
		xml.append("<" + namespace + ":PhoneNumber" + ">");
		// Phone and country are copied as they are, with no escaping, and both elements appear
		// even when the value is empty.
		xml.append(phone);
		xml.append("</" + namespace + ":PhoneNumber" + ">");
		xml.append("<" + namespace + ":Country" + ">");
		xml.append(country);
		xml.append("</" + namespace + ":Country" + ">");
		xml.append("</" + namespace + ":ValidatePhoneNumberRequest" + ">");
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		return xml.toString();
	}
}
