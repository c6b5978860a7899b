package com.ixnotec.chat.components.messages;

/**
 * 
 *           This class is used to throw exceptions related to HiddenMessage.
 */
public class HiddenMessageException extends Exception {

	/**
	 * Carries a validation failure message, such as a null, empty, spaced or overlong hidden
	 * message.
	 */
	public HiddenMessageException(String message) {
		super(message);
	}
}
