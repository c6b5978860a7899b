package com.ixnotec.chat.components.messages;

import java.util.HashSet;
import java.util.Set;

/**
 * 
 *          This is main CRUD implementation of Hidden messages This will
 *          maintain list of hidden messages.
 */
public abstract class HiddenMessageHandler implements HiddenMessageCRUD {

	private static final String SIZE_EXCEPTION_MESSAGE = "Only 10 messages are allowed";
	private static final int MAX_SIZE = 10;

	/**
	 * Holds at most MAX_SIZE distinct messages; the HashSet drops duplicates and keeps no
	 * insertion order.
	 */
	private Set<String> messages = new HashSet<String>(MAX_SIZE);

	/**
	 * This method is used to add a hidden message to the current list.
	 * 
	 * @param message
	 */
	public boolean addHiddenMessage(String message) throws HiddenMessageException, IllegalAccessException {

		boolean status = true;

		// The cap is checked before validation, so an eleventh add throws even when the message is
		// invalid or already present.
		if (messages.size() >= MAX_SIZE) {
			status = false;
			throw new IllegalAccessException(SIZE_EXCEPTION_MESSAGE);
		} else {

			// validate() throws on invalid input rather than returning false, so the false branch
			// here is not reached with the current validator.
			if (HiddenMessageValidator.getInstance().validate(message)) {
				status = messages.add(message);
			} else {
				status = false;
			}
		}

		return status;
	}

	/**
	 * This method is used to remove specific hidden message from the current
	 * list of hidden messages.
	 * 
	 * @param message
	 */
	public boolean removeHiddenMessage(String message) {
		return messages.remove(message);
	}

	/**
	 * This method is used to replace the current list with the given set of
	 * hidden messages.
	 * 
	 * @param messageSet
	 * @throws HiddenMessageException
	 */
	public void setHiddenMessages(Set<String> messageSet) throws HiddenMessageException, IllegalAccessException {

		// A null set is ignored and leaves the current messages untouched rather than clearing
		// them.
		if (messageSet != null) {
			if (messageSet.size() > MAX_SIZE) {
				throw new IllegalAccessException(SIZE_EXCEPTION_MESSAGE);
			} else {

				// Each message is validated into a separate set first, so a HiddenMessageException
				// leaves the old messages in place.
				Set<String> validatedSet = new HashSet<String>(MAX_SIZE);

				for (String message : messageSet) {

					if (HiddenMessageValidator.getInstance().validate(message))
						validatedSet.add(message);
				}
				// After validations if everything is fine then only remove old
				// entries and update new entries.
				messages.clear();
				messages.addAll(validatedSet);
			}
		}
	}

	/**
	 * This method will clear current list of hidden message from the current
	 * list.
	 */
	public void clearHiddenMessages() {
		messages.clear();
	}

	/**
	 * This method is used to get set of hidden messages which are already there
	 * in the list.
	 * 
	 * @return Set<String>
	 */
	public Set<String> getMessages() {
		// Returns a copy, so callers cannot bypass the size cap or validation by editing the
		// returned set.
		Set<String> messageSet = new HashSet<String>();
		messageSet.addAll(this.messages);

		return messageSet;
	}

}
