package com.galberio.mobile.webservices.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import unnamed.DisplayUtils;

/**
 * This class consolidates the attributes, getters and setters related to the
 * credit card information
 * 
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class CreditCardInformation implements Serializable {
	private static final long serialVersionUID = -7237776104728904822L;

	@JsonProperty("CardNumber")
	private String cardNumber = "";

	@JsonProperty("TokenizedNumber")
	private String tokenizedNumber = "";

	@JsonProperty("CardType")
	private String cardType = "";

	@JsonProperty("ExpirationMonth")
	private String expirationMonth = "";

	@JsonProperty("ExpirationYear")
	private String expirationYear = "";

	@JsonProperty("VerificationCode")
	private String verificationCode = "";

	@JsonProperty("IobBox")
	private String iobBox = "";

	@JsonProperty("SaveCardIndicator")
	private boolean saveCardIndicator = false;

	@JsonProperty("BillingAddress")
	private Address billingAddress = new Address();

	/**
	 * This flag uses the "isDefaultPaymentOption" JSON name through the String accessors below,
	 * not through a field annotation.
	 */
	private boolean isDefaultPaymentOption = false;

	@JsonProperty("SecurityCodeValidateIndicator")
	private boolean securityCodeValidateIndicator = false;

	private String paymentAuthorizationCode = "";
	private String firstName = "";
	private String lastName = "";
	
	
	@JsonProperty("GuidCode")
	private String guidCode = "";

	/**
	 * Returns the card number
	 *
	 * @return String
	 */
	public String getCardNumber() {
		return this.cardNumber;
	}

	/**
	 * Sets the card number
	 *
	 * @param cardNumber card number
	 */
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	/**
	 * Returns an empty String if
	 * saveCardIndicator is true and null otherwise
	 * (so that jackson will not serialize it)
	 *
	 * @return String
	 */
	@JsonProperty("SaveCardIndicator")
	public String isSaveCardIndicatorJson() {
		if (!saveCardIndicator) {
			return null;
		}
		return "";
	}

	/**
	 * Returns an boolean indicating whether the information of the card
	 * should be saved
	 *
	 * @return boolean
	 */
	@JsonIgnore
	public boolean isSaveCardIndicator() {
		return saveCardIndicator;
	}

	/**
	 * Sets saveCardIndicator
	 *
	 * @param saveCardIndicator indicates whether the information in the card should be saved
	 */
	@JsonIgnore
	public void setSaveCardIndicator(boolean saveCardIndicator) {
		this.saveCardIndicator = saveCardIndicator;
	}

	/**
	 * Sets saveCardIndicator according to the value
	 * in the json string
	 *
	 * @param saveCardIndicator any non-null value marks the card to be saved
	 */
	@JsonProperty("SaveCardIndicator")
	public void setSaveCardIndicatorJson(String saveCardIndicator) {
		// Any value, even "" or "false", sets the flag to true. A null or missing value leaves it
		// unchanged, and this setter never clears it.
		if (saveCardIndicator != null) {
			this.saveCardIndicator = true;
		}
	}

	/**
	 * Returns null if the attribute isSecurityCodeValidateIndicator is false or an empty string
	 * to be sent as json format
	 *
	 * @return String
	 */
	@JsonProperty("SecurityCodeValidateIndicatorJson")
	public String isSecurityCodeValidateIndicatorJson() {
		if (!securityCodeValidateIndicator) {
			return null;
		}
		return "";
	}

	/**
	 * Sets the value of securityCodeValidateIndicator
	 * 
	 * @param securityCodeValidateIndicator indicates
	 * whether the security code will be validated
	 */
	@JsonProperty("SecurityCodeValidateIndicatorJson")
	public void setSecurityCodeValidateIndicator(String securityCodeValidateIndicator) {
		// As with the other flags, any non-null value sets true and nothing here resets it.
		if (securityCodeValidateIndicator != null) {
			this.securityCodeValidateIndicator = true;
		}
	}

	/**
	 * Returns a boolean indicating that the security code entered should be validated
	 * 
	 * @return boolean
	 */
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
	 * Returns the payment authorization code of this object
	 *
	 * @return String
	 */
	public String getPaymentAuthorizationCode() {
		return paymentAuthorizationCode;
	}

	/**
	 * Sets the payment authorization code of this object
	 *
	 * @param paymentAuthorizationCode the payment authorization code to set
	 */
	public void setPaymentAuthorizationCode(
			String paymentAuthorizationCode) {
		this.paymentAuthorizationCode = paymentAuthorizationCode;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Returns the tokenized credit card number of the object
	 *
	 * @return String
	 */
	public String getTokenizedNumber() {
		return tokenizedNumber;
	}

	/**
	 * Sets the tokenized credit card number of the object
	 *
	 * @param tokenizedNumber tokenized credit card number
	 */
	public void setTokenizedNumber(String tokenizedNumber) {
		this.tokenizedNumber = tokenizedNumber;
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

	public String getVerificationCode() {
		return verificationCode;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	public Address getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(Address billingAddress) {
		this.billingAddress = billingAddress;
	}

	@JsonIgnore
	public boolean isEmpty() {
		// Every field here is compared with .equals and trim, so a null in any of them throws. The
		// flags, names, authorization code and guid are ignored. An object with only flags set
		// still counts as empty.
		return (this.cardNumber.equals("") &&
				this.tokenizedNumber.equals("") &&
				this.cardType.equals("") &&
				this.expirationMonth.equals("") &&
				this.expirationYear.equals("") &&
				this.verificationCode.equals("") &&
				this.billingAddress.isEmpty() &&
				this.iobBox.trim().equals(""));
	}

	/**
	 * Returns the iobBox of the object
	 *
	 * @return String
	 */
	public String getIobBox() {
		return iobBox;
	}

	/**
	 * Sets the iobBox of the object
	 *
	 * @param iobBox the iobBox to set
	 */
	public void setIobBox(String iobBox) {
		this.iobBox = iobBox;
	}

	/**
	 * Returns null if the attribute isDefaultPaymentOption is false or an empty string
	 * to be sent as json format
	 *
	 * @return String
	 */
	@JsonProperty("isDefaultPaymentOption")
	public String isDefaultPaymentOptionJson() {
		if (!isDefaultPaymentOption) {
			return null;
		}
		return "";
	}

	/**
	 * Sets the value of isDefaultPaymentOption
	 * 
	 * @param isDefaultPaymentOption indicates
	 * whether the object is or not the default payment option
	 */
	@JsonProperty("isDefaultPaymentOption")
	public void setDefaultPaymentOption(String isDefaultPaymentOption) {
		if (isDefaultPaymentOption != null) {
			this.isDefaultPaymentOption = true;
		}
	}

	/**
	 * Returns a boolean indicating whether the object is or not the default payment option
	 * 
	 * @return boolean
	 */
	@JsonIgnore
	public boolean isDefaultPaymentOption() {
		return isDefaultPaymentOption;
	}

	/**
	 * Sets the value of isDefaultPaymentOption
	 * 
	 * @param isDefaultPaymentOption to set
	 */
	@JsonIgnore
	public void setDefaultPaymentOption(boolean isDefaultPaymentOption) {
		this.isDefaultPaymentOption = isDefaultPaymentOption;
	}

	/**
	 * Returns the first name of the object
	 * 
	 * @return String
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * Sets the first name of the object
	 * 
	 * @param firstName the first name to be set
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * Returns the last name of the object
	 * 
	 * @return String
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * Sets the last name of the object
	 * 
	 * @param lastName the last name to be set
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * Returns the string representation of the credit card object
	 *
	 * @param tag the xml tag associated to this object in the request
	 * @param namespace the namespace of the service to which this object is sent
	 * 
	 * @return String
	 */
	public String buildCreditCardInformationXML(final String tag, final String namespace) {
		StringBuilder xmlString = new StringBuilder();
		// Values are escaped as XML text. The namespace prefix is put on every
		// element, for example "ns:CardNumber".
		xmlString.append("<" + namespace + ":" + tag + ">");

		//The tokenized number will always be used if it is available.
		if (!this.tokenizedNumber.equals("")) {
			xmlString.append("<" + namespace + ":" + "TokenizedNumber" + ">");
			xmlString.append(escapeXml(this.tokenizedNumber));
			xmlString.append("</" + namespace + ":" + "TokenizedNumber" + ">");
		}

		// logic to not send the card details if token number exists.
		if (DisplayUtils.isEmpty(this.tokenizedNumber)) {

			if (!this.cardNumber.equals("")) {
				xmlString.append("<" + namespace + ":" + "CardNumber" + ">");
				xmlString.append(escapeXml(this.cardNumber));
				xmlString.append("</" + namespace + ":" + "CardNumber" + ">");
			}
			if (!this.cardType.equals("")) {
				xmlString.append("<" + namespace + ":" + "CardType" + ">");
				xmlString.append(escapeXml(this.cardType));
				xmlString.append("</" + namespace + ":" + "CardType" + ">");
			}
			if (!this.expirationMonth.equals("")) {
				xmlString.append("<" + namespace + ":" + "ExpirationMonth" + ">");
				xmlString.append(escapeXml(this.expirationMonth));
				xmlString.append("</" + namespace + ":" + "ExpirationMonth" + ">");
			}
			if (!this.expirationYear.equals("")) {
				xmlString.append("<" + namespace + ":" + "ExpirationYear" + ">");
				xmlString.append(escapeXml(this.expirationYear));
				xmlString.append("</" + namespace + ":" + "ExpirationYear" + ">");
			}
			if (!this.verificationCode.equals("")) {
				xmlString.append("<" + namespace + ":" + "VerificationCode" + ">");
				xmlString.append(escapeXml(this.verificationCode));
				xmlString.append("</" + namespace + ":" + "VerificationCode" + ">");
			}
		}

		// Boolean flags are written as self-closing elements, for example
		// "<ns:SaveCardIndicator/>", and are left out when false.
		if (this.isDefaultPaymentOption) {
			xmlString.append("<" + namespace + ":" + "DefaultAccountIndicator" + "/>");
		}
		if (this.saveCardIndicator) {
			xmlString.append("<" + namespace + ":" + "SaveCardIndicator" + "/>");
		}
		if (!this.billingAddress.isEmpty()) {
			xmlString.append(this.billingAddress.buildXml("BillingAddress", namespace));
		}
		if (!DisplayUtils.isEmpty(this.iobBox)) {
			xmlString.append("<" + namespace + ":" + "IobBox" + ">");
			xmlString.append(escapeXml(this.iobBox));
			xmlString.append("</" + namespace + ":" + "IobBox" + ">");
		}
		if (this.securityCodeValidateIndicator) {
			xmlString.append("<" + namespace + ":" + "SecurityCodeValidateIndicator" + "/>");
		}
		if (!DisplayUtils.isEmpty(this.paymentAuthorizationCode)) {
			xmlString.append("<" + namespace + ":" + "PaymentAuthorizationCode" + ">");
			xmlString.append(escapeXml(this.paymentAuthorizationCode));
			xmlString.append("</" + namespace + ":" + "PaymentAuthorizationCode" + ">");
		}

		xmlString.append("</" + namespace + ":" + tag + ">");

		return xmlString.toString();
	}
	private static String escapeXml(String value) {
		return value.replace("&", "&amp;")
				.replace("<", "&lt;")
				.replace(">", "&gt;")
				.replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	public String getGuidCode() {
		return guidCode;
	}

	public void setGuidCode(String guidCode) {
		this.guidCode = guidCode;
	}

}
