package com.ixnotec.chat.components.messages;

/**
 * 
 *         This is a hidden message handler for customer generated messages.
 */

public class CustomerHiddenMessageHandler extends HiddenMessageHandler {
}
