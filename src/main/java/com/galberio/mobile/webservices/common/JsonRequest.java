package com.galberio.mobile.webservices.common;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.security.UPSSecurityTokenInstance;

import java.util.Collections;
import java.util.Map;

/**
 * The body of a JSON web-service call: the UPSSecurity block (the user and access tokens that the
 * SOAP header carries) and the request under its class name, for example
 * {"UPSSecurity": {...}, "DCOCancelRequest": {...}}.
 */
public class JsonRequest {

	@JsonProperty("UPSSecurity")
	private UPSSecurityTokenInstance upsSecurity = new UPSSecurityTokenInstance();

	private WebServiceRequest webServiceRequest = null;

	@JsonIgnore
	public WebServiceRequest getWebServiceRequest() {
		return webServiceRequest;
	}

	public void setWebServiceRequest(WebServiceRequest webServiceRequest) {
		this.webServiceRequest = webServiceRequest;
	}

	/**
	 * Takes the current session token, or user name and password, and access license number into
	 * the UPSSecurity block again, for a new attempt.
	 */
	public void refreshAuthentication() {
		upsSecurity.setSecurityTokenInstance();
	}

	/**
	 * The request keyed by its class name; empty until a request is set.
	 */
	@JsonAnyGetter
	public Map<String, Object> getRequestBody() {
		if (webServiceRequest == null) {
			return Collections.emptyMap();
		}
		return Collections.<String, Object>singletonMap(webServiceRequest.getClass().getSimpleName(), webServiceRequest);
	}
}
