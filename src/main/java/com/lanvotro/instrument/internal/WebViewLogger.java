/*
 * Turns web-view lifecycle, messaging and error events into one-line info events in DebugLog, each
 * tagged with the web view's name. Every method builds text of the form "wv <name> <event>" and
 * passes it to DebugLog.addInfoEvent. Methods that take arguments add them after a fixed event
 * phrase. The instance holds only the name, so the calls can come in any order.
 */
package com.lanvotro.instrument.internal;

import util.StringBuilderFactory;

public final class WebViewLogger {
    /**
     * This is set once in the constructor and goes after "wv " in every message; a null name shows
     * as "null" because it is joined with +.
     */
    private final String webViewName;

    public WebViewLogger(String webViewName) {
        this.webViewName = webViewName;
    }

    public final void logDestroyed() {
        DebugLog.addInfoEvent("wv " + webViewName + " destroyed");
    }

    public final void logWvmException() {
        DebugLog.addInfoEvent("wv " + webViewName + " wvm exception");
    }

    public final void logJsiException() {
        DebugLog.addInfoEvent("wv " + webViewName + " jsi exception");
    }

    public final void logChildReady() {
        DebugLog.addInfoEvent("wv " + webViewName + " received child-ready");
    }

    public final void logNewPageSent() {
        DebugLog.addInfoEvent("wv " + webViewName + " sent new-page");
    }

    public final void logStopSent() {
        DebugLog.addInfoEvent("wv " + webViewName + " sent stop");
    }

    public final void logTagInject() {
        DebugLog.addInfoEvent("wv " + webViewName + " tag_inject");
    }

    public final void logConnectReceived(String error) {
        // String.valueOf turns a null argument into the text "null", so concat, which throws on a
        // null argument, always gets a string; e.g. name "main" and null give "wv main received
        // connect null".
        String ext = "received connect ".concat(String.valueOf(error));
        DebugLog.addInfoEvent("wv " + webViewName + " " + ext);
    }

    public final void logChildFrameReceived(String visibility) {
        String ext = "received child-frame ".concat(String.valueOf(visibility));
        DebugLog.addInfoEvent("wv " + webViewName + " " + ext);
    }

    public final void logStartFailed(String msg) {
        String ext = "start_failed ".concat(String.valueOf(msg));
        DebugLog.addInfoEvent("wv " + webViewName + " " + ext);
    }

    public final void logTagInjectFailed(String msg) {
        String ext = "tag_inject_failed ".concat(String.valueOf(msg));
        DebugLog.addInfoEvent("wv " + webViewName + " " + ext);
    }

    public final void logNplInjectFailed(String msg) {
        String ext = "npl_inject_failed ".concat(String.valueOf(msg));
        DebugLog.addInfoEvent("wv " + webViewName + " " + ext);
    }

    public final void logCommsError(String msg) {
        String ext = "comms error ".concat(String.valueOf(msg));
        DebugLog.addInfoEvent("wv " + webViewName + " " + ext);
    }

    public final void logCspError(String validationLabel, String header) {
        String ext = StringBuilderFactory.concatToBuilder("csp error ", validationLabel, " ", header).toString();
        DebugLog.addInfoEvent("wv " + webViewName + " " + ext);
    }

    public final void logSetContextSent(String validationLabel, String header, boolean value, String service) {
        // append(boolean) writes "true" or "false"; e.g. "L", "H", true, "S" give "sent
        // set-context L H true S".
        String ext = StringBuilderFactory.concatToBuilder("sent set-context ", validationLabel, " ", header, " ").append(value).append(" ").append(service).toString();
        DebugLog.addInfoEvent("wv " + webViewName + " " + ext);
    }

    public final void logDetected(boolean hasMultipleTokens) {
        // With name "main", true gives "wv main detected true".
        String str = "detected " + hasMultipleTokens;
        DebugLog.addInfoEvent("wv " + webViewName + " " + str);
    }
}
