/*
 * Per-object copy of the access license number, filled from ServiceAccessToken's shared value so
 * it can be serialized with a request.
 */
package com.galberio.mobile.webservices.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * With getter detection off, Jackson writes the annotated field rather than using
 * getAccessLicenseNumber.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class ServiceAccessTokenInstance {
	@JsonProperty("AccessLicenseNumber")
	private String accessLicenseNumber = "";

	/**
	 * @return the accessLicenseNumber
	 */
	public String getAccessLicenseNumber() {
		return accessLicenseNumber;
	}

	/**
	 * @param accessLicenseNumber
	 *            the accessLicenseNumber to set
	 */
	public void setAccessLicenseNumber(String accessLicenseNumber) {
		this.accessLicenseNumber = accessLicenseNumber;
	}

}
