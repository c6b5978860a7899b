package com.lanvotro.instrument;

import android.content.Context;

import com.lanvotro.instrument.internal.EventQueue;
import com.lanvotro.instrument.internal.Identifiers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Public entry point of the session-analytics SDK. Events sent while a session runs go to the
 * SDK's own queue (internal.EventQueue) with their id, value and attributes; before start, after
 * stop and while paused they are dropped without a signal. The collector that the queue feeds is
 * an outside server and is not part of this tree.
 */
public final class LanvoTro {
    private static final EventQueue events = new EventQueue();
    private static final List<SessionCookieOnChangeListener> cookieListeners = new CopyOnWriteArrayList<>();
    private static final Identifiers identifiers = new Identifiers();
    private static volatile Builder session;
    private static volatile boolean paused;

    private LanvoTro() {
    }

    /**
     * Settings of one session; nothing is recorded until start is called.
     */
    public static final class Builder {
        public final String subscriptionId;
        public final String appKey;
        public final Context context;
        public String browserName;
        public boolean testMode;
        public boolean crashReporting = true;

        Builder(String subscriptionId, String appKey, Context context) {
            this.subscriptionId = subscriptionId;
            this.appKey = appKey;
            this.context = context;
        }

        public Builder withBrowserName(String browserName) {
            this.browserName = browserName;
            return this;
        }

        public Builder enableTestMode() {
            this.testMode = true;
            return this;
        }

        public Builder disableCrashReporting() {
            this.crashReporting = false;
            return this;
        }

        /**
         * Starts a session with new cookies, unless one runs already, and tells the cookie
         * listeners.
         */
        public void start() {
            synchronized (LanvoTro.class) {
                if (session != null) {
                    return;
                }
                session = this;
                paused = false;
                identifiers.qmSessionIdCookie = UUID.randomUUID().toString();
                if (identifiers.qmUserIdCookie == null) {
                    identifiers.qmUserIdCookie = UUID.randomUUID().toString();
                }
            }
            for (SessionCookieOnChangeListener listener : cookieListeners) {
                listener.onChange(identifiers.qmSessionIdCookie, identifiers.qmUserIdCookie);
            }
        }
    }

    public static Builder initialize(String subscriptionId, String appKey, Context context) {
        return new Builder(subscriptionId, appKey, context);
    }

    public static void sendEvent(int id, String value) {
        sendEvent(id, value, null);
    }

    public static void sendEvent(int id, String value, JSONObject attributes) {
        if (session == null || paused) {
            return;
        }
        Map<String, Object> attrs = new HashMap<>();
        if (attributes != null) {
            for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
                String key = keys.next();
                attrs.put(key, attributes.opt(key));
            }
        }
        events.enqueue(new EventQueue.PendingEvent(attrs, id, value));
    }

    /**
     * The SDK's queue of recorded events, waiting for the collector.
     */
    public static EventQueue getEventQueue() {
        return events;
    }

    /**
     * The replay link of the running session, or null until the collector has given one.
     */
    public static String getReplay() {
        return session == null ? null : identifiers.qmSessionReplayLink;
    }

    public static void addSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
        cookieListeners.add(listener);
    }

    public static void pause() {
        paused = true;
    }

    public static void resume() {
        paused = false;
    }

    /**
     * Ends the session; the events already queued stay for the collector.
     */
    public static void stop() {
        session = null;
        identifiers.qmSessionReplayLink = null;
    }
}
