/*
 * Builds the SOAP envelope for listing messages. Sort settings follow the common request and
 * message request blocks.
 */
package com.galberio.mobile.webservices.messagecenter.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.messagecenter.type.MessageRequestType;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetMessageListRequest implements WebServiceRequest {

	private Request request = new Request();
	private MessageRequestType messageRequest = new MessageRequestType();
	/**
	 * Both sort fields default to empty strings, and buildXML always writes both elements, so an
	 * unset value gives an empty element such as <msgctr:OrderType></msgctr:OrderType>.
	 */
	private String orderType = "";
	private String orderBy = "";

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

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	@Override
	public String buildXML() {

		String PRE = "msgctr";
		String NAMESPACE = "http://www.galberio.com/XMLSchema/XOLTWS/MessageCenter/v1.0";

		StringBuilder collectedXML = new StringBuilder();
		collectedXML.append(SoapHelper.buildSoapHeader(NAMESPACE, PRE));
		collectedXML.append("<soapenv:Body>");
		collectedXML.append("<" + PRE + ":GetMessageListRequest>");
		collectedXML.append(request.buildRequestXML());
		collectedXML.append(messageRequest.buildMessageRequestXML("MessageRequest", PRE));
		collectedXML.append("<" + PRE + ":OrderType>");
		// Values are appended as given, with no XML escaping. A null set through a setter is
		// written as the text null, since StringBuilder.append turns a null String into that word.
		collectedXML.append(orderType);
		collectedXML.append("</" + PRE + ":OrderType>");
		collectedXML.append("<" + PRE + ":OrderBy>");
		collectedXML.append(orderBy);
		collectedXML.append("</" + PRE + ":OrderBy>");
		collectedXML.append("</" + PRE + ":GetMessageListRequest>");
		collectedXML.append("</soapenv:Body>");
		// Only the closing envelope tag is written in this method; the opening one comes from the
		// SoapHelper header appended first.
		collectedXML.append("</soapenv:Envelope>");

		return collectedXML.toString();
	}
}
