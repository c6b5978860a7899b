package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.AuthenticationMethod;

import java.util.ArrayList;

/**
 * The Class GetAuthenticationMethodsResponse.
 * 
 */
public class GetAuthenticationMethodsResponse extends WebServiceResponse {

	/** The authentication methods list. */
	private ArrayList<AuthenticationMethod> authenticationMethodsList;

	/** The disclaimer. */
	private ArrayList<String> disclaimer;

	/**
	 * Instantiates a new gets the authentication methods response.
	 */
	public GetAuthenticationMethodsResponse() {
		// Both lists start empty, so an unfilled response can be iterated without a null check.
		super();
		authenticationMethodsList = new ArrayList<AuthenticationMethod>();
		disclaimer = new ArrayList<String>();
	}

	/**
	 * Gets the authentication methods list.
	 * 
	 * @return the authentication methods list
	 */
	public ArrayList<AuthenticationMethod> getAuthenticationMethodsList() {
		// Returns the list itself, not a copy, so caller changes show up in this response.
		return authenticationMethodsList;
	}

	/**
	 * Sets the authentication methods list.
	 * 
	 * @param authenticationMethodsList
	 *            the new authentication methods list
	 */
	public void setAuthenticationMethodsList(ArrayList<AuthenticationMethod> authenticationMethodsList) {
		// Stores the given reference as is; passing null makes later iteration by callers fail.
		this.authenticationMethodsList = authenticationMethodsList;
	}

	/**
	 * Gets the disclaimer.
	 * 
	 * @return the disclaimer
	 */
	public ArrayList<String> getDisclaimer() {
		return disclaimer;
	}

	/**
	 * Sets the disclaimer.
	 * 
	 * @param disclaimer
	 *            the new disclaimer
	 */
	public void setDisclaimer(ArrayList<String> disclaimer) {
		this.disclaimer = disclaimer;
	}

}
