/*
 * Callback interface with three hooks: one takes an element, one a message string, and one no
 * arguments.
 */
package com.ixnotec.chat.link;

import com.ixnotec.chat.span.Element;

/**
 * @hide
 */
public interface LinkMovementListener {

    void isValidElement(final Element element);
    void addCustomerMessage(final String message);
    void openedLinkInWebView();
}
