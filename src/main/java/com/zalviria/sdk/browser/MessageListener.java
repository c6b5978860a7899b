package com.zalviria.sdk.browser;

/**
 * This interface defines a listener for messages made of a type and its data.
 */
public interface MessageListener {
    /**
     * Called when a message is received
     *
     * @param type The message type
     * @param data The message data
     */
    void onMessage(String type, String data);
}
