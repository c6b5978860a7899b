/*
 * Callback pair for the template's primary and secondary button clicks.
 */
package com.zalviria.sdk.template;

public interface ActionListener {

    void onPrimaryClick();

    void onSecondaryClick();

}
