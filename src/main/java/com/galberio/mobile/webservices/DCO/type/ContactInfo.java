package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Phone;

import java.io.Serializable;

/**
 * The Class ContactInfo.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class ContactInfo implements Serializable {
	private static final long serialVersionUID = -8444522031451475328L;

	@JsonProperty("RequesterName")
	private String requesterName;

	@JsonProperty("Phone")
	private Phone phone;
	
	@JsonProperty("ReceiverPhone")
	private Phone receiverPhone;
		
	@JsonProperty("EMailAddress")
	private String emailAddress;
	
	/**
	 * The field name is spelled "dispaly". On input the String setter below takes this JSON name.
	 */
	@JsonProperty("DisplayPhoneNumberIndicator")
	private boolean dispalyPhoneNumberIndicator;
		
	/**
	 * Instantiates a new contact info.
	 */
	public ContactInfo() {
		requesterName = "";
		phone = new Phone();
		receiverPhone = new Phone();
		emailAddress = "";
		dispalyPhoneNumberIndicator = false;		
	}
		
	/**
	 * Gets the requester name.
	 *
	 * @return the requester name
	 */
	public String getRequesterName() {
		return requesterName;
	}
	
	/**
	 * Sets the requester name.
	 *
	 * @param requesterName the new requester name
	 */
	public void setRequesterName(String requesterName) {
		this.requesterName = requesterName;
	}
	
	/**
	 * Gets the phone.
	 *
	 * @return the phone
	 */
	public Phone getPhone() {
		return phone;
	}
	
	/**
	 * Sets the phone.
	 *
	 * @param phone the new phone
	 */
	public void setPhone(Phone phone) {
		this.phone = phone;
	}
	
	/**
	 *	Get the Receiver's Phone Information 
	 * 	@return The Receivers Phone Information
	 */
	public Phone getReceiverPhone() {
		return receiverPhone;
	}

	/**
	 * Sets the Receiver's phone.
	 *
	 * @param phone the new phone
	 */
	public void setReceiverPhone(Phone phone) {
		this.receiverPhone = phone;
	}
	
	/**
	 * Gets the email address.
	 *
	 * @return the email address
	 */
	public String getEmailAddress() {
		return emailAddress;
	}
	
	/**
	 * Sets the email address.
	 *
	 * @param emailAddress the new email address
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
		
	/**
	 * Builds the contact info xml.
	 * 
	 * @param elementName the element name
	 * @param xmlNamespace the xml namespace
	 * @return the string
	 */
	public String buildContactInfoXML(String elementName, String xmlNamespace) {
	    StringBuilder builder = new StringBuilder();
	    builder.append("<" + xmlNamespace + ":" + elementName + ">");
	    if (!this.requesterName.equals("")) {
		builder.append("<" + xmlNamespace + ":RequesterName>");
		builder.append(this.requesterName);
		builder.append("</" + xmlNamespace + ":RequesterName>");
	    }
	    // Phone is always written, even when empty. ReceiverPhone is written only when it is not
	    // empty.
	    builder.append(phone.buildPhoneXML("Phone", xmlNamespace));
	    
	    if (!receiverPhone.isEmpty()) {
			builder.append(receiverPhone.buildPhoneXML("ReceiverPhone", xmlNamespace));
			
		}
	    if (!this.emailAddress.equals("")) {
		builder.append("<" + xmlNamespace + ":EMailAddress>");
		builder.append(this.emailAddress);
		builder.append("</" + xmlNamespace + ":EMailAddress>");
	    }
	    builder.append("</" + xmlNamespace + ":" + elementName + ">");
	    
	    return builder.toString();
	}
	
	/**
	 * This annotation sits before the Javadoc, so it still applies to isEmpty.
	 */
	@JsonIgnore
	/**
	 * Checks if is empty.
	 *
	 * @return true, if is empty
	 */
	public boolean isEmpty() {
		
		// Empty only when both strings are blank and both phones report empty. The display flag is
		// not considered.
		return (this.requesterName.equals("") && this.emailAddress.equals("") && this.phone.isEmpty() && this.receiverPhone.isEmpty());
		
	}

	@JsonIgnore
	public boolean isDispalyPhoneNumberIndicator() {
		return dispalyPhoneNumberIndicator;
	}

	@JsonIgnore
	public void setDispalyPhoneNumberIndicatorValue(
			boolean dispalyPhoneNumberIndicator) {
		this.dispalyPhoneNumberIndicator = dispalyPhoneNumberIndicator;
	}
	
	/**
	 * Any present, non-null JSON value, even "false" or "", sets the flag to true. A null value
	 * leaves it unchanged, so this setter never clears the flag.
	 */
	@JsonProperty("DisplayPhoneNumberIndicator")
	public void setDispalyPhoneNumberIndicator(String dispalyPhoneNumberIndicator) {
		if (dispalyPhoneNumberIndicator != null){
		this.dispalyPhoneNumberIndicator = true;
		}
	}
}
