/*
 * Chat message that also holds a flag saying whether it should always be displayed; the flag is
 * false until shouldAlwaysDisplay sets it.
 */
package com.ixnotec.chat.components;

import com.ixnotec.chat.persistence.Message;
import com.ixnotec.chatui.bubble.BubbleType;

class SystemMessage extends Message {
    private boolean alwaysDisplay;

    public SystemMessage(BubbleType type, String text) {
        super(type, text);
    }

    public void shouldAlwaysDisplay(boolean alwaysDisplay) {
        this.alwaysDisplay = alwaysDisplay;
    }

    public boolean isAlwaysDisplay() {
        return alwaysDisplay;
    }
}
