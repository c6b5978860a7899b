/*
 * Builds the SOAP envelope text for a request that retrieves order supplies for a given context
 * country. The request carries the common Request block plus a country string, which Jackson maps
 * as JSON under "Request" and "ContextCountry". buildXML reads both fields at call time.
 */
package com.galberio.mobile.webservices.profile.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class ProfileRetrieveOrderSuppliesRequest implements WebServiceRequest {

	private Request request = new Request();
	/**
	 * Defaults to ""; buildXML writes it as is, so an unset value still produces the element, just
	 * with no text inside it.
	 */
	private String contextCountry = "";

	@JsonProperty("ContextCountry")
	public String getContextCountry() {
		return contextCountry;
	}

	public void setContextCountry(String contextCountry) {
		this.contextCountry = contextCountry;
	}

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
		StringBuilder xml = new StringBuilder(0);
		xml.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0",
				PREFIX_PROFILE));
		xml.append("<soapenv:Body>");
		xml.append("<" + PREFIX_PROFILE + ":ProfileRetrieveOrderSuppliesRequest>");
		xml.append(request.buildRequestXML());
		// ContextCountry is always written after the Request block, with its value copied
		// unchanged. Unlike ProfileChangedRequest there is no empty check, so the default gives
		// <profile:ContextCountry></profile:ContextCountry>.
		xml.append("<" + PREFIX_PROFILE + ":ContextCountry>");
		xml.append(contextCountry);
		xml.append("</" + PREFIX_PROFILE + ":ContextCountry>");
		xml.append("</" + PREFIX_PROFILE + ":ProfileRetrieveOrderSuppliesRequest>");
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		return xml.toString();
	}
}
