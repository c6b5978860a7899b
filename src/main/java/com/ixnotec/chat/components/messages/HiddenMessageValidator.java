package com.ixnotec.chat.components.messages;

/**
 * 
 *          This is a singleton class which performs hidden message validations.
 */
public class HiddenMessageValidator {

	private static final int MAX_MSG_CHAR_LIMIT = 30;

	/**
	 * This limit is not used by validate(); the handler enforces its own MAX_SIZE.
	 */
	private static final int MAX_MSG_LIST_LIMIT = 10;

	/**
	 * volatile is required for double-checked locking, so another thread never sees a partly
	 * constructed instance.
	 */
	private static volatile HiddenMessageValidator instance = null;

	private static Object mutext = new Object();

	private HiddenMessageValidator() {
	}

	/**
	 * This method is used to get the instance of the HiddenMessageValidator as
	 * its singleton.
	 * 
	 * @return
	 */
	public static HiddenMessageValidator getInstance() {

		if (instance == null) {
			synchronized (mutext) {
				// Checked again inside the lock because two threads may both pass the first check
				// before either creates the instance.
				if (instance == null) {
					instance = new HiddenMessageValidator();
				}
			}
		}

		return instance;
	}

	/**
	 * This method is used to validate hidden messages.
	 * 
	 * @param message
	 * @return boolean
	 * @throws HiddenMessageException
	 */
	public boolean validate(final String message) throws HiddenMessageException {

		if (message == null)
			throw new HiddenMessageException("Message is null");
		// Rules are checked in this order: null, empty, contains a space, then longer than 30
		// chars. A 31-char message without spaces fails only the last rule.
		if (message.length() == 0)
			throw new HiddenMessageException("Empty message");
		else if (message.contains(" "))
			throw new HiddenMessageException("'" + message + "' has spaces");
		else if (message.length() > MAX_MSG_CHAR_LIMIT)
			throw new HiddenMessageException("'" + message + "'length is above " + MAX_MSG_CHAR_LIMIT + " chars");

		return true;
	}

}
