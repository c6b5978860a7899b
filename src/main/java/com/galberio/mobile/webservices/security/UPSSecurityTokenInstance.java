/*
 * Builds a per-object security header from the process-wide credentials in UsernameToken and the
 * license number in ServiceAccessToken, so Jackson can serialize it through the annotated fields.
 * The constructor creates both parts, copies the credentials through setAuthentication and then
 * copies the license number. setSecurityTokenInstance repeats the copy later to pick up values
 * changed since construction.
 */
package com.galberio.mobile.webservices.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.DisplayUtils;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class UPSSecurityTokenInstance {

	@JsonProperty("UsernameToken")
	private UsernameTokenInstance userToken;

	@JsonProperty("ServiceAccessToken")
	private ServiceAccessTokenInstance serviceAccessToken;

	public UPSSecurityTokenInstance() {
		this.userToken = new UsernameTokenInstance();
		this.serviceAccessToken = new ServiceAccessTokenInstance();
		// Must run after both parts exist, since it writes into userToken.
		this.setAuthentication();
		serviceAccessToken.setAccessLicenseNumber(ServiceAccessToken.getAccessLicenseNumber());
	}

	/**
	 * @return the userToken
	 */
	public UsernameTokenInstance getUserToken() {
		return userToken;
	}

	/**
	 * @param userToken
	 *            the userToken to set
	 */
	public void setUserToken(UsernameTokenInstance userToken) {
		this.userToken = userToken;
	}

	/**
	 * @return the serviceAccessToken
	 */
	public ServiceAccessTokenInstance getServiceAccessToken() {
		return serviceAccessToken;
	}

	/**
	 * @param serviceAccessToken
	 *            the serviceAccessToken to set
	 */
	public void setServiceAccessToken(ServiceAccessTokenInstance serviceAccessToken) {
		this.serviceAccessToken = serviceAccessToken;
	}

	/**
	 * Copies the current username and password, or the session token, and the access license number into this
	 * instance.
	 */
	public void setSecurityTokenInstance() {
		// A non-empty session token wins: only it is copied, and the instance's username and
		// password are left as they were.
		if (DisplayUtils.isNullOrEmpty(UsernameToken.getSessionToken())) {
			userToken.setUsername(UsernameToken.getUserName());
			userToken.setPassword(UsernameToken.getPassword());
		} else {
			userToken.setSessionToken(UsernameToken.getSessionToken());
		}
		serviceAccessToken.setAccessLicenseNumber(ServiceAccessToken.getAccessLicenseNumber());
	}

	/**
	 * Unlike setSecurityTokenInstance, this copies the password only when the decrypted username
	 * is non-empty, and it does not touch the license number.
	 */
	public void setAuthentication() {
		if (DisplayUtils.isNullOrEmpty(UsernameToken.getSessionToken())) {
			userToken.setUsername(UsernameToken.getUserName());
			if (!DisplayUtils.isNullOrEmpty(UsernameToken.getUserName()))
				userToken.setPassword(UsernameToken.getPassword());
		} else {
			userToken.setSessionToken(UsernameToken.getSessionToken());
		}
	}
}
