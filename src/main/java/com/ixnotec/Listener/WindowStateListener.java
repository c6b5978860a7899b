package com.ixnotec.Listener;

import com.ixnotec.chat.constants.MessagingErrorState;

/**
 * Follows the state of the chat window and of its engagement.
 */
public interface WindowStateListener {
    void onAssigned(String agentName);

    void onClosed();

    void onConversationResolved();

    void onEngagementCreated();

    void onEngagementEnded();

    void onError(MessagingErrorState state);

    void onMinimized();
}
