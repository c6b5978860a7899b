/*
 * Holds the data of a JaldeLinRequest as a plain bean bound to JSON through annotated fields. It
 * covers the tracking number, locale, contact info, request type, instructions, new delivery
 * address and payment details. Callers set the parts they need through the setters; unset strings
 * stay "", and the booleans stay false.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.common.Request;

/**
 * Plain getters are not auto-detected, so the JSON keys come from the field annotations rather
 * than from the getter names.
 */
@JsonAutoDetect(getterVisibility= JsonAutoDetect.Visibility.NONE)
public class JaldeLinRequest 
implements WebServiceRequest {
	@JsonProperty("Request")
	private Request request = new Request();
	@JsonProperty("InquiryCode")
	private String inquiryCode = "";
	@JsonProperty("TrackingNumber")
	private String trackingNumber = "";
	@JsonProperty("Locale")
	private String locale = "";
	@JsonProperty("InfoNotice")
	private String infoNotice = "";
	@JsonProperty("TrackingNumberInitiatedIndicator")
	private boolean trackingNumberInitiatedIndicator = false;
	@JsonProperty("RequestType")
	private String requestType = "";
	@JsonProperty("SpecialInstructions")
	private String specialInstructions = "";
	/**
	 * Starts as a new instance, so a caller can fill it through the getter without setting a new
	 * object first.
	 */
	@JsonProperty("RequesterContactInfo")
	private ContactInfo requesterContactInfo = new ContactInfo();
	@JsonProperty("PaymentType")
	private String paymentType = "";
	/**
	 * Unlike most object fields here, this one starts null, so code that reads it through
	 * getPaymentMethod must handle null.
	 */
	@JsonProperty("PaymentMethod")
	private CreditCardInformation paymentMethod = null;
	@JsonProperty("AccountInformation")
	private AccountInformation requesterAccountInformation = new AccountInformation();
	@JsonProperty("PaymentAuthorizedIndicator")
	private boolean paymentAuthorizedIndicator = false;
	/**
	 * Also starts null; it holds a value only after setPaypalAccountInfo.
	 */
	@JsonProperty("PaypalAccountInformation")
	private PaypalAccountInformation paypalAccountInfo = null;
	/**
	 * The new delivery address is an AddressBookEntry here, while AlternateAddressRequest uses
	 * AddressInformation under the same JSON name.
	 */
	@JsonProperty("NewDeliveryAddress")
	private AddressBookEntry newDeliveryAddress = new AddressBookEntry();

	public String getInfoNotice() {
		return infoNotice;
	}

	public void setInfoNotice(String infoNotice) {
		this.infoNotice = infoNotice;
	}

	public String getInquiryCode() {
		return inquiryCode;
	}

	public void setInquiryCode(String inquiryCode) {
		this.inquiryCode = inquiryCode;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public AddressBookEntry getNewDeliveryAddress() {
		return newDeliveryAddress;
	}

	/**
	 * Accepts any value, including null, which replaces the default empty entry.
	 */
	public void setNewDeliveryAddress(AddressBookEntry newDeliveryAddress) {
		this.newDeliveryAddress = newDeliveryAddress;
	}

	/**
	 * The is-prefixed name ties this accessor to the boolean field, which is bound to JSON as
	 * PaymentAuthorizedIndicator.
	 */
	public boolean isPaymentAuthorizedIndicator() {
		return paymentAuthorizedIndicator;
	}

	public void setPaymentAuthorizedIndicator(boolean paymentAuthorizedIndicator) {
		this.paymentAuthorizedIndicator = paymentAuthorizedIndicator;
	}

	public CreditCardInformation getPaymentMethod() {
		return paymentMethod;
	}

	/**
	 * Passing null restores the starting state, in which no card information is held.
	 */
	public void setPaymentMethod(CreditCardInformation paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public PaypalAccountInformation getPaypalAccountInfo() {
		return paypalAccountInfo;
	}

	public void setPaypalAccountInfo(PaypalAccountInformation paypalAccountInfo) {
		this.paypalAccountInfo = paypalAccountInfo;
	}

	public Request getRequest()
	{
		return request;
	}

	public void setRequest(Request request)
	{
		this.request = request;
	}

	public AccountInformation getRequesterAccountInformation() {
		return requesterAccountInformation;
	}

	/**
	 * Replaces the default empty instance; a null here leaves getRequesterAccountInformation
	 * returning null.
	 */
	public void setRequesterAccountInformation(
			AccountInformation requesterAccountInformation) {
		this.requesterAccountInformation = requesterAccountInformation;
	}

	public ContactInfo getRequesterContactInfo() {
		return requesterContactInfo;
	}

	/**
	 * Replaces the default contact info; null is accepted and later returned by the getter as
	 * given.
	 */
	public void setRequesterContactInfo(
			ContactInfo requesterContactInfo) {
		this.requesterContactInfo = requesterContactInfo;
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public String getSpecialInstructions() {
		return specialInstructions;
	}

	public void setSpecialInstructions(String specialInstructions) {
		this.specialInstructions = specialInstructions;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	public boolean isTrackingNumberInitiatedIndicator() {
		return trackingNumberInitiatedIndicator;
	}

	/**
	 * Sets the boolean that is bound to JSON as TrackingNumberInitiatedIndicator; it starts false.
	 */
	public void setTrackingNumberInitiatedIndicator(
			boolean trackingNumberInitiatedIndicator) {
		this.trackingNumberInitiatedIndicator = trackingNumberInitiatedIndicator;
	}

	@Override
	public String buildXML() {
		return null;
	}


}
