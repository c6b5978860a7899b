/*
 * Ties one Session to each WebView, keyed by the view's hashCode in a static concurrent map, and
 * drives a JavaScript bridge that pushes session context into the page. Each Session holds its
 * view only weakly, and dead views are dropped lazily by getActiveView and in bulk by removeDead.
 * State moves INITIAL to READY when the page subscribes, to CONTEXT_SENT after the set-context
 * acknowledgement, and to ACTIVE once activate starts a new page; onReset returns it to INITIAL.
 * The static start must run first, to set sessionActive and try the WebView factory hook.
 * Lifecycle events then pause or reinitialize every instance.
 */
package com.lanvotro.instrument.internal;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lanvotro.instrument.LanvoTro;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class Session {

    /**
     * Keyed by WebView.hashCode, so every lookup, creation and release must use that same hash.
     */
    private static final ConcurrentHashMap<Integer, Session> instances = new ConcurrentHashMap<>();

    private final int viewHash;
    private final WeakReference<WebView> webViewRef;
    private final WebBridge messenger;
    private final SessionEndpoints jsBridge;
    private final JsInterface jsInterface;
    private final WebViewLogger logger;
    private final UserState sessionInfo;
    private final SurveyScheduler executor;

    /**
     * Once set, this is never cleared, so the factory hook is tried at most once per process, even
     * when the attempt fails.
     */
    private static volatile boolean factoryHooked = false;
    /**
     * Gates createBridge. start sets it to true and SDK_STOP sets it back to false.
     */
    private static boolean sessionActive = false;
    /**
     * Re-arms onBeforeUnload once the helper reports that the page has rendered again.
     */
    private final EventHelper.ChangeListener bridgeListener = new EventHelper.ChangeListener() {
        @Override
        public void onChanged(final boolean ex_rendered) {
            if (ex_rendered) {
                jsInterface.unloaded = false;
            }
        }
    };
    private static boolean initialized = false;
    private volatile State state = State.INITIAL;
    private EventHelper bridge;
    private ContextListener contextListener;
    private LoadListener loadListener;

    /**
     * Throws IllegalStateException when no MessageFactory exists; getOrCreate catches this and
     * stores nothing. The JS interface is registered under "QM" before initBridge runs, so the
     * page can call it as soon as the bridge starts.
     */
    private Session(final ConfigStore sdk, final WebView view, final WebViewLogger logger, final boolean detected) {
        this.webViewRef = new WeakReference<>(view);
        this.viewHash = view.hashCode();
        this.logger = logger;

        this.sessionInfo = sdk.getEventLog2();
        this.executor = sdk.getDeviceInfo();
        final MessageFactory messageFactory = sdk.getUserId();
        if (messageFactory == null) {
            throw new IllegalStateException("MessageFactory has not been initialized");
        } else {
            final WebViewFactory factory = new WebViewFactory();
            this.messenger = new WebBridge(view, messageFactory, logger, factory, sdk.getDeviceInfo());
            this.jsBridge = new SessionEndpoints(messenger, messageFactory, sdk.getSessionKey(), logger, sdk.getDeviceInfo(), new SessionEndpoints.SessionCallbacks() {
                // lifecycle reset
                @Override
                public void onReset() {
                    setState(State.INITIAL);
                    jsInterface.unloaded = false;
                }

                // ready from SessionEndpoints
                @Override
                public void onSubscribed() {
                    // If the view is gone, the state stays as it was. Otherwise it becomes READY
                    // even when no session data exists yet, so flushState can send the context
                    // later.
                    final WebView webview = getActiveView();
                    if (webview == null) return;
                    setState(State.READY);
                    if (!isSessionReady()) {
                        logger.logStartFailed("wait");
                        return;
                    }
                    setRunning(webview.isShown());
                }

                @Override
                public void onMessage(final String key) {
                    final WebView webview = getActiveView();
                    if (webview != null) {
                        final EventLogger log = EventLogger.forView(webview);
                        EventLogger.log(log, "qframe", key);
                    }
                    if (loadListener != null) {
                        loadListener.onLoad();
                    }
                }
            });
        }
        this.jsInterface = new JsInterface();
        view.addJavascriptInterface(jsInterface, "QM");
        logger.logDetected(detected);
        initBridge();
    }

    public WebBridge getMessenger() { return messenger; }

    /**
     * Returns the value it just assigned.
     */
    private State setState(final State state) {
        return this.state = state;
    }

    public enum State {
        INITIAL, READY, CONTEXT_SENT, ACTIVE
    }

    public interface ContextListener {
        void onContextSent();
    }

    public void setContextListener(final ContextListener listener) { this.contextListener = listener; }

    public interface LoadListener {
        void onLoad();
    }

    public void setLoadListener(final LoadListener listener) { this.loadListener = listener; }

    // Lifecycle state management
    private void initBridge() {
        // createBridge may leave bridge null: inactive, unsupported, off the main thread, or dead
        // view. In that case nothing is started and a later call tries again.
        if (bridge == null) createBridge();
        if (bridge != null) bridge.start();
    }
    /**
     * The state drops to READY rather than INITIAL, so a later flush or refresh sends the context
     * again without waiting for a new subscription.
     */
    private void disposeBridge() {
        jsBridge.stop();
        if (bridge != null) bridge.stop();
        this.bridge = null;
        this.state = State.READY;
    }
    /**
     * Has a side effect: a dead view also removes this session from the shared map and logs the
     * destruction, and the method then returns null.
     */
    private WebView getActiveView() {
        WebView webview = webViewRef.get();
        if (Session.isViewDead(webview)) {
            logger.logDestroyed();
            instances.remove(viewHash);
            webview = null;
        }
        return webview;
    }
    private void activate() {
        jsBridge.newPage();
        this.state = State.ACTIVE;
    }

    /**
     * The session counts as ready only when the user session info is non-empty.
     */
    private boolean isSessionReady() { return !sessionInfo.isEmpty(); }
    /**
     * The listener runs through the executor's post, not inline on the caller's thread.
     */
    private void postContextListener(final ContextListener callback) {
        executor.post(callback::onContextSent);
    }

    public final class JsInterface {
        private Session outer = Session.this;
        boolean unloaded = false; // skips repeated onBeforeUnload calls until the bridge resets it

        @JavascriptInterface
        public void onBeforeUnload() {
            if (unloaded) return;
            unloaded = true;
            TaskExecutor.runOnMain(this::unload);
        }

        @JavascriptInterface
        public void onSecurityPolicyViolation(final String directive, final String blockedURI) {
            // CSP violations are logged off the JavaScript thread.
            TaskExecutor.runOnBackground(() -> {
                reportViolation(directive, blockedURI);
            });
        }

        private void unload() {
            createBridge();
            if (getBridge() != null) {
                getBridge().stop();
            }
        }

        private void reportViolation(final String directive, final String blockedUri) {
            outer.logger.logCspError(directive, blockedUri);
        }
    }

    public static WebView webViewOf(final Session session) { return session.getActiveView(); }
    /**
     * A null view yields null. If construction throws, the failure is logged, nothing is stored,
     * and null is returned.
     */
    private static Session getOrCreate(final WebView webView, final boolean detected) {
        if (webView != null) {
            Session session = instances.get(webView.hashCode());
            if (session == null) {
                final WebViewLogger logger = new WebViewLogger(String.valueOf(webView.hashCode()));
                try {
                    final ConfigStore sdk = ConfigStore.getInstance();
                    session = new Session(sdk, webView, logger, detected);
                    instances.put(session.viewHash, session);
                } catch (Throwable t) {
                    logger.logWvmException();
                }
            }
            return session;
        }
        return null;
    }

    public static void register(final WebView webView) { attach(webView); }
    public static void onLifecycleEvent(final EventHub.Event type) { handleLifecycle(type); }
    public static void triggerStart() { broadcastStart(); }
    public static void triggerCleanup() { removeDead(); }
    public static void triggerPulse() { broadcastPulse(); }

    public static Session getInstance(final WebView webView) {
        return getOrCreate(webView, false);
    }
    /**
     * TrackedWebView instances are skipped here, although getInstance still creates sessions for
     * them with detected set to false.
     */
    private static void attach(final WebView webView) {
        if (webView instanceof TrackedWebView) return;
        getOrCreate(webView, true);
    }

    /**
     * Removes entries while iterating, which ConcurrentHashMap's iterator allows, and logs each
     * destroyed view.
     */
    private static void removeDead() {
        final java.util.Iterator<Map.Entry<Integer, Session>> iterator = instances.entrySet().iterator();
        while(iterator.hasNext()) {
            final Session instance = iterator.next().getValue();
            if (instance != null) {
                if (Session.isViewDead(instance.webViewRef.get())) {
                    instance.logger.logDestroyed();
                    iterator.remove();
                }
            }
        }
    }

    public interface InstanceVisitor {
        void accept(Session session);
    }

    /**
     * Iterates over a copy of the keys so visitors may add or remove sessions; an entry removed in
     * the meantime comes back null and is skipped.
     */
    private static void forEachInstance(final InstanceVisitor consumer) {
        final Set<Integer> snapshot = new HashSet<>(instances.keySet());
        for (Integer k : snapshot) {
            Session session = instances.get(k);
            if (session != null) {
                consumer.accept(session);
            }
        }
    }

    private static void broadcastStart() {
        forEachInstance(new ResultConsumerAdapter());
    }

    private static void broadcastPulse() {
        forEachInstance(new ResultConsumerAdapter());
    }

    public static void forEachAll(final InstanceVisitor consumer) { forEachInstance(consumer); }

    /**
     * SDK_STOP has no break, so after clearing sessionActive and posting FlushTask it also pauses
     * every session, just like APP_SUSPEND.
     */
    private static void handleLifecycle(final EventHub.Event event) {
        switch (event) {
            case SDK_START:
                LanvoTro.addSessionCookieOnChangeListener(new SessionCookieRefresher());
                break;
            case SDK_STOP:
                sessionActive = false;
                TaskExecutor.runOnMain(new FlushTask());
            case APP_SUSPEND:
            case SDK_PAUSE:
                forEachInstance(new SessionPauseVisitor());
                break;
            // Coming back from the background sets up the bridges that the suspend stopped.
            case APP_RESUME:
            case SDK_RESUME:
                TaskExecutor.runOnMain(new InitRunnable());
                break;
            default:
                break;
        }
    }

    /**
     * Nothing happens when no session exists or when its info is empty. INITIAL waits for a
     * subscription. READY and ACTIVE send the context and then activate. CONTEXT_SENT activates
     * directly without sending the context again.
     */
    public static void flushState(final int viewHash) {
        final Session session = instances.get(viewHash);
        if (session == null || session.sessionInfo.isEmpty()) return;
        switch (session.state) {
            case INITIAL:
                break;
            case READY:
                session.setRunning(true);
                break;
            case CONTEXT_SENT:
                session.activate();
                break;
            case ACTIVE:
                session.setRunning(true);
                break;
            default:
                break;
        }
    }

    private EventHelper getBridge() { return bridge; }
    /**
     * Each guard returns quietly, leaving bridge null. A constructor failure is logged, and bridge
     * stays null so initBridge can retry.
     */
    private void createBridge() {
        if (!sessionActive) return;
        if (!EventHelper.isSupported()) return;
        if (!TaskExecutor.isMainThread()) return;
        final WebView webview = getActiveView();
        if (webview == null) return;
        if (bridge != null) return;
        try {
            bridge = new EventHelper(webview, logger, bridgeListener);
        } catch (Throwable t) {
            this.logger.logJsiException();
        }
    }

    /**
     * The state advances to CONTEXT_SENT only when the "set-context" acknowledgement arrives.
     * complete may be null.
     */
    private void sendContext(final Runnable complete) {
        jsBridge.setContext(sessionInfo.getSessionId(), sessionInfo.getReplayLink(), SdkState.isActive(), sessionInfo.getIdentifiers(), new WebBridge.ResponseAck("set-context") {
            @Override
            public void onResponse(final String eventType) {
                super.onResponse(eventType);
                setState(Session.State.CONTEXT_SENT);
                if (complete != null) complete.run();
            }
        });
    }

    public static void setRunning(final Session that, final boolean started) { that.setRunning(started); }

    /**
     * With started true, the context is sent and the page is activated once acknowledged. With
     * false, a pending context listener is taken and cleared, so it fires at most once, and is
     * posted after the acknowledgement. With no listener, only the context is sent. When the SDK
     * is stopped, the call is logged and nothing is sent.
     */
    private void setRunning(final boolean started) {
        if (SdkState.isStopped()) {
            logger.logStartFailed("not_running");
            return;
        }
        Runnable runnable = null;
        if (started) {
            runnable = this::activate;
        } else {
            final ContextListener callback = contextListener;
            if (callback != null) {
                contextListener = null;
                runnable = () -> postContextListener(callback);
            }
        }
        sendContext(runnable);
    }

    public static void postContextListener(final Session that, final ContextListener callback) {
        that.postContextListener(callback);
    }

    // Re-sends the context once the view has left the initial state.
    public static void refreshView(final Session that) {
        WebView wv = webViewOf(that);
        if (wv == null || that.state == State.INITIAL) return;
        // A visible view is started; a hidden one only gets the context and its pending listener.
        that.setRunning(wv.isShown());
    }

    public static void disposeBridgeOf(final Session that) { that.disposeBridge(); }
    public static void initBridgeOf(final Session that) { that.initBridge(); }

    /**
     * Does nothing when the SDK is disabled. Hooks are installed only once; "hook_factory"
     * defaults to true. A new PreferencesContent listener is added on every call.
     */
    public static void start(final JSONObject config, final ConfigStore sdk) {
        if (!sdk.isEnabled()) return;
        final Config sdkConfig = sdk.getSdkConfig();
        if (!initialized) {
            final String serverKey = sdkConfig.getKey();
            final boolean shouldHookFactory = config.optBoolean("hook_factory", true);
            initHooks(sdk, serverKey, shouldHookFactory);
            DebugLog.addInfoEvent("wv late init");
        }
        final EventHub tracker = sdk.getViewTracker();
        tracker.addListener(new PreferencesContent());
        EventHelper.configure(config, sdkConfig);
        sessionActive = true;
        // Sessions created before start get their bridges through InitRunnable on the main thread.
        if (!instances.isEmpty()) {
            TaskExecutor.runOnMain(new InitRunnable());
        }
    }

    /**
     * Looks the entry up by the host's hashCode and clears the messenger of the session it
     * removes.
     */
    public static void release(final SurveyWebView.SurveyWebViewHost web) {
        if (web != null) {
            final Session instance = instances.remove(web.hashCode());
            if (instance != null) {
                instance.getMessenger().clear();
            }
        }
    }

    /**
     * A view counts as dead when it is null, when both its title and URL are null, or when its
     * Activity context is destroyed; a view in a non-Activity context with a URL counts as alive.
     */
    public static boolean isViewDead(final WebView webView) {
        if (webView == null || webView.getTitle() == null && webView.getUrl() == null) {
            return true;
        }
        if (webView.getContext() instanceof Activity) {
            return ((Activity) webView.getContext()).isDestroyed();
        }
        return false;
    }

    /**
     * Sets the user id, then swaps the platform WebView factory's static provider for a proxy that
     * reports each created WebView to WebViewCreatedHandler. If the field is still empty off the
     * main thread, getProvider is invoked to create it; on the main thread the real provider may
     * stay null. A hook failure is logged as SDK_ERROR but still marks the hook as done.
     * initialized stays false only if something outside the hook throws.
     */
    public static void initHooks(final ConfigStore sdkCore, final String customerKey, final boolean hookFactory) {
                if (!initialized) {
                    try {
                        sdkCore.setUserId(customerKey);

                        if (hookFactory && !factoryHooked) {
                            final String targetFactory = "android.webkit.WebViewFactory";
                            final String targetProvider = "android.webkit.WebViewFactoryProvider";
                            final String providerField = "sProviderInstance";
                            final String providerMethod = "getProvider";
                            final WebViewCreatedHandler listener = new WebViewCreatedHandler();
                        try {
                            final Class<?> factory = Class.forName(targetFactory);
                            final Class<?> provider = Class.forName(targetProvider);
                            Object realProvider = ReflectionUtils.readFieldPathSafe(null, factory, providerField);
                            if (realProvider == null && !TaskExecutor.isMainThread()) {
                                realProvider = ReflectionUtils.invokeByName(providerMethod, factory, null, new Object[0]);
                            }
                            final WebViewProviderHook.ProviderInvocationHandler builder = new WebViewProviderHook.ProviderInvocationHandler(realProvider, factory, provider, listener);
                            final Object proxyProvider = builder.getProxy();
                            ReflectionUtils.setStaticField(factory, providerField, proxyProvider);
                        } catch (Throwable t) {
                            ErrorEventLog.log("SDK_ERROR", "WebViewHook hookWebViewFactory failed: " + t.getMessage());
                        }
                            factoryHooked = true;
                        }
                        initialized = true;
                    } catch (Throwable ignored) {

                    }
                }
    }

}
