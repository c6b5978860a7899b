package com.galberio.mobile.webservices.login.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class RestoreUserIDsRequest implements WebServiceRequest {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Locale")
	private String locale = "";
	@JsonProperty("Request")
	private Request request = new Request();
	@JsonProperty("EmailAddress")
	private String emailAddress = "";

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * The SOAP envelope: the common Request block, then each set value in the order of the fields.
	 */
	@Override
	public String buildXML() {
		String prefix = "login";
		StringBuilder xml = new StringBuilder(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/Login/v1.1", prefix));
		xml.append("<soapenv:Body><" + prefix + ":RestoreUserIDsRequest>");
		xml.append(request.buildRequestXML());
		xml.append(SoapHelper.element(prefix, "EmailAddress", emailAddress));
		xml.append("</" + prefix + ":RestoreUserIDsRequest></soapenv:Body></soapenv:Envelope>");
		return xml.toString();
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}
}
