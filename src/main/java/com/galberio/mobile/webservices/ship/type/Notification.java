/*
 * Holds a notification code with its e-mail details and renders both as a namespace-prefixed XML
 * fragment under a caller-chosen element name.
 */
package com.galberio.mobile.webservices.ship.type;

public class Notification {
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
	 * Writes NotificationCode every time, even when the code is blank, then appends the e-mail
	 * details' own output. For namespace "ship" and element "Notification", the result starts with
	 * <ship:Notification><ship:NotificationCode>.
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
