/*
 * Builds the SOAP XML for a CDWRequest and carries the same data for JSON. The data covers
 * delivery times and payment details given as a card, a payment type, account information or
 * PayPal. buildXML appends the envelope, the Request block, the optional Locale and the
 * TrackingNumber. It then adds the delivery times and whichever payment parts are present, and the
 * order of those appends is the element order. Each nested object builds its own fragment under
 * the "dco" prefix.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.common.DeliveryTimes;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * Unlike the other requests here, this class keeps Jackson's default getter detection, and it
 * fixes the order of the JSON keys with this annotation.
 */
@JsonPropertyOrder({ "Request", "Locale", "TrackingNumber", "DeliveryTimes", "PaymentMethod", "PaymentAuthorizedIndicator", "PaymentType", "AccountInformation", "PaypalAccountInformation"})
public class CDWRequest
implements WebServiceRequest
{
	@JsonProperty("Locale")
	private String locale = "";
	@JsonProperty("TrackingNumber")
	private String trackingNumber = "";
	@JsonProperty("DeliveryTimes")
	private DeliveryTimes deliveryTimes = new DeliveryTimes();
	@JsonProperty("PaymentMethod")
	private CreditCardInformation paymentMethod = new CreditCardInformation();
	@JsonProperty("Request")
	private Request request = new Request();
	@JsonProperty("AccountInformation")
	private AccountInformation requesterAccountInformation = new AccountInformation();
	@JsonProperty("PaymentType")
	private String paymentType = "";
	@JsonProperty("PaypalAccountInformation")
	private PaypalAccountInformation paypalAccountInfo = null;
	@JsonProperty("PaymentAuthorizedIndicator")
	private boolean paymentAuthorizedIndicator = false;

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	public DeliveryTimes getDeliveryTimes() {
		return deliveryTimes;
	}

	public void setDeliveryTimes(DeliveryTimes deliveryTimes) {
		this.deliveryTimes = deliveryTimes;
	}

	public CreditCardInformation getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(CreditCardInformation paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public AccountInformation getRequesterAccountInformation() {
		return requesterAccountInformation;
	}

	public void setRequesterAccountInformation(AccountInformation requesterAccountInformation) {
		this.requesterAccountInformation = requesterAccountInformation;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	@Override
	public String buildXML() {
		StringBuilder sb = new StringBuilder();
		sb.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", "dco"));
		sb.append("<soapenv:Body>");
		sb.append("<" + "dco" + ":CDWRequest>");

		sb.append(request.buildRequestXML());
		// A null locale throws NullPointerException here; an empty one leaves the element out.
		if (!locale.equals(""))
		{
			sb.append("<" + "dco" + ":Locale>");
			sb.append(escapeXml(locale));
			sb.append("</" + "dco" + ":Locale>");
		}

		sb.append("<" + "dco" + ":TrackingNumber>");
		sb.append(escapeXml(trackingNumber));
		sb.append("</" + "dco" + ":TrackingNumber>");

		// Always built with no null check, so deliveryTimes must stay non-null; it starts as a new
		// instance.
		sb.append(deliveryTimes.buildDeliveryTimesXML("DeliveryTimes", "dco"));

		// Trimmed only for the check: whitespace alone is skipped, and any other value is written
		// as given.
		if (!paymentType.trim().equals(""))
		{
			sb.append("<" + "dco" + ":PaymentType>");
			sb.append(escapeXml(paymentType));
			sb.append("</" + "dco" + ":PaymentType>");
		}
		
		// paymentMethod starts as a new instance, so its fragment is written unless a caller sets
		// it to null.
		if (paymentMethod != null){
			sb.append(paymentMethod.buildCreditCardInformationXML("PaymentMethod", "dco"));
		}

		// Skipped when the account information is null or empty.
		if (requesterAccountInformation != null && !requesterAccountInformation.isEmpty()) {
			sb.append(requesterAccountInformation.buildAccountInformationXML("AccountInformation", "dco"));
		}

		if (paypalAccountInfo != null){
			sb.append(paypalAccountInfo.toXmlString("dco"));
		}

		// Here the flag comes after all payment parts, as an empty element written only when true;
		// AlternateAddressRequest writes it before the account information.
		if (paymentAuthorizedIndicator) {
			sb.append("<" + "dco" + ":PaymentAuthorizedIndicator/>");
		}

		sb.append("</" + "dco" + ":CDWRequest>");
		sb.append("</soapenv:Body>");
		sb.append("</soapenv:Envelope>");
		return sb.toString();
	}

	public PaypalAccountInformation getPaypalAccountInfo() {
		return paypalAccountInfo;
	}

	public void setPaypalAccountInfo(PaypalAccountInformation paypalAccountInfo) {
		this.paypalAccountInfo = paypalAccountInfo;
	}

	public boolean isPaymentAuthorizedIndicator() {
		return paymentAuthorizedIndicator;
	}

	public void setPaymentAuthorizedIndicator(boolean paymentAuthorizedIndicator) {
		this.paymentAuthorizedIndicator = paymentAuthorizedIndicator;
	}

	// Escapes the ampersand first, so "<" becomes "&lt;" and not "&amp;lt;". A null value gives
	// "".
	private static String escapeXml(String value) {
		if (value == null) {
			return "";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
