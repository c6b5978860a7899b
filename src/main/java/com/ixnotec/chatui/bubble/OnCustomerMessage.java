package com.ixnotec.chatui.bubble;

/**
 * Told when the customer sends a message from the input, or asks for the info command.
 */
public interface OnCustomerMessage {
    void onNewMessage(String message);

    void onInfoCmd();
}
