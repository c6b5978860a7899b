/*
 * Relays each session cookie change, a session id and replay link, to the FlutterBridge it was
 * given, which pushes both to every plugin handle it holds.
 */
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.SessionCookieOnChangeListener;

final class BridgeCookieListener extends SessionCookieOnChangeListener {
    private FlutterBridge bridge;

    public BridgeCookieListener(FlutterBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onChange(String sessionId, String replayLink) {
        bridge.provideSessionCookies(sessionId, replayLink);
    }
}
