/*
 * Holds one notification recipient and renders it as a trk Recipient element, which
 * QuantumViewNotification.buildSoapRequest places inside its own element. Contact fields are
 * written only when non-empty. The nested LanguageCodeDescription is always written, and each
 * indicator becomes an empty flag element when it is set.
 */
package com.galberio.mobile.webservices.track.qvn.type;

import java.io.Serializable;

/*
 * Class for creating QuantumViewRecipient
 * 
 */
public class QuantumViewRecipient implements Serializable {

	private static final long serialVersionUID = -499059956250328194L;

	private String recipientEmailAddress = "";
	private String phoneNumber = "";
	private String phoneNumberCountryCode = "";
	
	/**
	 * Starts as an empty LanguageCodeDescription from the constructor. buildSoapRequest calls into
	 * it unconditionally, so it must not be set to null.
	 */
	private LanguageCodeDescription language = null;

	/**
	 * Both flags start false, and their setters only ever switch them on, never back off.
	 */
	private boolean exceptionNotificationIndicator = false;
	private boolean deliveryNotificationIndicator = false;

	public QuantumViewRecipient() {
		this.language = new LanguageCodeDescription();
	}

	/**
	 * @return the recipientEmailAddress
	 */
	public String getRecipientEmailAddress() {
		return recipientEmailAddress;
	}

	/**
	 * @param recipientEmailAddress
	 *            the recipientEmailAddress to set
	 */
	public void setRecipientEmailAddress(String recipientEmailAddress) {
		this.recipientEmailAddress = recipientEmailAddress;
	}

	/**
	 * @return the phoneNumber
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * @param phoneNumber
	 *            the phoneNumber to set
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * @return the phoneNumberCountryCode
	 */
	public String getPhoneNumberCountryCode() {
		return phoneNumberCountryCode;
	}

	/**
	 * @param phoneNumberCountryCode
	 *            the phoneNumberCountryCode to set
	 */
	public void setPhoneNumberCountryCode(String phoneNumberCountryCode) {
		this.phoneNumberCountryCode = phoneNumberCountryCode;
	}

	/**
	 * @return the exceptionNotificationIndicator
	 */
	public boolean isExceptionNotificationIndicator() {
		return exceptionNotificationIndicator;
	}

	/**
	 * Turns the exception notification on when any value is present.
	 */
	public void setExceptionNotificationIndicator(
			String exceptionNotificationIndicator) {
		// Any non-null string turns the flag on, including an empty string or "false". Null leaves
		// the current value unchanged.
		if (exceptionNotificationIndicator != null) {
			this.exceptionNotificationIndicator = true;
		}
	}

	/**
	 * @return the deliveryNotificationIndicator
	 */
	public boolean isDeliveryNotificationIndicator() {
		return deliveryNotificationIndicator;
	}

	/**
	 * Turns the delivery notification on when any value is present.
	 */
	public void setDeliveryNotificationIndicator(
			String deliveryNotificationIndicator) {
		if (deliveryNotificationIndicator != null) {
			this.deliveryNotificationIndicator = true;
		}
	}
	
	/**
	 * @param language
	 *            the language
	 */
	public void setLanguage(LanguageCodeDescription language) {
		this.language = language;
	}

	public String buildSoapRequest()
	{
		StringBuilder sb = new StringBuilder();
		// Element order is fixed: email, phone number, phone country code, language, then the
		// exception and delivery flags.
		sb.append("<" + "trk" + ":Recipient>");
		
		// An empty string means absent and produces no element. A null field would make this
		// equals call throw, so these fields need empty strings rather than null.
		if(!this.recipientEmailAddress.equals(""))
		{
			sb.append("<" + "trk" + ":RecipientEmailAddress>");
			sb.append(escapeXml(this.recipientEmailAddress));
			sb.append("</" + "trk" + ":RecipientEmailAddress>");
		}
		
		if(!this.phoneNumber.equals(""))
		{
			sb.append("<" + "trk" + ":PhoneNumber>");
			sb.append(escapeXml(this.phoneNumber));
			sb.append("</" + "trk" + ":PhoneNumber>");
		}
		
		if(!this.phoneNumberCountryCode.equals(""))
		{
			sb.append("<" + "trk" + ":PhoneNumberCountryCode>");
			sb.append(escapeXml(this.phoneNumberCountryCode));
			sb.append("</" + "trk" + ":PhoneNumberCountryCode>");
		}
		
		// The language element is emitted even when its code and dialect are empty, giving empty
		// Code and Dialect children.
		sb.append(this.language.buildSoapRequest());
		
		if(this.exceptionNotificationIndicator)
		{
			sb.append("<" + "trk" + ":ExceptionNotificationIndicator/>");
		}
		
		if(this.deliveryNotificationIndicator)
		{
			sb.append("<" + "trk" + ":DeliveryNotificationIndicator/>");
		}
		
		sb.append("</" + "trk" + ":Recipient>");
		
		return sb.toString();
	}

	/**
	 * Quotes become &quot; and &apos;, so O'Neil is written as O&apos;Neil.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return value;
		}
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

}
