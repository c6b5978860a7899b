/*
 * Carries one account's invoice details as strings. Jackson reads and writes them through the
 * annotated getters, and buildAccountInformationEntryXML renders them as namespace-prefixed XML.
 * Every value passes through escapeXml before it is written. Optional elements are left out when
 * their escaped text is empty, while the account number, country code, invoice date and currency
 * code are always written. The entry holds no state beyond its fields, so the setters may be
 * called in any order before building.
 */
package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AccountInformationEntry {

	/**
	 * Every field defaults to the empty string, so a new entry emits only the four mandatory
	 * elements, each empty, until setters fill it.
	 */
	private String accountNumber = "";

	private String countryCode = "";

	private String invoiceNumber = "";

	private String childAccountNumber = "";

	private String invoiceDate = "";

	private String currencyCode = "";

	private String invoiceAmount = "";

	private String childAccountTotalAmount = "";

	private String cppTotalAmount = "";

	private String username = "";

	private String controlId = "";

	public AccountInformationEntry() {
	}

	@JsonProperty("AccountNumber")
	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	@JsonProperty("CountryCode")
	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	@JsonProperty("InvoiceNumber")
	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	@JsonProperty("ChildAccountNumber")
	public String getChildAccountNumber() {
		return childAccountNumber;
	}

	public void setChildAccountNumber(String childAccountNumber) {
		this.childAccountNumber = childAccountNumber;
	}

	@JsonProperty("InvoiceDate")
	public String getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(String invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	@JsonProperty("CurrencyCode")
	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	@JsonProperty("InvoiceAmount")
	public String getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(String invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	@JsonProperty("ChildAccountTotalAmount")
	public String getChildAccountTotalAmount() {
		return childAccountTotalAmount;
	}

	public void setChildAccountTotalAmount(String childAccountTotalAmount) {
		this.childAccountTotalAmount = childAccountTotalAmount;
	}

	@JsonProperty("CPPTotalAmount")
	public String getCppTotalAmount() {
		return cppTotalAmount;
	}

	public void setCppTotalAmount(String cppTotalAmount) {
		this.cppTotalAmount = cppTotalAmount;
	}

	@JsonProperty("UserName")
	public String getUsername() {
		return username;
	}

	public void setUsername(String userName) {
		this.username = userName;
	}

	@JsonProperty("ControlId")
	public String getControlId() {
		return controlId;
	}

	public void setControlId(String controlId) {
		this.controlId = controlId;
	}

	/**
	 * Builds the entry as prefixed XML; values are escaped for XML text, and a null value
	 * is treated as empty.
	 */
	public String buildAccountInformationEntryXML(String responseEntryTagName, String elementAlias) {

		StringBuilder responseString = new StringBuilder();

		// Tags are built by prefixing elementAlias, so with alias "ns" and tag "Entry" the output
		// starts with <ns:Entry><ns:AccountNumber>. Neither argument is escaped, so both must
		// already be valid XML names.
		responseString.append("<" + elementAlias + ":" + responseEntryTagName + ">");
		responseString.append("<" + elementAlias + ":AccountNumber>");
		responseString.append(escapeXml(accountNumber));
		responseString.append("</" + elementAlias + ":AccountNumber>");

		responseString.append("<" + elementAlias + ":CountryCode>");
		responseString.append(escapeXml(countryCode));
		responseString.append("</" + elementAlias + ":CountryCode>");

		// Optional elements are skipped when the value is null or equals the empty string.
		if (!escapeXml(invoiceNumber).equals("")) {
			responseString.append("<" + elementAlias + ":InvoiceNumber>");
			responseString.append(escapeXml(invoiceNumber));
			responseString.append("</" + elementAlias + ":InvoiceNumber>");
		}

		if (!escapeXml(childAccountNumber).equals("")) {
			responseString.append("<" + elementAlias + ":ChildAccountNumber>");
			responseString.append(escapeXml(childAccountNumber));
			responseString.append("</" + elementAlias + ":ChildAccountNumber>");
		}

		// InvoiceDate and CurrencyCode are written even when empty, for example as
		// <ns:InvoiceDate></ns:InvoiceDate>. They sit between the optional child-account and
		// amount elements, so the element order written here is fixed.
		responseString.append("<" + elementAlias + ":InvoiceDate>");
		responseString.append(escapeXml(invoiceDate));
		responseString.append("</" + elementAlias + ":InvoiceDate>");

		responseString.append("<" + elementAlias + ":CurrencyCode>");
		responseString.append(escapeXml(currencyCode));
		responseString.append("</" + elementAlias + ":CurrencyCode>");

		if (!escapeXml(invoiceAmount).equals("")) {
			responseString.append("<" + elementAlias + ":InvoiceAmount>");
			responseString.append(escapeXml(invoiceAmount));
			responseString.append("</" + elementAlias + ":InvoiceAmount>");
		}

		if (!escapeXml(childAccountTotalAmount).equals("")) {
			responseString.append("<" + elementAlias + ":ChildAccountTotalAmount>");
			responseString.append(escapeXml(childAccountTotalAmount));
			responseString.append("</" + elementAlias + ":ChildAccountTotalAmount>");
		}

		if (!escapeXml(cppTotalAmount).equals("")) {
			responseString.append("<" + elementAlias + ":CPPTotalAmount>");
			responseString.append(escapeXml(cppTotalAmount));
			responseString.append("</" + elementAlias + ":CPPTotalAmount>");
		}

		if (!escapeXml(username).equals("")) {
			responseString.append("<" + elementAlias + ":UserName>");
			responseString.append(escapeXml(username));
			responseString.append("</" + elementAlias + ":UserName>");
		}

		if (!escapeXml(controlId).equals("")) {
			responseString.append("<" + elementAlias + ":ControlID>");
			responseString.append(escapeXml(controlId));
			responseString.append("</" + elementAlias + ":ControlID>");
		}

		responseString.append("</" + elementAlias + ":" + responseEntryTagName + ">");

		return responseString.toString();
	}

	/**
	 * Returning the empty string for null is what lets the optional checks above treat null and
	 * empty values alike.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return "";
		}
		// Ampersands are replaced first so that the ampersands of the later entities are not
		// escaped a second time: "a<b&c" becomes "a&lt;b&amp;c". Quotes and apostrophes pass
		// through unchanged.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
