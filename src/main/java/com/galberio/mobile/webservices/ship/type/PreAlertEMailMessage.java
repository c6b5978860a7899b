/*
 * Holds an e-mail address and an undeliverable e-mail address for a pre-alert and renders them,
 * with only the second one optional.
 */
package com.galberio.mobile.webservices.ship.type;

public class PreAlertEMailMessage {
	private String EMailAddress = "";
	private String undeliverableEMailAddress = "";

	public String getEMailAddress() {
		return EMailAddress;
	}

	public void setEMailAddress(String eMailAddress) {
		EMailAddress = eMailAddress;
	}

	public String getUndeliverableEMailAddress() {
		return undeliverableEMailAddress;
	}

	public void setUndeliverableEMailAddress(String undeliverableEMailAddress) {
		this.undeliverableEMailAddress = undeliverableEMailAddress;
	}
	
	/**
	 * Empty only when both addresses are blank. PreAlertNotification then leaves out the whole
	 * EMailMessage element.
	 */
	public boolean isEmpty() {
		return EMailAddress.equals("") && undeliverableEMailAddress.equals("");
	}	

	public String buildPreAlertEMailMessageRequestXML(String elementName, String namespace) {
		StringBuilder builder = new StringBuilder();
		
		builder.append("<" + namespace + ":" + elementName + ">");
		// EMailAddress is always written. If only the undeliverable address is set, the object is
		// not empty, so the output carries a blank EMailAddress element beside it.
		builder.append("<" + namespace + ":EMailAddress>");
		builder.append(EMailAddress);
		builder.append("</" + namespace + ":EMailAddress>");
		if (!undeliverableEMailAddress.equals(""))
		{
			builder.append("<" + namespace + ":UndeliverableEMailAddress>");
			builder.append(undeliverableEMailAddress);
			builder.append("</" + namespace + ":UndeliverableEMailAddress>");
		}
		builder.append("</" + namespace + ":" + elementName + ">");
		
		return builder.toString();
	}
}
