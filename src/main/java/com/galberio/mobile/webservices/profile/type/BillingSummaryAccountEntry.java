/*
 * Describes one billing summary account, both for Jackson and for hand-built XML. Incoming
 * indicator keys become booleans by their presence. buildBillingSummaryAccountEntryXML writes the
 * fields inside a namespace-prefixed wrapper. It writes ContainerType only when it is non-empty,
 * and writes each indicator as an empty element only when it is set.
 */
package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BillingSummaryAccountEntry {

	@JsonProperty("AccountNumber")
	private String accountNumber = "";

	@JsonProperty("AccountType")
	private String accountType = "";

	@JsonProperty("ContainerType")
	private String containerType = "";

	@JsonProperty("CountryCode")
	private String countryCode = "";

	@JsonProperty("CPPIndicator")
	private boolean cppIndicator = false;

	@JsonProperty("RegularIndicator")
	private boolean regularIndicator = false;

	public BillingSummaryAccountEntry() {

	}

	@JsonProperty("AccountNumber")
	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	@JsonProperty("AccountType")
	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	@JsonProperty("ContainerType")
	public String getContainerType() {
		return containerType;
	}

	public void setContainerType(String containerType) {
		this.containerType = containerType;
	}

	@JsonProperty("CountryCode")
	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	@JsonProperty("CPPIndicator")
	public boolean isCppIndicator() {
		return cppIndicator;
	}

	/**
	 * Jackson reads CPPIndicator through this setter. Any non-null text, even "false", sets the
	 * flag, and null leaves it unchanged.
	 */
	@JsonProperty("CPPIndicator")
	public void setCppIndicator(String cppIndicator) {
		if (cppIndicator != null) {
			this.cppIndicator = true;
		}
	}

	@JsonProperty("RegularIndicator")
	public boolean isRegularIndicator() {
		return regularIndicator;
	}

	@JsonProperty("RegularIndicator")
	public void setRegularIndicator(String regularIndicator) {
		if (regularIndicator != null) {
			this.regularIndicator = true;
		}
	}

	/**
	 * With alias "ns", tag "Entry", account "123", type "01", country "US" and only the CPP flag
	 * set, the result is
	 * <ns:Entry><ns:AccountNumber>123</ns:AccountNumber><ns:AccountType>01</ns:AccountType><ns:CountryCode>US</ns:CountryCode><ns:CppIndicator
	 * /></ns:Entry>.
	 */
	public String buildBillingSummaryAccountEntryXML(String responseEntryTagName, String elementAlias) {

		StringBuilder responseString = new StringBuilder();

		responseString.append("<" + elementAlias + ":" + responseEntryTagName + ">");

		responseString.append("<" + elementAlias + ":AccountNumber>");
		responseString.append(accountNumber);
		responseString.append("</" + elementAlias + ":AccountNumber>");

		responseString.append("<" + elementAlias + ":AccountType>");
		responseString.append(accountType);
		responseString.append("</" + elementAlias + ":AccountType>");

		// containerType must be non-null here, since equals is called on it. The empty-string
		// default holds until a setter passes null.
		if (!containerType.equals("")) {
			responseString.append("<" + elementAlias + ":ContainerType>");
			responseString.append(containerType);
			responseString.append("</" + elementAlias + ":ContainerType>");
		}

		responseString.append("<" + elementAlias + ":CountryCode>");
		responseString.append(countryCode);
		responseString.append("</" + elementAlias + ":CountryCode>");

		// Indicators are written as self-closing elements, so a reader tests for their presence
		// rather than for a value.
		if (cppIndicator)
			responseString.append("<" + elementAlias + ":CppIndicator />");

		if (regularIndicator)
			responseString.append("<" + elementAlias + ":RegularIndicator />");

		responseString.append("</" + elementAlias + ":" + responseEntryTagName + ">");

		return responseString.toString();
	}
}
