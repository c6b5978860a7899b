package com.galberio.mobile.webservices.messagecenter.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.messagecenter.type.MessageDetail;

import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class GetMessageResponse extends WebServiceResponse {
	private static final long serialVersionUID = 1L;

	@JsonProperty("MessageList")
	private ArrayList<MessageDetail> messageList = new ArrayList<MessageDetail>();

	public ArrayList<MessageDetail> getMessageList() {
		return messageList;
	}

	public void setMessageList(ArrayList<MessageDetail> messageList) {
		this.messageList = messageList;
	}
}
