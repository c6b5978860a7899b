/*
 * Gathers a DCO request that covers tracking and inquiry data, locale, payment details, consignee
 * and requester data, special instructions and optional PayPal account data. It is rendered as
 * JSON through Jackson annotations or as a dco-prefixed SOAP envelope through buildXML. The two
 * forms carry different sets. JSON covers the annotated fields and the annotated payment-flag
 * method. buildXML writes Request, Locale, TrackingNumber, RequesterContactInfo,
 * SpecialInstructions, PaymentType, the payment flag, AccountInformation and PayPal data, in that
 * order. Optional strings are dropped when empty, and nested objects build their own markup with
 * the shared prefix.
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
 * Get-methods are not auto-detected; JSON uses the annotated fields plus the annotated
 * isPaymentAuthorizedIndicatorJson method.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class ReDeliverToMyAddressRequest implements WebServiceRequest
{
	@JsonProperty("Request")
	private Request							request								= new Request();

	@JsonProperty("TrackingNumber")
	private String							trackingNumber						= "";

	@JsonProperty("Locale")
	private String							locale								= "";

	@JsonProperty("InquiryCode")
	private String							inquiryCode							= "";

	@JsonProperty("InfoNotice")
	private String							infoNotice							= "";

	/**
	 * Annotated as a plain boolean, so JSON gets true or false here, unlike
	 * PaymentAuthorizedIndicator; buildXML does not write it.
	 */
	@JsonProperty("TrackingNumberInitiatedIndicator")
	private boolean							trackingNumberInitiatedIndicator	= false;

	/**
	 * The field name differs from its JSON name "PaymentMethod"; it appears only in JSON, as
	 * buildXML does not emit it.
	 */
	@JsonProperty("PaymentMethod")
	private DCOCreditCardInformation		dcoPaymentMethod					= new DCOCreditCardInformation();

	/**
	 * Serialized to JSON only; buildXML has no ConsigneeAddress element.
	 */
	@JsonProperty("ConsigneeAddress")
	private AddressInformation				consigneeAddress					= new AddressInformation();

	@JsonProperty("RequesterContactInfo")
	private ContactInfo						requesterContactInfo				= new ContactInfo();

	@JsonProperty("SpecialInstructions")
	private String							specialInstructions					= "";

	/**
	 * The JSON name "AccountInformation" is also the element name buildXML passes to
	 * buildAccountInformationXML.
	 */
	@JsonProperty("AccountInformation")
	private AccountInformation				requesterAccountInformation			= new AccountInformation();

	@JsonProperty("PaymentType")
	private String							paymentType							= "";

	/**
	 * No annotation: JSON sees this flag only through isPaymentAuthorizedIndicatorJson, and XML
	 * sees it as an empty element.
	 */
	private boolean							paymentAuthorizedIndicator			= false;

	/**
	 * The only nested object that defaults to null; buildXML skips the PayPal markup until a
	 * setter supplies one.
	 */
	@JsonProperty("PaypalAccountInformation")
	private PaypalAccountInformation		paypalAccountInfo					= null;

	/*
	 * Methods
	 */
	public ReDeliverToMyAddressRequest( )
	{

	}


	/**
	 * @see trackingNumberInitiatedIndicator
	 */
	public boolean isTrackingNumberInitiatedIndicator( )
	{
		return trackingNumberInitiatedIndicator;
	}


	/**
	 * @see trackingNumberInitiatedIndicator
	 */
	public void setTrackingNumberInitiatedIndicator(boolean trackingNumberInitiatedIndicator)
	{
		this.trackingNumberInitiatedIndicator = trackingNumberInitiatedIndicator;
	}

	public String getInquiryCode( )
	{
		return inquiryCode;
	}

	/**
	 * The parameter is named queryType but is stored as inquiryCode.
	 */
	public void setInquiryCode(String queryType)
	{
		this.inquiryCode = queryType;
	}

	public String getInfoNotice( )
	{
		return infoNotice;
	}

	public void setInfoNotice(String infoNotice)
	{
		this.infoNotice = infoNotice;
	}

	public String getLocale( )
	{
		return locale;
	}

	public void setLocale(String locale)
	{
		this.locale = locale;
	}

	public DCOCreditCardInformation getDcoPaymentMethod( )
	{
		return dcoPaymentMethod;
	}

	public void setDcoPaymentMethod(DCOCreditCardInformation dcoPaymentMethod)
	{
		this.dcoPaymentMethod = dcoPaymentMethod;
	}

	public AddressInformation getConsigneeAddress( )
	{
		return consigneeAddress;
	}

	public void setConsigneeAddress(AddressInformation consigneeAddress)
	{
		this.consigneeAddress = consigneeAddress;
	}

	public Request getRequest( )
	{
		return request;
	}

	public void setRequest(Request request)
	{
		this.request = request;
	}

	public String getTrackingNumber( )
	{
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber)
	{
		this.trackingNumber = trackingNumber;
	}

	public ContactInfo getRequesterContactInfo( )
	{
		return requesterContactInfo;
	}

	public void setRequesterContactInfo(ContactInfo requesterContactInfo)
	{
		this.requesterContactInfo = requesterContactInfo;
	}

	public String getSpecialInstructions( )
	{
		return specialInstructions;
	}

	public void setSpecialInstructions(String specialInstructions)
	{
		this.specialInstructions = specialInstructions;
	}

	public AccountInformation getRequesterAccountInformation( )
	{
		return requesterAccountInformation;
	}

	public void setRequesterAccountInformation(AccountInformation requesterAccountInformation)
	{
		this.requesterAccountInformation = requesterAccountInformation;
	}

	public String getPaymentType( )
	{
		return paymentType;
	}

	public void setPaymentType(String paymentType)
	{
		this.paymentType = paymentType;
	}

	public boolean isPaymentAuthorizedIndicator( )
	{
		return paymentAuthorizedIndicator;
	}
	
	/**
	 * Ignoring the setter drops the whole paymentAuthorizedIndicator property from Jackson,
	 * boolean is-getter included, leaving the string form below.
	 */
	@JsonIgnore
	public void setPaymentAuthorizedIndicator(boolean paymentAuthorizedIndicator)
	{
		this.paymentAuthorizedIndicator = paymentAuthorizedIndicator;
	}
	
	/**
	 * Value will be send for Json Request
	 * @return
	 */
    @JsonProperty("PaymentAuthorizedIndicator")
    public String isPaymentAuthorizedIndicatorJson( )
    {
    	// true gives "" and false gives null, marking presence the way the self-closing XML
    	// element does.
    	return paymentAuthorizedIndicator ? "" : null;
    }

	public PaypalAccountInformation getPaypalAccountInfo( )
	{
		return paypalAccountInfo;
	}


	public void setPaypalAccountInfo(PaypalAccountInformation paypalAccountInfo)
	{
		this.paypalAccountInfo = paypalAccountInfo;
	}

	/**
	 * Entity-escapes &, <, >, " and ' one character at a time, e.g. "5 > 3" becomes "5 &gt; 3";
	 * null stays null.
	 */
	private static String escapeXml(String value)
	{
		if (value == null)
		{
			return null;
		}
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&':
					escaped.append("&amp;");
					break;
				case '<':
					escaped.append("&lt;");
					break;
				case '>':
					escaped.append("&gt;");
					break;
				case '"':
					escaped.append("&quot;");
					break;
				case '\'':
					escaped.append("&apos;");
					break;
				default:
					escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/*
	 * buildXML
	 */
	@Override
	public String buildXML( )
	{
		StringBuilder xmlString = new StringBuilder();
		final String soapPrefix = "dco";
		String predicateString;
		String triggerString;

		xmlString.append(SoapHelper
						.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", soapPrefix));

		xmlString.append("<soapenv:Body>");

		// Request Tag open
		predicateString = "";
		triggerString = "ReDeliverToMyAddressRequest";
		// predicateString is empty, so the tag opens as <dco:ReDeliverToMyAddressRequest> and
		// closes with the same triggerString.
		xmlString.append("<" + soapPrefix + ":" + triggerString + predicateString + ">");

		// Request
		xmlString.append(request.buildRequestXML());

		// Locale
		if (!locale.equals(""))
		{
			xmlString.append("<" + soapPrefix + ":" + "Locale" + ">");
			xmlString.append(escapeXml(locale));
			xmlString.append("</" + soapPrefix + ":" + "Locale" + ">");
		}

		// TrackingNumber
		xmlString.append("<" + soapPrefix + ":" + "TrackingNumber" + ">");
		// TrackingNumber is always written, even when empty; the RequesterContactInfo block after
		// it is likewise unconditional.
		xmlString.append(escapeXml(trackingNumber));
		xmlString.append("</" + soapPrefix + ":" + "TrackingNumber" + ">");

		// Requestor Contact Information
		xmlString.append(requesterContactInfo.buildContactInfoXML("RequesterContactInfo", soapPrefix));

		// Special Instructions
		if (!specialInstructions.equals(""))
		{
			// Only an exactly empty string is skipped; whitespace-only instructions are still
			// written.
			xmlString.append("<" + soapPrefix + ":" + "SpecialInstructions" + ">");
			xmlString.append(escapeXml(specialInstructions));
			xmlString.append("</" + soapPrefix + ":" + "SpecialInstructions" + ">");
		}

		// Payment Type
		if (!paymentType.trim().equals(""))
		{

			// The emptiness test trims but the written value does not, e.g. " X " is sent with its
			// spaces while "   " is skipped.
			xmlString.append("<" + soapPrefix + ":" + "PaymentType" + ">");
			xmlString.append(escapeXml(paymentType));
			xmlString.append("</" + soapPrefix + ":" + "PaymentType" + ">");
		}

		if (paymentAuthorizedIndicator)
		{
			// Written after PaymentType as a self-closing element: present means true, absent
			// means false.
			xmlString.append("<" + soapPrefix + ":" + "PaymentAuthorizedIndicator/>");
		}

		// Account Information
		if (requesterAccountInformation != null && !requesterAccountInformation.isEmpty())
		{
			// Emitted only when an AccountInformation object exists and its isEmpty returns false.
			xmlString.append(requesterAccountInformation.buildAccountInformationXML("AccountInformation",
							soapPrefix));
		}

		// Paypal Account Information
		if (paypalAccountInfo != null)
		{
			// Unlike the other nested types, no element name is passed here; the PayPal block gets
			// only the prefix.
			xmlString.append(paypalAccountInfo.toXmlString(soapPrefix));
		}

		// Request Tag
		xmlString.append("</" + soapPrefix + ":" + triggerString + ">");

		// Closing Body and then Envelope after the request element keeps it nested inside both.
		xmlString.append("</soapenv:Body>");

		xmlString.append("</soapenv:Envelope>");

		return xmlString.toString();

	}

}
