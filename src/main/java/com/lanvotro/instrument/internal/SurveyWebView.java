package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

/**
 * Wraps a {@link WebView} for a single survey. Owns the WebView lifecycle,
 * a {@link SurveyBridge} for native↔JS communication, and a
 * {@link SurveyLifecycleTracker} for logging the survey's lifecycle.
 */
public final class SurveyWebView {

    public static final class SurveyWebViewHost extends WebView implements InternalView {

        public SurveyWebViewHost(Context context) {
            super(context);
        }

    }

    private final SurveyLifecycleTracker lifecycle;
    private final SurveyBridge bridge;
    private final SurveyWebViewHost webView;
    private final String surveyId;
    private final String url;
    private final int eventId;

    @SuppressLint("SetJavaScriptEnabled")
    public SurveyWebView(Context context, String url, String surveyId, int eventId, TaskScheduler scheduler, SurveyManager listener) throws IllegalStateException {
        this.eventId = eventId;
        this.surveyId = surveyId;
        this.url = url;

        webView = new SurveyWebViewHost(context);
        try {

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);

            final Session webViewHook = Session.getInstance(webView);

            // A survey cannot talk to its page without the hook's messenger, so a missing hook
            // aborts construction.
            if (null == webViewHook) {
                throw new IllegalStateException("WebViewManager not available for survey webview");
            }

            lifecycle = new SurveyLifecycleTracker(surveyId);
            bridge = new SurveyBridge(webViewHook.getMessenger(), lifecycle, scheduler, listener);

            // The start message is sent only once the hook reports that the page context is ready,
            // not right after loadUrl.
            webViewHook.setContextListener(bridge::start);
            lifecycle.logCreated(webView.hashCode());
            webView.loadUrl(url);
        } catch (Throwable t) {
            // The hook is detached before destroy, both on a failed setup and in destroy().
            Session.isViewDead(webView);
            webView.destroy();
            throw t;
        }
    }

    public SurveyWebViewHost getWebView() {
        return webView;
    }

    public SurveyLifecycleTracker getLifecycle() {
        return lifecycle;
    }

    @Override
    public String toString() {
        return "Survey{" +
                "id=" + surveyId +
                ", eventId=" + eventId +
                ", url=" + url +
                '}';
    }

    /**
     * Tells the survey JS that the native host is hiding the dialog,
     * giving it a chance to exit gracefully.
     */
    public void hide(String reason) {
        bridge.hide(reason);
    }

    /**
     * Logs the survey destruction, detaches the WebView hook, and destroys the WebView.
     */
    public void destroy(String reason) {
        // The lifecycle is logged first, so the final state is recorded before the WebView is torn
        // down.
        lifecycle.logDestroyed(reason);

        Session.isViewDead(webView);
        webView.destroy();
    }

}
