/*
 * Has the same data and XML layout as the plain notification type, plus an emptiness test that
 * lets the package service options builder omit it.
 */
package com.galberio.mobile.webservices.ship.type;

public class PSONotification {
	private String notificationCode = "";
	private EmailDetails EMail = new EmailDetails();

	public String getNotificationCode() {
		return notificationCode;
	}

	public void setNotificationCode(String notificationCode) {
		this.notificationCode = notificationCode;
	}

	public EmailDetails getEMail() {
		return EMail;
	}

	public void setEMail(EmailDetails eMail) {
		EMail = eMail;
	}	
	
	/**
	 * Empty only when the code equals the empty string and the e-mail details report empty. If a
	 * setter stored a null code, this call throws.
	 */
	public boolean isEmpty() {
		return notificationCode.equals("") && EMail.isEmpty();
	}
	
	/**
	 * NotificationCode is written even when blank, followed by the EMail child.
	 */
	public String buildNotificationRequestXML(String elementName, String namespace) {
		String str = "<" + namespace + ":" + elementName + ">" +
			"<" + namespace + ":NotificationCode>" + 
			notificationCode +
			"</" + namespace + ":NotificationCode>" +
			EMail.buildEMailDetailsRequestXML("EMail", namespace) +
		"</" + namespace + ":" + elementName + ">";
		
		return str;
	}
}
