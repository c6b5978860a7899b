/*
 * Builds the SOAP XML for an AlternateAddressRequest and holds the same request data for JSON
 * binding through annotated fields. Callers fill the fields through setters and then call
 * buildXML, which writes the SOAP header from SoapHelper, the nested Request block, and then each
 * element in a fixed order. Most optional strings are written only when non-empty, and optional
 * objects only when non-null. Nested parts such as the contact info, the account information and
 * the PayPal block each build their own XML fragment under the "dco" prefix.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.AddressInformation;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.DCOCreditCardInformation;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * Plain getters are not auto-detected, so the JSON keys come from the annotated fields and the one
 * annotated method near the end, not from the getter names.
 */
@JsonAutoDetect(getterVisibility= JsonAutoDetect.Visibility.NONE)
public class AlternateAddressRequest
implements WebServiceRequest
{
	@JsonProperty("TrackingNumber")
	private String trackingNumber = "";
	@JsonProperty("Locale")
	private String locale = "";
	@JsonProperty("InquiryCode")
	private String inquiryCode = "";
	@JsonProperty("Request")
	private Request request = new Request();
	@JsonProperty("PaymentMethod")
	private DCOCreditCardInformation dcoPaymentMethod = new DCOCreditCardInformation();
	@JsonProperty("NewDeliveryAddress")
	private AddressInformation newDeliveryAddress = new AddressInformation();
	@JsonProperty("RequesterContactInfo")
	private ContactInfo requesterContactInfo = new ContactInfo();
	@JsonProperty("SpecialInstructions")
	private String specialInstructions = "";
	@JsonProperty("RequestType")
	private String requestType = "";
	@JsonProperty("AccountInformation")
	private AccountInformation requesterAccountInformation = new AccountInformation();
	@JsonProperty("PaymentType")
	private String paymentType = "";
	@JsonProperty("PaymentAuthorizedIndicator")
	private boolean paymentAuthorizedIndicator = false;
	@JsonProperty("PaypalAccountInformation")
	private PaypalAccountInformation paypalAccountInfo = null;
	private String interceptSource = "";
	@JsonProperty("InfoNotice")
	private String infoNotice = "";
	@JsonProperty("TrackingNumberInitiatedIndicator")
	private boolean trackingNumberInitiatedIndicator = false;

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public ContactInfo getRequesterContactInfo() {
		return requesterContactInfo;
	}

	public void setRequesterContactInfo(ContactInfo requesterContactInfo) {
		this.requesterContactInfo = requesterContactInfo;
	}

	public String getSpecialInstructions() {
		return specialInstructions;
	}

	public void setSpecialInstructions(String specialInstructions) {
		this.specialInstructions = specialInstructions;
	}

	public AccountInformation getRequesterAccountInformation() {
		return requesterAccountInformation;
	}

	public void setRequesterAccountInformation(AccountInformation requesterAccountinfo) {
		requesterAccountInformation = requesterAccountinfo;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	@Override
	public String buildXML() {
		StringBuilder sb = new StringBuilder();
		// The header opens the envelope with the namespace bound to the "dco" prefix; every body
		// element below uses that prefix, and the closing tags at the end must match these opening
		// tags.
		sb.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", "dco"));
		sb.append("<soapenv:Body>");
		sb.append("<" + "dco" + ":AlternateAddressRequest>");
		// The common Request block is the first child of the root element, and the order of the
		// appends below is the order of the elements in the body.
		sb.append(request.buildRequestXML());
		if (!locale.equals(""))
		{
			sb.append("<" + "dco" + ":Locale>");
			sb.append(escapeXml(locale));
			sb.append("</" + "dco" + ":Locale>");
		}

		// TrackingNumber is always written. A null or empty value becomes an empty element,
		// because escapeXml turns null into "".
		sb.append("<" + "dco" + ":TrackingNumber>");
		sb.append(escapeXml(trackingNumber));
		sb.append("</" + "dco" + ":TrackingNumber>");

		// Always written, with no null check, so requesterContactInfo must be non-null when
		// buildXML runs.
		sb.append(requesterContactInfo.buildContactInfoXML("RequesterContactInfo", "dco"));
		
		if (!specialInstructions.equals(""))
		{
			sb.append("<" + "dco" + ":SpecialInstructions>");
			sb.append(escapeXml(specialInstructions));
			sb.append("</" + "dco" + ":SpecialInstructions>");
		}
		if (!requestType.equals(""))
		{
			sb.append("<" + "dco" + ":RequestType>");
			sb.append(escapeXml(requestType));
			sb.append("</" + "dco" + ":RequestType>");
		}
		// The check trims the value but the written value does not. "  " is skipped, while " CC "
		// is written with its spaces.
		if (!paymentType.trim().equals(""))
		{
			sb.append("<" + "dco" + ":PaymentType>");
			sb.append(escapeXml(paymentType));
			sb.append("</" + "dco" + ":PaymentType>");
		}
		// The flag appears only as an empty element when true; when false nothing is written at
		// all.
		if (paymentAuthorizedIndicator) {
			sb.append("<" + "dco" + ":PaymentAuthorizedIndicator/>");
		}
		// Skipped when the account information is null or reports itself empty, so the default
		// empty instance adds nothing.
		if (requesterAccountInformation != null && !requesterAccountInformation.isEmpty()) {
			sb.append(requesterAccountInformation.buildAccountInformationXML("AccountInformation", "dco"));
		}

		if (paypalAccountInfo != null){
			sb.append(paypalAccountInfo.toXmlString("dco"));
		}
		
		// Same rule as Locale: written only when non-empty, and a null value throws in the equals
		// call.
		if (!interceptSource.equals(""))
		{
			sb.append("<" + "dco" + ":InterceptSource>");
			sb.append(escapeXml(interceptSource));
			sb.append("</" + "dco" + ":InterceptSource>");
		}
		
		if (!infoNotice.equals(""))
		{
			sb.append("<" + "dco" + ":InfoNotice>");
			sb.append(escapeXml(infoNotice));
			sb.append("</" + "dco" + ":InfoNotice>");
		}
		
		
		sb.append("</" + "dco" + ":AlternateAddressRequest>");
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

	@JsonIgnore
	public boolean isPaymentAuthorizedIndicator() {
		return paymentAuthorizedIndicator;
	}

	@JsonIgnore
	public void setPaymentAuthorizedIndicator(boolean paymentAuthorizedIndicator) {
		this.paymentAuthorizedIndicator = paymentAuthorizedIndicator;
	}
	
	/**
	 * Returns "" when the flag is true and null when it is false. For example, true gives
	 * "PaymentAuthorizedIndicator": "", which matches the empty element buildXML writes only when
	 * the flag is set.
	 */
	@JsonProperty("PaymentAuthorizedIndicator")
	public String isPaymentAuthorizedIndicatorJson() {
		return paymentAuthorizedIndicator?"":null;
	}

	public String getInterceptSource() {
		return interceptSource;
	}

	public void setInterceptSource(String interceptSource) {
		this.interceptSource = interceptSource;
	}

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

	public boolean isTrackingNumberInitiatedIndicator() {
		return trackingNumberInitiatedIndicator;
	}

	public void setTrackingNumberInitiatedIndicator(
			boolean trackingNumberInitiatedIndicator) {
		this.trackingNumberInitiatedIndicator = trackingNumberInitiatedIndicator;
	}

	public DCOCreditCardInformation getDcoPaymentMethod() {
		return dcoPaymentMethod;
	}

	public void setDcoPaymentMethod(DCOCreditCardInformation dcoPaymentMethod) {
		this.dcoPaymentMethod = dcoPaymentMethod;
	}

	public AddressInformation getNewDeliveryAddress() {
		return newDeliveryAddress;
	}

	public void setNewDeliveryAddress(AddressInformation newDeliveryAddress) {
		this.newDeliveryAddress = newDeliveryAddress;
	}

	/**
	 * Escapes the five XML special characters; null becomes "". The ampersand goes first so the
	 * entities added later are not escaped again. Example: a<b&c turns into a&lt;b&amp;c.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return "";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	
}
