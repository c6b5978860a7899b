package com.lanvotro.instrument.internal;

/**
 * One captured page as it is handed to the session for sending: its name, the page markup, the
 * page it was reached from, whether it was captured in legacy mode, and why capture started.
 */
public final class PageCapture {
    public final String pageName;
    public final String html;
    public final String referrer;
    public final boolean legacyMode;
    public final StartReason reason;

    public PageCapture(String pageName, String html, String referrer, boolean legacyMode, StartReason reason) {
        this.pageName = pageName;
        this.html = html;
        this.referrer = referrer;
        this.legacyMode = legacyMode;
        this.reason = reason;
    }
}
