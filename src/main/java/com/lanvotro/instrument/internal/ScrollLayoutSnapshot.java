package com.lanvotro.instrument.internal;

/**
 * A captured node that scrolls; isScrolling holds while a scroll waits to be committed.
 */
public class ScrollLayoutSnapshot extends ComposeViewInfo {
    public boolean isScrolling;
}
