package com.galberio.mobile.webservices.messagecenter.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class MessageDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("ReceiveDate")
	private String receiveDate = "";
	@JsonProperty("MessageBody")
	private String messageBody = "";
	@JsonProperty("ExpirationDate")
	private String expirationDate = "";
	@JsonProperty("Subject")
	private String subject = "";
	@JsonProperty("AbstractText")
	private String abstractText = "";
	@JsonProperty("Uri")
	private String uri = "";
	@JsonProperty("ViewStatus")
	private String viewStatus = "";
	@JsonProperty("Locale")
	private String locale = "";
	@JsonProperty("ContentType")
	private String contentType = "";
	@JsonProperty("Charset")
	private String charset = "";
	@JsonProperty("MessageType")
	private MessageRequestType messageType = new MessageRequestType();

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getMessageBody() {
		return messageBody;
	}

	public void setMessageBody(String messageBody) {
		this.messageBody = messageBody;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getAbstractText() {
		return abstractText;
	}

	public void setAbstractText(String abstractText) {
		this.abstractText = abstractText;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getViewStatus() {
		return viewStatus;
	}

	public void setViewStatus(String viewStatus) {
		this.viewStatus = viewStatus;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public MessageRequestType getMessageType() {
		return messageType;
	}

	public void setMessageType(MessageRequestType messageType) {
		this.messageType = messageType;
	}
}
