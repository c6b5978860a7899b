/*
 * Describes one address book contact, with a nested Address and Phone plus company, contact name,
 * e-mail and an activity number, and renders it through Jackson field annotations and as a
 * namespaced XML fragment. buildAddressBookEntryXML writes only the non-empty parts, delegating
 * address and phone to their own builders and escaping its own text with escapeXml. isEmpty lets
 * callers tell whether anything besides the activity number is set.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Phone;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility=Visibility.NONE)
public class AddressBookEntry implements Serializable{
	
	private static final long serialVersionUID = 7850764160533506256L;
	
	/**
	 * Starts as a fresh Address so isEmpty and the XML builder can call it without a null check; a
	 * null here would make both throw.
	 */
	@JsonProperty("AddressInformation")
	private Address addressInformation = new Address();
	
	@JsonProperty("CompanyName")
	private String companyName = "";
	
	@JsonProperty("ContactName")
	private String contactName = "";
	
	@JsonProperty("Phone")
	private Phone phone = new Phone();
	
	@JsonProperty("EMailAddress")
	private String emailAddress = "";

	/**
	 * Has no JSON property name, unlike the other fields; it reaches the XML output when
	 * non-empty, but isEmpty ignores it.
	 */
	private String activitySLICNumber = "";
	
	public Address getAddressInformation() {
		return addressInformation;
	}
	
	public void setAddressInformation(Address addressInformation) {
		this.addressInformation = addressInformation;
	}
	
	public String getCompanyName() {
		return companyName;
	}
	
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	
	public String getContactName() {
		return contactName;
	}
	
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	
	public Phone getPhone() {
		return phone;
	}
	
	public void setPhone(Phone phone) {
		this.phone = phone;
	}
	
	public String getEmailAddress() {
		return emailAddress;
	}
	
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	
	/**
	 * Same entity replacement as in AccountInformation, so O'Neil becomes O&apos;Neil, and null is
	 * returned unchanged.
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
	
	/**
	 * Delegates to the nested objects' own isEmpty for address and phone; the text fields must be
	 * non-null for equals to run.
	 */
	public boolean isEmpty() {
		return (addressInformation.isEmpty()
				&& companyName.equals("")
				&& contactName.equals("")
				&& phone.isEmpty()
				&& emailAddress.equals(""));
	}
	
	public String buildAddressBookEntryXML(String elementName, String namespace) {
		StringBuilder xml = new StringBuilder();
		xml.append("<" + namespace + ":" + elementName + ">"); 
		
		if (!addressInformation.isEmpty()) {
			xml.append(addressInformation.buildXml("AddressInformation", namespace));
		}
		
		if (!companyName.equals("")) {
			xml.append("<" + namespace + ":CompanyName>"); 
			xml.append(escapeXml(this.companyName)); 
			xml.append("</" + namespace + ":CompanyName>");
		}
		
		if (!contactName.equals("")) {
			xml.append("<" + namespace + ":ContactName>"); 
			xml.append(escapeXml(this.contactName)); 
			xml.append("</" + namespace + ":ContactName>");
		}

		// The phone goes to its own builder on every call, with no emptiness check here, so
		// whether an empty Phone yields any XML is up to buildPhoneXML.
		xml.append(phone.buildPhoneXML("Phone", namespace));
		
		if (!emailAddress.equals("")) {
			xml.append("<" + namespace + ":EMailAddress>"); 
			xml.append(escapeXml(this.emailAddress)); 
			xml.append("</" + namespace + ":EMailAddress>");
		}

		if (!activitySLICNumber.equals("")) {
			xml.append("<" + namespace + ":ActivitySLICNumber>"); 
			xml.append(escapeXml(this.activitySLICNumber)); 
			xml.append("</" + namespace + ":ActivitySLICNumber>");
		}
		
		xml.append("</" + namespace + ":" + elementName + ">");
		return xml.toString(); 
	}

	public String getActivitySLICNumber() {
		return activitySLICNumber;
	}

	public void setActivitySLICNumber(String activitySLICNumber) {
		this.activitySLICNumber = activitySLICNumber;
	}
}
