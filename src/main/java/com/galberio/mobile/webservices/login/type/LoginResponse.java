package com.galberio.mobile.webservices.login.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class LoginResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("ResponseCode")
	private CodeDescription responseCode = new CodeDescription();
	@JsonProperty("SubResponseStatus")
	private CodeDescription subResponseStatus = new CodeDescription();
	@JsonProperty("AuthenticationToken")
	private String authenticationToken = "";
	@JsonProperty("CorrectCaseUserID")
	private String correctCaseUserID = "";
	@JsonProperty("LegalAgreementURL")
	private String legalAgreementURL = "";
	@JsonProperty("LoginSessionToken")
	private String loginSessionToken = "";
	@JsonProperty("UPSUserID")
	private String upsUserID = "";
	@JsonProperty("EligibleForMyChoice")
	private boolean eligibleForMyChoice = false;
	@JsonProperty("SuggestedAddresses")
	private ArrayList<Address> suggestedAddresses = new ArrayList<Address>();

	public CodeDescription getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(CodeDescription responseCode) {
		this.responseCode = responseCode;
	}

	public CodeDescription getSubResponseStatus() {
		return subResponseStatus;
	}

	public void setSubResponseStatus(CodeDescription subResponseStatus) {
		this.subResponseStatus = subResponseStatus;
	}

	public String getAuthenticationToken() {
		return authenticationToken;
	}

	public void setAuthenticationToken(String authenticationToken) {
		this.authenticationToken = authenticationToken;
	}

	public String getCorrectCaseUserID() {
		return correctCaseUserID;
	}

	public void setCorrectCaseUserID(String correctCaseUserID) {
		this.correctCaseUserID = correctCaseUserID;
	}

	public String getLegalAgreementURL() {
		return legalAgreementURL;
	}

	public void setLegalAgreementURL(String legalAgreementURL) {
		this.legalAgreementURL = legalAgreementURL;
	}

	public String getLoginSessionToken() {
		return loginSessionToken;
	}

	public void setLoginSessionToken(String loginSessionToken) {
		this.loginSessionToken = loginSessionToken;
	}

	public String getUpsUserID() {
		return upsUserID;
	}

	public void setUpsUserID(String upsUserID) {
		this.upsUserID = upsUserID;
	}

	public boolean isEligibleForMyChoice() {
		return eligibleForMyChoice;
	}

	public void setEligibleForMyChoice(boolean eligibleForMyChoice) {
		this.eligibleForMyChoice = eligibleForMyChoice;
	}

	public ArrayList<Address> getSuggestedAddresses() {
		return suggestedAddresses;
	}

	public void setSuggestedAddresses(ArrayList<Address> suggestedAddresses) {
		this.suggestedAddresses = suggestedAddresses;
	}
}
