package com.lanvotro.instrument.internal;

/**
 * Abstraction over the native surface that hosts a survey WebView.
 */
public interface SurveyDisplay {
    /**
     * clears the active listener
     */
    void hideDialog();

    /**
     * shows a webview, this state can be carried on next foreground
     * @param webView webview to display
     */
    void showWebView(SurveyWebView.SurveyWebViewHost webView);

    /**
     * Sets the active listener that receives lifecycle and user-interaction callbacks.
     *
     * @param listener listener instance
     */
    void setListener(SurveyManager listener);

    /**
     * clears the web view and dismisses the current dialog if it exists
     */
    void destroyDialog();
}
