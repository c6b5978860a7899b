package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class UpgradeServiceRequest implements WebServiceRequest {

	/**
	 * Request
	 */
	@JsonProperty("Request")
	private Request request= new Request();

	/**
	 * Locale
	 */
	@JsonProperty("Locale")
	private String locale = "";

	/**
	 * TrackingNumber
	 */
	@JsonProperty("TrackingNumber")
	private String trackingNumber = "";

	/**
	 * RequestType
	 */
	@JsonProperty("RequestType")
	private String requestType = "";

	/**
	 * RequesterContactInformation
	 */
	@JsonProperty("RequesterContactInfo")
	private ContactInfo requesterContactInformation = new ContactInfo();

	/**
	 * PaymentType
	 */
	@JsonProperty("PaymentType")
	private String paymentType = "";

	/**
	 * RequesterAccountInformation
	 */
	@JsonProperty("AccountInformation")
	private AccountInformation requesterAccountInformation = new AccountInformation();

	/**
	 * PaymentMethod
	 */
	@JsonProperty("PaymentMethod")
	private CreditCardInformation paymentMethod = new CreditCardInformation();

	/**
	 * Sets status of authorizing payment
	 */
	@JsonProperty("PaymentAuthorizedIndicator")
	private boolean paymentAuthorizedIndicator = false;
	
	
	/**
	 * Null means no PayPal element is written; unlike the other members it is not pre-built.
	 */
	@JsonProperty("PaypalAccountInformation")
	private PaypalAccountInformation paypalAccountInfo = null;
	
	
	
	/**
	 *   method getter to get the PaymentAuthorizedIndicator.
	 *
	 *   @return PaymentAuthorizedIndicator - Returns PaymentAuthorizedIndicator.
	 */
	public boolean isPaymentAuthorizedIndicator() {
		return paymentAuthorizedIndicator;
	}

	/**
	 *  method setter to set paymentAuthorizedIndicator
	 *
	 *  @param PaymentAuthorizedIndicator - sets to System.
	 */
	public void setPaymentAuthorizedIndicator(boolean paymentAuthorizedIndicator) {
		this.paymentAuthorizedIndicator = paymentAuthorizedIndicator;
	}
	

	/**
	 * @return the paypalAccountInfo
	 */
	public PaypalAccountInformation getPaypalAccountInfo() {
		return paypalAccountInfo;
	}

	/**
	 * @param paypalAccountInfo the paypalAccountInfo to set
	 */
	public void setPaypalAccountInfo(PaypalAccountInformation paypalAccountInfo) {
		this.paypalAccountInfo = paypalAccountInfo;
	}

	
	/**
	 *   method getter to get the Locale.
	 *
	 *   @return Locale - Returns Locale.
	 */
	public String getLocale() {
		return locale;
	}

	/**
	 *  method setter to set Locale
	 *
	 *  @param Locale - sets to System.
	 */
	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 *   method getter to get the TrackingNumber.
	 *
	 *   @return TrackingNumber - Returns TrackingNumber.
	 */
	public String getTrackingNumber() {
		return trackingNumber;
	}

	/**
	 *  method setter to set TrackingNumber
	 *
	 *  @param TrackingNumber - sets to System.
	 */
	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	/**
	 *   method getter to get the RequestType.
	 *
	 *   @return RequestType - Returns RequestType.
	 */
	public String getRequestType() {
		return requestType;
	}

	/**
	 *  method setter to set RequestType
	 *
	 *  @param RequestType - sets to System.
	 */
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	/**
	 *   method getter to get the RequesterContactInformation.
	 *
	 *   @return RequesterContactInformation - Returns RequesterContactInformation.
	 */
	public ContactInfo getRequesterContactInformation() {
		return requesterContactInformation;
	}

	/**
	 *  method setter to set RequesterContactInformation
	 *
	 *  @param RequesterContactInformation - sets to System.
	 */
	public void setRequesterContactInformation(ContactInfo requesterContactInformation) {
		this.requesterContactInformation = requesterContactInformation;
	}

	/**
	 *   method getter to get the PaymentType.
	 *
	 *   @return PaymentType - Returns PaymentType.
	 */
	public String getPaymentType() {
		return paymentType;
	}

	/**
	 *  method setter to set PaymentType
	 *
	 *  @param PaymentType - sets to System.
	 */
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 *   method getter to get the RequesterAccountInformation.
	 *
	 *   @return RequesterAccountInformation - Returns RequesterAccountInformation.
	 */
	public AccountInformation getRequesterAccountInformation() {
		return requesterAccountInformation;
	}

	/**
	 *  method setter to set RequesterAccountInformation
	 *
	 *  @param RequesterAccountInformation - sets to System.
	 */
	public void setRequesterAccountInformation(
			AccountInformation requesterAccountInformation) {
		this.requesterAccountInformation = requesterAccountInformation;
	}

	/**
	 *   method getter to get the PaymentMethod.
	 *
	 *   @return PaymentMethod - Returns PaymentMethod.
	 */
	public CreditCardInformation getPaymentMethod() {
		return paymentMethod;
	}

	/**
	 *  method setter to set PaymentMethod
	 *
	 *  @param PaymentMethod - sets to System.
	 */
	public void setPaymentMethod(CreditCardInformation paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	/**
	 *   method getter to get the Request.
	 *
	 *   @return Request - Returns Request.
	 */
	public Request getRequest() {
		return request;
	}

	/**
	 *  method setter to set Request
	 *
	 *  @param Request - sets to System.
	 */
	public void setRequest(Request request) {
		this.request = request;
	}

	/**
	 * Element order here is the order the SOAP body is sent in, so reordering appends changes the
	 * message. Text values are appended as given, with no XML escaping.
	 */
	@Override
	public String buildXML() {
		StringBuilder dcoRateRequest = new StringBuilder();
		String namespace = "dco";

		// The header call gets the DCO schema URI with the "dco" prefix, and every element below
		// uses that same prefix.
		dcoRateRequest.append(SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", namespace));

		dcoRateRequest.append("<soapenv:Body>");
		dcoRateRequest.append("<" + namespace + ":UpgradeServiceRequest>");

		// Request is written unconditionally; setting it to null makes this line throw
		// NullPointerException.
		dcoRateRequest.append(this.request.buildRequestXML());

		// IF Locale is present
		if (!this.locale.equals("")) {

			dcoRateRequest.append("<" + namespace + ":Locale>");
			dcoRateRequest.append(this.locale);
			dcoRateRequest.append("</" + namespace + ":Locale>");
		}

		// TrackingNumber
		dcoRateRequest.append("<" + namespace + ":TrackingNumber>");
		// TrackingNumber is always written, even when empty, giving an empty element; a null value
		// is written as the text "null".
		dcoRateRequest.append(this.trackingNumber);
		dcoRateRequest.append("</" + namespace + ":TrackingNumber>");

		// RequestType
		dcoRateRequest.append("<" + namespace + ":RequestType>");
		dcoRateRequest.append(this.requestType);
		dcoRateRequest.append("</" + namespace + ":RequestType>");

		// Contact info is always written and must not be null.
		dcoRateRequest.append(requesterContactInformation.buildContactInfoXML("RequesterContactInfo", namespace));

		// PaymentType
		dcoRateRequest.append("<" + namespace + ":PaymentType>");
		dcoRateRequest.append(this.paymentType);
		dcoRateRequest.append("</" + namespace + ":PaymentType>");

		// PaymentAuthorizedIndicator
		if (paymentAuthorizedIndicator) {
			dcoRateRequest.append("<" + namespace + ":PaymentAuthorizedIndicator/>");
		}

		// PaymentMethod
		if (!paymentMethod.isEmpty()) {
			dcoRateRequest
					.append(this.paymentMethod.buildCreditCardInformationXML("PaymentMethod", namespace));
		}

		// Account information follows the same empty check and must not be null.
		if (!this.requesterAccountInformation.isEmpty()) {
			dcoRateRequest
					.append(this.requesterAccountInformation.buildAccountInformationXML("AccountInformation", namespace));
		}
		
		// PayPal information is written last, after account information, and only when it is set.
		if (paypalAccountInfo != null) {
			dcoRateRequest.append(paypalAccountInfo.toXmlString(namespace));
		}

		dcoRateRequest.append("</" + namespace + ":UpgradeServiceRequest>");
		// Closes the body and the envelope opened by the header call.
		dcoRateRequest.append("</soapenv:Body>").append("</soapenv:Envelope>");
		return dcoRateRequest.toString();
	}

}
