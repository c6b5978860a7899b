package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class UPSAccountEntry implements Serializable {

	@JsonIgnore
	private static final long serialVersionUID = -5092953983507173756L;

	@JsonProperty("AccountName")
	private String accountName = "";

	@JsonProperty("AccountNumber")
	private String accountNumber = "";

	@JsonProperty("DisplayableAccountNumber")
	private String displayableAccountNumber = "";

	@JsonProperty("Key")
	private String key = "";

	@JsonProperty("KindOfAccount")
	private String kindOfAccount = "";

	@JsonProperty("UPSAccountNumber")
	private String upsAccountNumber = "";

	@JsonProperty("UPSAccountStatusCode")
	private String upsAccountStatusCode = "";

	@JsonProperty("UPSAccountType")
	private String upsAccountType = "";

	@JsonProperty("CountryCode")
	private String countryCode = "";

	@JsonProperty("AccountPreferredIndicator")
	private boolean accountPreferredIndicator = false;

	@JsonProperty("PickupType")
	private String pickupType = "";

	@JsonProperty("UPSCustomerClassificationCode")
	private String upsCustomerClassificationCode = "";

	@JsonProperty("DefaultPaymentAccountIndicator")
	private boolean defaultPaymentAccountIndicator = false;

	@JsonProperty("DefaultShippingAccountIndicator")
	private boolean defaultShippingAccountIndicator = false;

	@JsonProperty("AccountAddressList")
	private AccountAddress AccountAddressList = new AccountAddress();

	/**
	 * @return the accountName
	 */
	public String getAccountName() {
		return accountName;
	}

	/**
	 * @param accountName
	 *            the accountName to set
	 */
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	/**
	 * @return the accountNumber
	 */
	public String getAccountNumber() {
		return accountNumber;
	}

	/**
	 * @param accountNumber
	 *            the accountNumber to set
	 */
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	/**
	 * @return the displayableAccountNumber
	 */
	public String getDisplayableAccountNumber() {
		return displayableAccountNumber;
	}

	/**
	 * @param displayableAccountNumber
	 *            the displayableAccountNumber to set
	 */
	public void setDisplayableAccountNumber(String displayableAccountNumber) {
		this.displayableAccountNumber = displayableAccountNumber;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @param key
	 *            the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * @return the kindOfAccount
	 */
	public String getKindOfAccount() {
		return kindOfAccount;
	}

	/**
	 * @param kindOfAccount
	 *            the kindOfAccount to set
	 */
	public void setKindOfAccount(String kindOfAccount) {
		this.kindOfAccount = kindOfAccount;
	}

	/**
	 * @return the upsAccountNumber
	 */
	public String getUpsAccountNumber() {
		return upsAccountNumber;
	}

	/**
	 * @param upsAccountNumber
	 *            the upsAccountNumber to set
	 */
	public void setUpsAccountNumber(String upsAccountNumber) {
		this.upsAccountNumber = upsAccountNumber;
	}

	/**
	 * @return the upsAccountStatusCode
	 */
	public String getUpsAccountStatusCode() {
		return upsAccountStatusCode;
	}

	/**
	 * @param upsAccountStatusCode
	 *            the upsAccountStatusCode to set
	 */
	public void setUpsAccountStatusCode(String upsAccountStatusCode) {
		this.upsAccountStatusCode = upsAccountStatusCode;
	}

	/**
	 * @return the upsAccountType
	 */
	public String getUpsAccountType() {
		return upsAccountType;
	}

	/**
	 * @param upsAccountType
	 *            the upsAccountType to set
	 */
	public void setUpsAccountType(String upsAccountType) {
		this.upsAccountType = upsAccountType;
	}

	/**
	 * @return the accountPreferredIndicator
	 */
	public boolean isAccountPreferredIndicator() {
		return accountPreferredIndicator;
	}

	/**
	 * @param value
	 *            the accountPreferredIndicator to set
	 */
	@JsonProperty("AccountPreferredIndicator")
	public void setAccountPreferredIndicator(String value) {
		if (value != null) {
			this.accountPreferredIndicator = true;
		}

	}

	/**
	 * @return the countryCode
	 */
	public String getCountryCode() {
		return countryCode;
	}

	/**
	 * @param countryCode
	 *            the countryCode to set
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * @return the pickupType
	 */
	public String getPickupType() {
		return pickupType;
	}

	/**
	 * @param pickupType
	 *            the pickupType to set
	 */
	public void setPickupType(String pickupType) {
		this.pickupType = pickupType;
	}

	/**
	 * @return the upsCustomerClassificationCode
	 */
	public String getUpsCustomerClassificationCode() {
		return upsCustomerClassificationCode;
	}

	/**
	 * @param upsCustomerClassificationCode
	 *            the upsCustomerClassificationCode to set
	 */
	public void setUpsCustomerClassificationCode(String upsCustomerClassificationCode) {
		this.upsCustomerClassificationCode = upsCustomerClassificationCode;
	}

	/**
	 * @return the defaultPaymentAccountIndicator
	 */
	public boolean isDefaultPaymentAccountIndicator() {
		return defaultPaymentAccountIndicator;
	}

	/**
	 * @param value
	 *            the defaultPaymentAccountIndicator to set
	 */
	@JsonProperty("DefaultPaymentAccountIndicator")
	public void setDefaultPaymentAccountIndicator(String value) {
		if (value != null) {
			this.defaultPaymentAccountIndicator = true;
		}
	}

	/**
	 * @return the defaultShippingAccountIndicator
	 */
	public boolean isDefaultShippingAccountIndicator() {
		return defaultShippingAccountIndicator;
	}

	/**
	 * @param value
	 *            the defaultShippingAccountIndicator to set
	 */
	@JsonProperty("DefaultShippingAccountIndicator")
	public void setDefaultShippingAccountIndicator(String value) {
		if (value != null) {
			this.defaultShippingAccountIndicator = true;
		}
	}

	/**
	 * @return the accountAddressList
	 */
	public AccountAddress getAccountAddressList() {
		return AccountAddressList;
	}

	/**
	 * @param accountAddressList
	 *            the accountAddressList to set
	 */
	public void setAccountAddressList(AccountAddress accountAddressList) {
		this.AccountAddressList = accountAddressList;
	}

}
