package com.galberio.mobile.webservices.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class UPSSecurityToken {

	@JsonProperty("UsernameToken")
	private UsernameToken userToken;

	@JsonProperty("ServiceAccessToken")
	private ServiceAccessToken serviceAccessToken;

	public UPSSecurityToken() {
		userToken = new UsernameToken();
		serviceAccessToken = new ServiceAccessToken();
	}

	/**
	 * @return the userToken
	 */
	public UsernameToken getUserToken() {
		return userToken;
	}

	/**
	 * @param userToken
	 *            the userToken to set
	 */
	public void setUserToken(UsernameToken userToken) {
		this.userToken = userToken;
	}

	/**
	 * @return the serviceAccessToken
	 */
	public ServiceAccessToken getServiceAccessToken() {
		return serviceAccessToken;
	}

	/**
	 * @param serviceAccessToken
	 *            the serviceAccessToken to set
	 */
	public void setServiceAccessToken(ServiceAccessToken serviceAccessToken) {
		this.serviceAccessToken = serviceAccessToken;
	}

	/**
	 * Generate a XML representation of UPSSecurity header for request
	 * 
	 * @return XML string
	 */
	public String buildSecurityTokenXML() {
		String xmllBuilder = "<v1:UPSSecurity>" + userToken.buildUserTokenXML()
				+ serviceAccessToken.buildServiceAccessTokenXML() + "</v1:UPSSecurity>";
		return xmllBuilder;
	}
}
