package com.ixnotec.chat.components.messages;

/**
 * 
 *         This is a hidden message handler for only agent generated messages.
 */
public class AgentHiddenMessageHandler extends HiddenMessageHandler {

}
