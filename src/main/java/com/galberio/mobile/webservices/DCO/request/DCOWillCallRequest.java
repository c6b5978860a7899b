/*
 * Gathers the details of a DCO will-call request and renders them as a SOAP message in buildXML.
 * The details are tracking number, locale, request type, special instructions, contact and account
 * data, payment type, an optional PayPal block and a payment-authorized flag. Plain strings are
 * escaped inline. Contact, account and PayPal data are written by their own builder methods, which
 * receive the element name or the namespace prefix. Empty strings and a false flag mean "leave the
 * element out" for the optional parts. The contact block is always written and the account and
 * PayPal blocks are null-checked, so the constructor defaults must hold when buildXML runs.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.DCOCreditCardInformation;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * Description: The WillCallRequest is the Service request for DCO WebService.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE )
public class DCOWillCallRequest  implements WebServiceRequest {

	@JsonProperty( "TrackingNumber" )
	private String trackingNumber ;
	
	@JsonProperty( "InquiryCode" )
	private String inquiryCode;

	@JsonProperty( "Locale" )
	private String locale;

	@JsonProperty( "Request" )
	private Request request;
	
	@JsonProperty( "RequestType" )
	private String requestType;

	@JsonProperty( "SpecialInstructions" )
	private String specialInstructions;
	
	@JsonProperty( "RequesterContactInfo" )
	private ContactInfo requesterContactInfo;
	
	@JsonProperty( "AccountInformation" )
	private AccountInformation requesterAccountInformation;
	
	@JsonProperty( "PaymentType" )
	private String paymentType;
	
	@JsonProperty( "PaymentMethod" )
	private DCOCreditCardInformation dcoPaymentMethod;
	
	/**
	 * In the XML this flag becomes an empty element when true and is omitted when false. Its JSON
	 * value comes from the String method below.
	 */
	@JsonProperty( "PaymentAuthorizedIndicator" )
	private boolean paymentAuthorizedIndicator;
	
	/**
	 * This is the only object field that stays null by default. buildXML writes the PayPal block
	 * only after a caller sets it.
	 */
	@JsonProperty( "PaypalAccountInformation" )
	private PaypalAccountInformation paypalAccountInfo;
	
	private String interceptSource;
	
	@JsonProperty( "InfoNotice" )
	private String infoNotice;
	
	@JsonProperty( "TrackingNumberInitiatedIndicator" )
	private boolean trackingNumberInitiatedIndicator;
	
	@JsonProperty( "DeliveryDate" )
	private String deliveryDate;
	
	@JsonIgnore
	public boolean isPaymentAuthorizedIndicator() {
		return paymentAuthorizedIndicator;
	}
	
	@JsonIgnore
	public void setPaymentAuthorizedIndicator(boolean paymentAuthorizedIndicator) {
		this.paymentAuthorizedIndicator = paymentAuthorizedIndicator;
	}
	
	/**
	 * Maps the flag to JSON as an empty string when true and null when false, matching the empty
	 * XML element. For example, true serializes "PaymentAuthorizedIndicator" as "".
	 */
	@JsonProperty( "PaymentAuthorizedIndicator" )
	public String isPaymentAuthorizedIndicatorJson(){
		return this.paymentAuthorizedIndicator ? "" : null;
	}
	
	public PaypalAccountInformation getPaypalAccountInfo() {
		return paypalAccountInfo;
	}

	public void setPaypalAccountInfo(PaypalAccountInformation paypalAccountInfo) {
		this.paypalAccountInfo = paypalAccountInfo;
	}

	/**
	 * Every string starts empty and every nested object except the PayPal block is created here.
	 * buildXML depends on these non-null values for its equals("") checks and for the
	 * unconditional contact-info and request-block calls.
	 */
	public DCOWillCallRequest()
	{
		this.trackingNumber = "";
		this.inquiryCode="";
		this.locale = "";
		this.request = new Request();
		this.requestType= "";
		this.specialInstructions = "";
		this.requesterContactInfo = new ContactInfo();
		this.requesterAccountInformation = new AccountInformation();
		this.paymentType = "";
		this.dcoPaymentMethod = new DCOCreditCardInformation();
		this.paymentAuthorizedIndicator = false;
		this.paypalAccountInfo = null;
		this.interceptSource = "";
		this.infoNotice = "";
		this.trackingNumberInitiatedIndicator=false;
		this.deliveryDate = "";
	}

	/**
	 * Gets tracking number.
	 *
	 * @return the tracking number.
	 */
	public String getTrackingNumber() 
	{
		return trackingNumber;
	}

	/**
	 * Sets tracking number.
	 *
	 * @param trackingNumber the tracking number
	 */
	public void setTrackingNumber(String trackingNumber) 
	{
		this.trackingNumber = trackingNumber;
	}

	/**
	 * Gets locale.
	 *
	 * @return the locale.
	 */
	public String getLocale() 
	{
		return locale;
	}

	/**
	 * Sets locale.
	 *
	 * @param locale the locale
	 */
	public void setLocale(String locale) 
	{
		this.locale = locale;
	}

	/**
	 * Gets request.
	 *
	 * @return the request.
	 */
	public Request getRequest() 
	{
		return request;
	}

	/**
	 * Sets request.
	 *
	 * @param request the request
	 */
	public void setRequest(Request request) 
	{
		this.request = request;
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

	public ContactInfo getRequesterContactInfo() {
		return requesterContactInfo;
	}

	public void setRequesterContactInfo(
			ContactInfo requesterContactInfo) {
		this.requesterContactInfo = requesterContactInfo;
	}

	public AccountInformation getRequesterAccountInformation() {
		return requesterAccountInformation;
	}

	/**
	 * Null is tolerated here, because buildXML checks this field for null before using it.
	 */
	public void setRequesterAccountInformation(
			AccountInformation requesterAccountInformation) {
		this.requesterAccountInformation = requesterAccountInformation;
	}

	/**
	 * Gets payment type
	 *
	 * @return the payment type.
	 */
	public String getPaymentType() {
		return paymentType;
	}

	/**
	 * Sets payment type
	 *
	 * @param paymentType the payment type
	 */
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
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

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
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

	public void setDcoPaymentMethod(
			DCOCreditCardInformation dcoPaymentMethod) {
		this.dcoPaymentMethod = dcoPaymentMethod;
	}

	/**
	 * Description: Builds WillCall Request xml request object.
	 */
	@Override
	public String buildXML() 
	{
		// The prefix is shared by the header call, every element written here and the nested
		// builders, so all of them must agree.
		final String DCO_NS = "dco";
		StringBuilder requestXML = new StringBuilder() ;
		requestXML.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", DCO_NS));
		requestXML.append("<soapenv:Body>");
		requestXML.append("<" + DCO_NS +":" + "DCOWillCallRequest" + ">");
		// The common request block is the first child, followed by Locale (optional),
		// TrackingNumber and RequestType (always written).
		requestXML.append(request.buildRequestXML());

		if (!locale.equals("")){
			requestXML.append("<" + DCO_NS + ":" + "Locale" + ">");
			requestXML.append(escapeXml(locale));
			requestXML.append("</" + DCO_NS + ":" + "Locale" + ">");
		}
		requestXML.append("<" + DCO_NS + ":" + "TrackingNumber" + ">");
		requestXML.append(escapeXml(trackingNumber));
		requestXML.append("</" + DCO_NS + ":" + "TrackingNumber" + ">");
		
		
		requestXML.append("<" + DCO_NS + ":" + "RequestType" + ">");
		requestXML.append(escapeXml(requestType));
		requestXML.append("</" + DCO_NS + ":" + "RequestType" + ">");
		
		// Special instructions are escaped like the other strings, so "A&B" is written as A&amp;B.
		// The element is skipped when empty.
		if (!specialInstructions.equals(""))
		{
		requestXML.append("<" + DCO_NS + ":" + "SpecialInstructions" + ">");
		requestXML.append(escapeXml(specialInstructions));
		requestXML.append("</" + DCO_NS + ":" + "SpecialInstructions" + ">");
		}
		
		// The flag is written as a self-closing element with no content. Only its presence carries
		// meaning, and false adds nothing.
		if( this.paymentAuthorizedIndicator){
			requestXML.append("<" + DCO_NS + ":" + "PaymentAuthorizedIndicator" + "/>");
		}
		
		// The contact block is always written, under the element name passed here.
		requestXML.append(requesterContactInfo.buildContactInfoXML("RequesterContactInfo", DCO_NS));
		
		
		// PaymentType is optional and precedes the account and PayPal blocks.
		if(!paymentType.equals("")){
		requestXML.append("<" + DCO_NS + ":" + "PaymentType" + ">");
		requestXML.append(escapeXml(paymentType));
		requestXML.append("</" + DCO_NS + ":" + "PaymentType" + ">");
		}
		// The account block is skipped when the field is null or its isEmpty reports true, so a
		// default-constructed AccountInformation adds nothing only if isEmpty returns true for it.
		if(requesterAccountInformation!=null && !requesterAccountInformation.isEmpty()){
		requestXML.append(requesterAccountInformation.buildAccountInformationXML("AccountInformation",DCO_NS));
		}
		
		// The PayPal object writes its own element, given only the prefix, so the element name
		// comes from that class.
		if( this.paypalAccountInfo != null){
			requestXML.append( this.paypalAccountInfo.toXmlString( DCO_NS ) );
		}
		
		// InterceptSource and then InfoNotice close the body, each only when non-empty.
		if (!interceptSource.equals("")){
			requestXML.append("<" + DCO_NS + ":" + "InterceptSource" + ">");
			requestXML.append(escapeXml(interceptSource));
			requestXML.append("</" + DCO_NS + ":" + "InterceptSource" + ">");
		}
		if (!infoNotice.equals("")){
			requestXML.append("<" + DCO_NS + ":" + "InfoNotice" + ">");
			requestXML.append(escapeXml(infoNotice));
			requestXML.append("</" + DCO_NS + ":" + "InfoNotice" + ">");
		}
		
			// Only the envelope close is written, so the header string must leave soapenv:Envelope
			// open.
			requestXML.append("</" + DCO_NS + ":" + "DCOWillCallRequest" + ">");
		requestXML.append("</soapenv:Body>");
		requestXML.append("</soapenv:Envelope>");
		return requestXML.toString();
	}

	/**
	 * Turns &, <, >, " and ' into entities, so "a<b" becomes "a&lt;b"; a null value is returned as
	 * null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': escaped.append("&amp;"); break;
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			case '"': escaped.append("&quot;"); break;
			case '\'': escaped.append("&apos;"); break;
			default: escaped.append(c);
			}
		}
		return escaped.toString();
	}

}
