/*
 * Describes one account the user is authorized for, with Jackson reading and writing it through
 * the annotated fields. String values default to empty. The CPP and regular indicators default to
 * false and are read from JSON through String setters, which set the flag whenever a non-null
 * value arrives.
 */
package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AuthorizedAccountEntry {

	@JsonProperty("AccountNumber")
	private String accountNumber = "";

	@JsonProperty("AccountType")
	private String accountType = "";

	@JsonProperty("AuthorizationDate")
	private String authorizationDate = "";

	@JsonProperty("ContainerType")
	private String containerType = "";

	@JsonProperty("CountryCode")
	private String countryCode = "";

	@JsonProperty("CPPIndicator")
	private boolean cppIndicator = false;

	@JsonProperty("RegularIndicator")
	private boolean regularIndicator = false;

	public AuthorizedAccountEntry() {
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getAuthorizationDate() {
		return authorizationDate;
	}

	public void setAuthorizationDate(String authorizationDate) {
		this.authorizationDate = authorizationDate;
	}

	public String getContainerType() {
		return containerType;
	}

	public void setContainerType(String containerType) {
		this.containerType = containerType;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public boolean isCppIndicator() {
		return cppIndicator;
	}

	/**
	 * Jackson reads CPPIndicator through this String setter. Any non-null text, including "false"
	 * or "", sets the flag, and null leaves it as it was, so the flag records only that the key
	 * was present.
	 */
	@JsonProperty("CPPIndicator")
	public void setCppIndicator(String cppIndicator) {
		if (cppIndicator != null) {
			this.cppIndicator = true;
		}
	}

	public boolean isRegularIndicator() {
		return regularIndicator;
	}

	/**
	 * Follows the same presence rule as setCppIndicator, applied to the RegularIndicator key.
	 */
	@JsonProperty("RegularIndicator")
	public void setRegularIndicator(String regularIndicator) {
		if (regularIndicator != null) {
			this.regularIndicator = true;
		}
	}
}
