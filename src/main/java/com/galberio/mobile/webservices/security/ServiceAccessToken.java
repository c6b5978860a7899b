/*
 * Holds one access license number shared by the whole process and renders it as a
 * v1:ServiceAccessToken XML fragment.
 */
package com.galberio.mobile.webservices.security;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ServiceAccessToken {
	/**
	 * Static, so every instance and UPSSecurityTokenInstance read the same value;
	 * setAccessLicenseNumber changes it for all of them.
	 */
	@JsonProperty("AccessLicenseNumber")
	private static String accessLicenseNumber = "";

	/**
	 * @return the accessLicenseNumber
	 */
	public static String getAccessLicenseNumber() {
		return accessLicenseNumber;
	}

	/**
	 * @param accessLicenseNumber
	 *            the accessLicenseNumber to set
	 */
	public static void setAccessLicenseNumber(String accessLicenseNumber) {
		ServiceAccessToken.accessLicenseNumber = accessLicenseNumber;
	}

	public String buildServiceAccessTokenXML() {
		// The number is placed between the tags as stored.
		String xmllBuilder = "<v1:ServiceAccessToken>" + "<v1:AccessLicenseNumber>" + accessLicenseNumber
				+ "</v1:AccessLicenseNumber>" + "</v1:ServiceAccessToken>";
		return xmllBuilder;
	}
}
