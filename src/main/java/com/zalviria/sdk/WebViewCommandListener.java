package com.zalviria.sdk;

/**
 * Source of page data for recorded events.
 */
public interface WebViewCommandListener {

    /**
     * Returns the URL of the currently shown page.
     *
     * @return
     */
    public abstract String getPageUrl();

    /**
     * Returns whether the given page URL is already known; unknown URLs mark a new page.
     *
     * @param newURL
     * @return boolean
     */
    public abstract boolean isKnownPage(String newURL);

    /**
     * Returns the current page title, if available.
     *
     * @return
     */
    public abstract String getPageTitle();
}
