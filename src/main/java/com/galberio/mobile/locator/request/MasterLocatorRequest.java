/*
 * Top-level envelope that nests the credentials under AccessRequest and the search under
 * LocatorRequest when serialized. Both start null until their setters are called.
 */
package com.galberio.mobile.locator.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;

public class MasterLocatorRequest implements WebServiceRequest {

	@JsonProperty("AccessRequest")
	private AccessRequest accessRequest = null;

	@JsonProperty("LocatorRequest")
	private LocatorRequest locatorRequest = null;

	public void setAccessRequest(AccessRequest accessRequest) {
		this.accessRequest = accessRequest;
	}

	public void setLocatorRequest(LocatorRequest locatorRequest) {
		this.locatorRequest = locatorRequest;
	}

	public String buildXML() {
		return null;
	}
}
