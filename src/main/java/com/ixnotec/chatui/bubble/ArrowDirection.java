package com.ixnotec.chatui.bubble;

/**
 * Side of a chat bubble that its arrow points to.
 */
public enum ArrowDirection {
    LEFT,
    RIGHT,
    NONE
}
