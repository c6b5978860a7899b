/*
 * Base for customer message requests: subclasses hold messageText and messageType and supply their
 * POST fields through appendPostBody, and sendMessage posts to the customer message path through
 * PostRequest.send.
 */
package com.ixnotec.chat.interfaces;

import com.android.volley.Response;
import com.ixnotec.Listener.OnErrorListener;

import java.util.Map;

/**
 * 
 * This class is base for all clientMesssage classes.
 * 
 */

public abstract class ClientMessage extends PostRequest {

	private static final String MESSAGE_PATH = "/engagementAPI/v2/customer/message";
	protected String messageText;

	protected String messageType;

	/**
	 * The endpoint is rebuilt from getApiURL on each call, so a changed API URL applies to the
	 * next message.
	 */
	protected void sendMessage(Response.Listener<String> listener, OnErrorListener errorListener) {

		String endpoint = getNuanInst().getApiURL() + MESSAGE_PATH;

		super.send(endpoint, listener, errorListener);

	}

	protected abstract void appendPostBody(Map<String, String> params);

	protected String getMessageType() {
		return messageType;
	}

	protected void setMessageType(String messageType) {
		this.messageType = messageType;
	}

}
