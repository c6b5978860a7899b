/*
 * Holds one phone number and renders it as the only PhoneNumber child of a caller-named element.
 * Both voice and text pre-alerts use it.
 */
package com.galberio.mobile.webservices.ship.type;

public class PreAlertVoiceTextMessage {
	private String phoneNumber = "";

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	
	/**
	 * A number equal to the empty string means empty, and the parent then leaves this element out
	 * entirely.
	 */
	public boolean isEmpty() {
		return phoneNumber.equals("");
	}	

	public String buildPreAlertVoiceTextMessageRequestXML(String elementName, String namespace) {
		String str = "<" + namespace + ":" + elementName + ">" +
			"<" + namespace + ":PhoneNumber>" +
			phoneNumber +
			"</" + namespace + ":PhoneNumber>" +
		"</" + namespace + ":" + elementName + ">";
		
		return str;
	}
}
