package com.ixnotec.Listener;

import com.ixnotec.chat.Responses.GetMessageResponse;

/**
 * Follows the virtual assistant: its link transitions and its messages.
 */
public interface NinaTransitionListener {
    void interceptVAMessage(GetMessageResponse message);

    void onNinaTransition(String url);

    void onVAMessage(GetMessageResponse message);
}
