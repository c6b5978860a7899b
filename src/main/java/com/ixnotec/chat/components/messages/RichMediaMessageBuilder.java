package com.ixnotec.chat.components.messages;

import com.ixnotec.chat.Responses.GetMessageResponse;
import com.ixnotec.chat.persistence.Message;

/**
 * 
 * This is helper class which loads RichMedia related information and provides
 * details as required.
 * 
 */
public class RichMediaMessageBuilder {

	/*
	 * below are the set of parameters required to be give in the builder.
	 */

	private boolean isAsync;

	/**
	 * Apart from message and the two flags set by the constructors, every field is optional and
	 * may stay null or false.
	 */
	private boolean isChatRestore;

	private boolean isCustomerAction;

	private Message message;

	private GetMessageResponse getMessageResponse;

	private Message richMediaMessage;

	/**
	 * The state starts as DISPLAY_AS_NORMAL_MESSAGE until a caller sets one of the State
	 * constants.
	 */
	private String state = State.DISPLAY_AS_NORMAL_MESSAGE;

	/**
	 * Various types of state given below.
	 */
	public final class State {
		/**
		 * These are plain String constants, so setState accepts any string and does not check it
		 * against this list.
		 */
		public static final String DISPLAY_NONE = "DISPLAY_NONE";
		public static final String DISPLAY_RICH_MEDIA = "DISPLAY_RICH_MEDIA";
		public static final String DISPLAY_MESSAGE_TEXT_AND_RICH_MEDIA = "DISPLAY_MESSAGE_TEXT_AND_RICH_MEDIA";
		public static final String DISPLAY_MESSAGE_TEXT = "DISPLAY_MESSAGE_TEXT";
		public static final String DISPLAY_AS_NORMAL_MESSAGE = "DISPLAY_AS_NORMAL_MESSAGE";
	}

	/**
	 * This is the constructor which require mandatory value for the creation of
	 * instance.
	 * 
	 * @param message
	 * @param isChatRestore
	 * @param isCustomerAction
	 */
	public RichMediaMessageBuilder(Message message, boolean isChatRestore, boolean isCustomerAction) {
		this.message = message;
		this.isChatRestore = isChatRestore;
		this.isCustomerAction = isCustomerAction;
	}

	/**
	 * Same as the three-argument constructor, but it also keeps the response the message came
	 * from.
	 */
	public RichMediaMessageBuilder(Message message, GetMessageResponse getMessageResponse, boolean isChatRestore,
			boolean isCustomerAction) {
		this(message, isChatRestore, isCustomerAction);
		this.getMessageResponse = getMessageResponse;
	}

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;
	}

	public boolean isChatRestore() {
		return isChatRestore;
	}

	public void setChatRestore(boolean isChatRestore) {
		this.isChatRestore = isChatRestore;
	}

	public boolean isCustomerAction() {
		return isCustomerAction;
	}

	public void setCustomerAction(boolean isCustomerAction) {
		this.isCustomerAction = isCustomerAction;
	}

	public boolean isAsync() {
		return isAsync;
	}

	public void setAsync(boolean isAsync) {
		this.isAsync = isAsync;
	}

	public GetMessageResponse getGetMessageResponse() {
		return getMessageResponse;
	}

	public void setGetMessageResponse(GetMessageResponse getMessageResponse) {
		this.getMessageResponse = getMessageResponse;
	}

	public void setRichMediaMessage(Message richMediaMessage) {
		this.richMediaMessage = richMediaMessage;
	}

	public Message getRichMediaMessage() {
		return richMediaMessage;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return state;
	}
}
