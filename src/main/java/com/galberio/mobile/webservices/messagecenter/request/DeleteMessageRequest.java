/*
 * Builds the SOAP envelope for a message-center delete call: the SoapHelper header, then a
 * DeleteMessageRequest body with the common request block, the message request block and one
 * MessageIDList element per queued ID.
 */
package com.galberio.mobile.webservices.messagecenter.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.messagecenter.type.MessageID;
import com.galberio.mobile.webservices.messagecenter.type.MessageRequestType;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

public class DeleteMessageRequest implements WebServiceRequest {

	private Request request = new Request();
	private MessageRequestType messageRequest = new MessageRequestType();
	/**
	 * getMessageIDs returns this list itself, so callers add IDs to it directly. An empty list
	 * writes no MessageIDList element.
	 */
	private ArrayList<MessageID> messageIDs = new ArrayList<MessageID>();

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

	public ArrayList<MessageID> getMessageIDs() {
		return messageIDs;
	}

	@Override
	public String buildXML() {
		StringBuilder requestXML = new StringBuilder();

		String PRE = "msgctr";
		String NAMESPACE = "http://www.galberio.com/XMLSchema/XOLTWS/MessageCenter/v1.0";

		// Only the closing soapenv:Envelope tag is written in this method, so the opening tag must
		// come from this header, which is appended first.
		requestXML.append(SoapHelper.buildSoapHeader(NAMESPACE, PRE));
		requestXML.append("<soapenv:Body>");
		requestXML.append("<" + PRE + ":DeleteMessageRequest>");
		requestXML.append(request.buildRequestXML());
		requestXML.append(messageRequest.buildMessageRequestXML("MessageRequest", PRE));

		// Example: two queued IDs give two sibling MessageIDList elements after MessageRequest, in
		// list order.
		for (MessageID messageID : messageIDs) {
			requestXML.append(messageID.buildMessageIDXML("MessageIDList", PRE));
		}

		requestXML.append("</" + PRE + ":DeleteMessageRequest>");
		requestXML.append("</soapenv:Body>");
		requestXML.append("</soapenv:Envelope>");

		return requestXML.toString();
	}
}
