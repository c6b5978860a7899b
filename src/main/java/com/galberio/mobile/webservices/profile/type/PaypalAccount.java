/*
 * Holds one stored PaypalAccount record: a name, agreement and payer identifiers, a displayable
 * number, an optional billing Address and four indicator flags. Jackson writes the fields under
 * their annotated keys. For the four indicators, Jackson reads incoming values through String
 * setters that treat any present value as true. @JsonTypeName gives the type the name
 * PayPalAccountListEntry, the same key under which PaypalAccountListEntry wraps it.
 */
package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.galberio.mobile.webservices.common.Address;

import java.io.Serializable;

@JsonTypeName("PayPalAccountListEntry")
public class PaypalAccount implements Serializable {

	@JsonProperty("AccountName")
	private String accountName = "";

	@JsonProperty("BillingAgreementID")
	private String billingAgreementID = "";

	@JsonProperty("DisplayableAccountNumber")
	private String displayableAccountNumber = "";

	@JsonProperty("PayerID")
	private String payerID = "";

	/**
	 * Unlike the string fields, this stays null until it is set, so callers check it before use.
	 */
	@JsonProperty("BillingAddress")
	private Address billingAddress = null;

	/**
	 * The four indicators start false and are only switched on by their String setters; no method
	 * here switches them back off.
	 */
	@JsonProperty("BillingAddressIndicator")
	private boolean billingAddressIndicator = false;

	@JsonProperty("DefaultPaymentAccountIndicator")
	private boolean defaultPaymentAccountIndicator = false;

	@JsonProperty("DefaultShippingAccountIndicator")
	private boolean defaultShippingAccountIndicator = false;

	@JsonProperty("AccountActiveIndicator")
	private boolean accountActiveIndicator = false;

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getBillingAgreementID() {
		return billingAgreementID;
	}

	public void setBillingAgreementID(String billingAgreementID) {
		this.billingAgreementID = billingAgreementID;
	}

	public String getDisplayableAccountNumber() {
		return displayableAccountNumber;
	}

	public void setDisplayableAccountNumber(String displayableAccountNumber) {
		this.displayableAccountNumber = displayableAccountNumber;
	}

	public String getPayerID() {
		return payerID;
	}

	public void setPayerID(String payerID) {
		this.payerID = payerID;
	}

	public Address getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(Address billingAddress) {
		this.billingAddress = billingAddress;
	}

	public boolean isBillingAddressIndicator() {
		return billingAddressIndicator;
	}

	/**
	 * Any non-null value sets the flag, even the text "false", while null leaves it unchanged. The
	 * other three indicator setters below follow the same rule.
	 */
	@JsonProperty("BillingAddressIndicator")
	public void setBillingAddressIndicator(String billingAddressIndicator) {
		if (billingAddressIndicator != null) {
			this.billingAddressIndicator = true;
		}
	}

	public boolean isDefaultPaymentAccountIndicator() {
		return defaultPaymentAccountIndicator;
	}

	@JsonProperty("DefaultPaymentAccountIndicator")
	public void setDefaultPaymentAccountIndicator(String defaultPaymentAccountIndicator) {
		if (defaultPaymentAccountIndicator != null) {
			this.defaultPaymentAccountIndicator = true;
		}
	}

	public boolean isDefaultShippingAccountIndicator() {
		return defaultShippingAccountIndicator;
	}

	@JsonProperty("DefaultShippingAccountIndicator")
	public void setDefaultShippingAccountIndicator(String defaultShippingAccountIndicator) {
		if (defaultShippingAccountIndicator != null) {
			this.defaultShippingAccountIndicator = true;
		}
	}

	public boolean isAccountActiveIndicator() {
		return accountActiveIndicator;
	}

	@JsonProperty("AccountActiveIndicator")
	public void setAccountActiveIndicator(String accountActiveIndicator) {
		if (accountActiveIndicator != null) {
			this.accountActiveIndicator = true;
		}
	}
}
