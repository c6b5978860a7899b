package com.lanvotro.instrument;

/**
 * Told whenever the session cookie or the user cookie of the running session changes.
 */
public abstract class SessionCookieOnChangeListener {
    public abstract void onChange(String sessionCookie, String userCookie);
}
