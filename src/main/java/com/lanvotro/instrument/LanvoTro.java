package com.lanvotro.instrument;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.lanvotro.instrument.internal.ConfigStore;
import com.lanvotro.instrument.internal.EventQueue;
import com.lanvotro.instrument.internal.EventReporter;
import com.lanvotro.instrument.internal.NetworkBuilder;
import com.lanvotro.instrument.internal.NetworkMasker;
import com.lanvotro.instrument.internal.PageTracker;
import com.lanvotro.instrument.internal.RemoteConfigLoader;
import com.lanvotro.instrument.internal.SdkState;
import com.lanvotro.instrument.internal.Session;
import com.lanvotro.instrument.internal.SessionManager;
import com.lanvotro.instrument.internal.UserState;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Public entry point of the session-analytics SDK, over the SDK's own ConfigStore: start
 * initializes the session with the config that was kept from the last run (the collector's
 * address is part of it), and events go through the SDK's event model to the session's queue
 * (internal.Config's EventQueue), which feeds the collector. Before start, after stop and while
 * paused, events are dropped without a signal.
 */
public final class LanvoTro {
    private static volatile EventQueue events = new EventQueue();
    private static final List<SessionCookieOnChangeListener> cookieListeners = new CopyOnWriteArrayList<>();
    private static volatile Builder session;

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
            final ConfigStore store = ConfigStore.getInstance();
            String sessionId;
            String userId;
            synchronized (LanvoTro.class) {
                if (session != null) {
                    return;
                }
                session = this;
                store.initialize(this);
                store.beginSession(subscriptionId, testMode, null);
                RemoteConfigLoader loader = store.getStartConfig();
                String kept = loader == null ? null : loader.getCachedConfig();
                try {
                    store.start(kept != null ? kept : "{}");
                } catch (Exception e) {
                    try {
                        store.start("{}");
                    } catch (Exception ignored) {
                    }
                }
                if (store.getSdkConfig().isCrashHandlingEnabled()) {
                    // The crash settings come with the config, so the handler is installed now.
                    store.getGestureListener().installIfEnabled();
                }
                SdkState.resume();
                UserState state = store.getEventLog2();
                sessionId = UUID.randomUUID().toString();
                userId = state.getUserId() != null ? state.getUserId() : UUID.randomUUID().toString();
                state.setUserId(userId);
                state.update(sessionId, null);
                store.getSdkConfig().onSessionChanged(sessionId, userId);
                events = store.getSdkConfig().getEventQueue();
                // The collector, once it answers the start event, gives the session its own ids.
                new SessionManager(context, subscriptionId, cookieListeners).start();
                // Pages are tracked from here on; when the app goes to the background, what the
                // session gathered goes to the collector.
                store.getEventSink().initialize(new WeakReference<>(context instanceof Activity ? (Activity) context : null),
                        new PageTracker.ForegroundListener() {
                            @Override
                            public void onSuspend() {
                                if (store.isEnabled()) {
                                    store.getSdkConfig().flush();
                                }
                            }

                            @Override
                            public void onResume() {
                            }
                        });
                if (context != null && context.getApplicationContext() instanceof Application) {
                    ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(store.getEventSink());
                }
            }
            for (SessionCookieOnChangeListener listener : cookieListeners) {
                listener.onChange(sessionId, userId);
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
        if (session == null || SdkState.isPaused()) {
            return;
        }
        EventReporter.capture(id, value, attributes);
    }

    /**
     * The SDK's queue of the events of the last session, waiting for the collector.
     */
    public static EventQueue getEventQueue() {
        return events;
    }

    /**
     * The replay link of the running session, or null until the collector has given one.
     */
    public static String getReplay() {
        if (session == null) {
            return null;
        }
        String link = ConfigStore.getInstance().getEventLog2().getReplayLink();
        return link == null || link.isEmpty() ? null : link;
    }

    public static void addSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
        cookieListeners.add(listener);
    }

    public static void setCriticalErrorListener(CriticalErrorListener listener) {
        ConfigStore.getInstance().setErrorListener(listener);
    }

    /** Captures the current page again, under its name. */
    public static void sendPage() {
        if (session != null) {
            ConfigStore.getInstance().getEventSink().capturePage((String) null);
        }
    }

    public static void sendNewPageNamed(String pageName) {
        if (session != null) {
            ConfigStore.getInstance().getEventSink().capturePage(pageName);
        }
    }

    /** Lets the web views of the app take part in the session. */
    public static void initializeWebViewCapture(String key) {
        Session.initHooks(ConfigStore.getInstance(), key, true);
    }

    /** A network request that the app made itself, captured like an intercepted one. */
    public static void logRequest(String url, String method, long responseTime, long sendTime, int statusCode,
            String requestBody, String responseBody, Map requestHeaders, Map responseHeaders) {
        NetworkBuilder entry = NetworkMasker.buildEntry(url, method, responseTime, sendTime, statusCode, null,
                responseBody, null, requestHeaders, responseHeaders);
        entry.requestBody = requestBody;
        NetworkMasker.submit(entry);
    }

    public static void pause() {
        SdkState.pause();
    }

    public static void resume() {
        SdkState.resume();
    }

    /**
     * Ends the session; the events already queued stay for the collector.
     */
    public static void stop() {
        synchronized (LanvoTro.class) {
            if (session != null && session.context != null && session.context.getApplicationContext() instanceof Application) {
                ((Application) session.context.getApplicationContext())
                        .unregisterActivityLifecycleCallbacks(ConfigStore.getInstance().getEventSink());
            }
            ConfigStore.getInstance().getEventSink().reset();
            session = null;
            ConfigStore.getInstance().shutdown();
        }
    }
}
