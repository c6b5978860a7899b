package com.lanvotro.instrument.internal;

/**
 * What the page tracker tells of the current page.
 */
public interface PageState {
    long getLastEventMillis();

    int getCurrentPageHash();

    boolean isBlacklisted();

    String getCurrentActivityName();

    String getPageName();

    boolean isCurrentPageStrict(String pageName);
}
