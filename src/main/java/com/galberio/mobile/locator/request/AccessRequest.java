/*
 * Jackson bean for the three credential strings, written in the order AccessLicenseNumber, UserId,
 * Password. Each field starts as an empty string, so any field left unset is written as "" and not
 * as null.
 */
package com.galberio.mobile.locator.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonPropertyOrder({ "AccessLicenseNumber", "UserId", "Password" })
public class AccessRequest implements Serializable {

	@JsonProperty("AccessLicenseNumber")
	private String accessLicenseNumber = "";

	@JsonProperty("UserId")
	private String userId = "";

	@JsonProperty("Password")
	private String password = "";

	public void setAccessLicenseNumber(String accessLicenseNumber) {
		this.accessLicenseNumber = accessLicenseNumber;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
