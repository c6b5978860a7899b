/*
 * Holds the results of a registration call: a suggested username, status code/description pairs
 * for the ValroRen account and disclaimer texts.
 */
package com.galberio.mobile.webservices.registration.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.util.ArrayList;

public class RegisterResponse extends WebServiceResponse {
	private static final long serialVersionUID = -5590168066933617889L;
	/**
	 * Starts empty rather than null, so callers can call equals on it without a null check.
	 */
	private String suggestedUsername = "";
	private ArrayList<CodeDescription> valroRenStatus = new ArrayList<CodeDescription>();
	private ArrayList<String> disclaimer = new ArrayList<String>();

	public String getSuggestedUsername() {
		return suggestedUsername;
	}

	public void setSuggestedUsername(String suggestedUsername) {
		this.suggestedUsername = suggestedUsername;
	}

	/**
	 * The lists have no setters; callers fill and read the returned instances directly.
	 */
	public ArrayList<CodeDescription> getValroRenStatus() {
		return valroRenStatus;
	}

	public ArrayList<String> getDisclaimers() {
		return disclaimer;
	}

}
