/*
 * Assembles a pre-alert from an e-mail message, a voice message, a text message and a locale. Each
 * message part is included only when its own emptiness test fails, and the locale is always
 * rendered last. Voice and text use the same type and differ only in the element name passed to
 * it.
 */
package com.galberio.mobile.webservices.ship.type;

public class PreAlertNotification {
	private PreAlertEMailMessage EMailMessage = new PreAlertEMailMessage();
	private PreAlertVoiceTextMessage voiceMessage = new PreAlertVoiceTextMessage();
	/**
	 * Voice and text hold separate instances, so setting one phone number does not change the
	 * other.
	 */
	private PreAlertVoiceTextMessage textMessage = new PreAlertVoiceTextMessage();
	private Locale locale = new Locale();
	
	public PreAlertEMailMessage getEMailMessage() {
		return EMailMessage;
	}

	public void setEMailMessage(PreAlertEMailMessage eMailMessage) {
		EMailMessage = eMailMessage;
	}

	public PreAlertVoiceTextMessage getVoiceMessage() {
		return voiceMessage;
	}

	public void setVoiceMessage(PreAlertVoiceTextMessage voiceMessage) {
		this.voiceMessage = voiceMessage;
	}

	public PreAlertVoiceTextMessage getTextMessage() {
		return textMessage;
	}

	public void setTextMessage(PreAlertVoiceTextMessage textMessage) {
		this.textMessage = textMessage;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * The wrapper and Locale are written whatever the content. With all three messages blank, for
	 * namespace "ship" and element "PreAlertNotification", the output is
	 * <ship:PreAlertNotification>, then the locale output, then the closing tag.
	 */
	public String buildPreAlertNotificationRequestXML(String elementName, String namespace) {
		StringBuilder builder = new StringBuilder();
		
		builder.append("<" + namespace + ":" + elementName + ">");
		if (!EMailMessage.isEmpty())
		{
			builder.append(EMailMessage.buildPreAlertEMailMessageRequestXML("EMailMessage", namespace));
		}
		if (!voiceMessage.isEmpty())
		{
			builder.append(voiceMessage.buildPreAlertVoiceTextMessageRequestXML("VoiceMessage", namespace));
		}
		if (!textMessage.isEmpty())
		{
			builder.append(textMessage.buildPreAlertVoiceTextMessageRequestXML("TextMessage", namespace));
		}
		// Locale has no emptiness check here and always comes after the message elements.
		builder.append(locale.buildLocaleRequestXML("Locale", namespace));
		builder.append("</" + namespace + ":" + elementName + ">");
		
		return builder.toString();
	}
}
