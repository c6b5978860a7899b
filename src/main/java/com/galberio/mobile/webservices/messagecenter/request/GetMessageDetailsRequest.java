/*
 * Builds the SOAP envelope that requests details of chosen messages. It holds the common request
 * block, the message request block, one MessageIDList element per ID and an IsRead flag, which is
 * always sent.
 */
package com.galberio.mobile.webservices.messagecenter.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.messagecenter.type.MessageID;
import com.galberio.mobile.webservices.messagecenter.type.MessageRequestType;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

public class GetMessageDetailsRequest implements WebServiceRequest {

	private Request request = new Request();
	private MessageRequestType messageRequest = new MessageRequestType();
	private ArrayList<MessageID> messageIDs = new ArrayList<MessageID>();
	/**
	 * Defaults to false, so IsRead is written as false unless setRead(true) is called.
	 */
	private boolean isRead = false;

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public MessageRequestType getMessageRequest() {
		return messageRequest;
	}

	public void setMessageRequest(MessageRequestType messageRequest) {
		this.messageRequest = messageRequest;
	}

	public boolean isRead() {
		return isRead;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	/**
	 * Returns the list itself; callers add the IDs to fetch before calling buildXML.
	 */
	public ArrayList<MessageID> getMessageIDs() {
		return messageIDs;
	}

	@Override
	public String buildXML() {
		StringBuilder requestXML = new StringBuilder();

		String PRE = "msgctr";
		String NAMESPACE = "http://www.galberio.com/XMLSchema/XOLTWS/MessageCenter/v1.0";

		requestXML.append(SoapHelper.buildSoapHeader(NAMESPACE, PRE));
		requestXML.append("<soapenv:Body>");
		requestXML.append("<" + PRE + ":GetMessageDetailsRequest>");
		requestXML.append(request.buildRequestXML());
		requestXML.append(messageRequest.buildMessageRequestXML("MessageRequest", PRE));

		// IDs are written in list order. An empty list writes no MessageIDList and goes straight
		// to IsRead.
		for (MessageID messageID : messageIDs) {
			requestXML.append(messageID.buildMessageIDXML("MessageIDList", PRE));
		}

		requestXML.append("<" + PRE + ":IsRead>");
		// StringBuilder.append(boolean) writes the literal text true or false.
		requestXML.append(isRead);
		requestXML.append("</" + PRE + ":IsRead>");

		requestXML.append("</" + PRE + ":GetMessageDetailsRequest>");
		requestXML.append("</soapenv:Body>");
		requestXML.append("</soapenv:Envelope>");

		return requestXML.toString();
	}
}
