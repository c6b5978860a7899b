/*
 * Carries one card's payment details for DCO. Jackson maps the fields by their @JsonProperty
 * names, and automatic getter detection is switched off at class level. Each of three boolean
 * flags also has a JSON view method that yields an empty string when the flag is true and null
 * when it is false. buildCreditCardInformationXML copies the values, including the billing
 * address, into a new common CreditCardInformation and returns that object's XML.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CreditCardInformation;

import java.io.Serializable;

/**
 * Holds credit card information used for taking and displaying DCO payment.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class DCOCreditCardInformation implements Serializable {

	@JsonProperty("CardNumber")
	private String cardNumber;
	
	@JsonProperty("TokenizedNumber")
	private String tokenizedNumber ;
	
	@JsonProperty("CardType")
	private String cardType ;
	
	@JsonProperty("ExpirationMonth")
	private String expirationMonth ;
	
	@JsonProperty("ExpirationYear")
	private String expirationYear ;
	
	@JsonProperty("VerificationCode")
	private String verificationCode ;
	
	@JsonProperty("IobBox")
	private String iobBox ;
	
	
	@JsonProperty("SaveCardIndicator")
	private boolean saveCardIndicator ;
	
	@JsonProperty("BillingAddress")
	private DCOAddressInfo addressInfo ;
	
	@JsonProperty("SecurityCodeValidateIndicator")
	private boolean securityCodeValidateIndicator ;
	
	@JsonProperty("GuidCode")
	private String guidCode ;
	
	@JsonProperty("DefaultAccountIndicator")
	private boolean isDefaultPaymentOption ;

	/**
	 * Every string starts as "" and the billing address as a fresh DCOAddressInfo, so a new
	 * instance never hands null to the card built in buildCreditCardInformationXML.
	 */
	public DCOCreditCardInformation() {
		cardNumber = "";
		tokenizedNumber = "";
		cardType = "";
		expirationMonth = "";
		expirationYear = "";
		verificationCode = "";
		iobBox = "";
		saveCardIndicator = false;
		addressInfo = new DCOAddressInfo();
		securityCodeValidateIndicator = false;
		guidCode="";
		isDefaultPaymentOption = false;
	}
	
	public DCOAddressInfo getAddressInfo() {
		return addressInfo;
	}

	public void setAddressInfo(DCOAddressInfo addressInfo) {
		this.addressInfo = addressInfo;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getExpirationMonth() {
		return expirationMonth;
	}

	public void setExpirationMonth(String expirationMonth) {
		this.expirationMonth = expirationMonth;
	}

	public String getExpirationYear() {
		return expirationYear;
	}

	public void setExpirationYear(String expirationYear) {
		this.expirationYear = expirationYear;
	}

	public String getGuidCode() {
		return guidCode;
	}

	public void setGuidCode(String guidCode) {
		this.guidCode = guidCode;
	}

	public String getIobBox() {
		return iobBox;
	}

	public void setIobBox(String iobBox) {
		this.iobBox = iobBox;
	}

	@JsonIgnore
	public boolean isDefaultPaymentOption() {
		return isDefaultPaymentOption;
	}
	
	@JsonIgnore
	public void setIsDefaultPaymentOption(boolean isDefaultPaymentOption) {
		this.isDefaultPaymentOption = isDefaultPaymentOption;
	}
	
	@JsonProperty("DefaultAccountIndicator")
	public String isDefaultPaymentOptionJson() {
		return isDefaultPaymentOption ? "" : null;
	}

	@JsonIgnore
	public boolean isSaveCardIndicator() {
		return saveCardIndicator;
	}

	@JsonIgnore
	public void setSaveCardIndicator(boolean saveCardIndicator) {
		this.saveCardIndicator = saveCardIndicator;
	}

	/**
	 * Same empty-string-or-null form as isDefaultPaymentOptionJson, here for saveCardIndicator.
	 */
	@JsonProperty("SaveCardIndicator")
	public String isSaveCardIndicatorJson() {
		return saveCardIndicator ? "" : null;
	}

	@JsonIgnore
	public boolean isSecurityCodeValidateIndicator() {
		return securityCodeValidateIndicator;
	}

	@JsonIgnore
	public void setSecurityCodeValidateIndicator(
			boolean securityCodeValidateIndicator) {
		this.securityCodeValidateIndicator = securityCodeValidateIndicator;
	}
	
	/**
	 * Same form again, for securityCodeValidateIndicator.
	 */
	@JsonProperty("SecurityCodeValidateIndicator")
	public String isSecurityCodeValidateIndicatorJson() {
		return securityCodeValidateIndicator ? "" : null;
	}

	public String getTokenizedNumber() {
		return tokenizedNumber;
	}

	public void setTokenizedNumber(String tokenizedNumber) {
		this.tokenizedNumber = tokenizedNumber;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	/**
	 * Writes the card as the common CreditCardInformation writes it for the SOAP requests: the
	 * tokenized number when there is one, else the card's details, then the flags, the billing
	 * address and the IobBox.
	 */
	public String buildCreditCardInformationXML(final String tag, final String namespace) {
		// A new common card is built on every call, so later changes to this object never reach
		// XML already returned.
		CreditCardInformation card = new CreditCardInformation();
		card.setCardNumber(cardNumber);
		card.setTokenizedNumber(tokenizedNumber);
		card.setCardType(cardType);
		card.setExpirationMonth(expirationMonth);
		card.setExpirationYear(expirationYear);
		card.setVerificationCode(verificationCode);
		card.setIobBox(iobBox);
		card.setSaveCardIndicator(saveCardIndicator);
		card.setSecurityCodeValidateIndicator(securityCodeValidateIndicator);
		// guidCode is not handed to the card, so this method never writes it.
		card.setDefaultPaymentOption(isDefaultPaymentOption);
		// setAddressInfo accepts null; in that case the copy below is skipped and the card's
		// billing address is left untouched.
		if (addressInfo != null) {
			// The values are copied one by one into the card's existing Address, seven fields in
			// all, rather than the Address being replaced.
			Address billingAddress = card.getBillingAddress();
			billingAddress.setAddressLine1(addressInfo.getAddressLine1());
			billingAddress.setAddressLine2(addressInfo.getAddressLine2());
			billingAddress.setAddressLine3(addressInfo.getAddressLine3());
			billingAddress.setCity(addressInfo.getCity());
			billingAddress.setStateProvince(addressInfo.getStateProvince());
			billingAddress.setPostalCode(addressInfo.getPostalCode());
			billingAddress.setCountry(addressInfo.getCountry());
		}
		// The output layout and escaping are decided entirely by CreditCardInformation.
		return card.buildCreditCardInformationXML(tag, namespace);
	}
}
