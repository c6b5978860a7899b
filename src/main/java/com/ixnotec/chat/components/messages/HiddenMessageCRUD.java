package com.ixnotec.chat.components.messages;

import java.util.Set;

/**
 * 
 * This is the interface which defined the CRUD operations of Hidden messages.
 * 
 */

public interface HiddenMessageCRUD {

	/**
	 * This method is used to replace the current list with the given set of
	 * hidden messages.
	 * 
	 * @param messages
	 * @throws HiddenMessageException
	 */
	public void setHiddenMessages(Set<String> messages) throws HiddenMessageException, IllegalAccessException;

	/**
	 * This method is used to add a hidden message to the current list.
	 * 
	 * @param message
	 * @return true if the message was added
	 * @throws HiddenMessageException
	 */
	public boolean addHiddenMessage(String message)
			throws HiddenMessageException, IllegalAccessException;

	/**
	 * This method is used to get set of hidden messages which are already there
	 * in the list.
	 * 
	 * @return Set<String>
	 */
	public Set<String> getMessages();

	/**
	 * This method is used to remove specific hidden message from the current
	 * list of hidden messages.
	 * 
	 * @param message
	 */
	public boolean removeHiddenMessage(String message);

	/**
	 * This method will clear current list of hidden message from the current
	 * list.
	 */
	public void clearHiddenMessages();
}
