package com.galberio.mobile.webservices.profile.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * Asks for the accounts the signed-in user may bill to: the common Request block only, under the
 * profile prefix.
 */
public class ProfileRetrieveAuthorizedAccountInfoRequest implements WebServiceRequest {
	private static final long serialVersionUID = 1L;

	private Request request = new Request();

	@JsonProperty("Request")
	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	@Override
	public String buildXML() {
		String PREFIX_PROFILE = "profile";
		StringBuilder xml = new StringBuilder(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0",
				PREFIX_PROFILE));
		xml.append("<soapenv:Body>");
		xml.append("<" + PREFIX_PROFILE + ":ProfileRetrieveAuthorizedAccountInfoRequest>");
		xml.append(request.buildRequestXML());
		xml.append("</" + PREFIX_PROFILE + ":ProfileRetrieveAuthorizedAccountInfoRequest>");
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		return xml.toString();
	}
}
