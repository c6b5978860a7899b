/*
 * Connects Flutter engines to the native SDK. It finds the SDK's Flutter plugin on each
 * FlutterView's engine, answers method-channel calls from Dart, and pushes configuration, asset
 * caches and session cookies back into Dart by reflection. attachView registers a PluginHandle per
 * view and flags it as waiting for configuration; the ON_VIEW_STATES_CREATED lifecycle event or an
 * initializeWithSubscription call then sends it. A per-plugin init hash detects a Dart restart,
 * which resets the handles' sent flags, reports the page again and re-provides cookies instead of
 * starting the SDK again.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.lanvotro.instrument.LanvoTro;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

import unnamed.CriticalErrorLogger;

/**
 * @exclude
 */
public final class FlutterBridge {
    private final ConfigStore featureFlags;
    private final ConfigStore sessionConfig;
    private final PageTracker pageTracker;
    private final UserState sessionInfo;
    private final CriticalErrorReporter errorTracker;
    /**
     * Each attached FlutterView maps to the handle for its engine's plugin; weak keys let the
     * entry go once the view is collected.
     */
    private final WeakHashMap<FlutterView, PluginHandle> viewPlugins = new WeakHashMap<>();
    private final ValueProvider<ImageTranslator> cacheProvider;
    /**
     * Last init hash seen per plugin, keyed by the plugin object's hashCode; compared on the next
     * initialize call to spot a restart.
     */
    private final HashMap<Integer, Integer> sessionHashes = new HashMap<>();
    /**
     * Static and shared by all instances; set when a non-blank wrapper version is known while
     * featureFlags reports disabled.
     */
    public static boolean started = false;
    /**
     * Version string sent by the Dart side in the initialize options; empty until then.
     */
    public static String wrapperVersion = "";

    /**
     * Created on the first initialize call and registered with LanvoTro; nulled on SDK stop so the
     * next initialize call registers a new one.
     */
    private BridgeCookieListener sessionCookieListener;

    public FlutterBridge(ConfigStore featureFlags, ConfigStore sessionConfig, EventHub eventHub, PageTracker pageTracker, UserState sessionInfo, CriticalErrorReporter errorTracker, ValueProvider cacheProvider) {
        this.featureFlags = featureFlags;
        this.sessionConfig = sessionConfig;
        this.pageTracker = pageTracker;
        this.sessionInfo = sessionInfo;
        this.errorTracker = errorTracker;
        this.cacheProvider = cacheProvider;
        eventHub.addListener(this::onLifecycleEvent);
    }

    /**
     * Marks every handle so its next sendConfiguration resends configuration and caches, reports
     * the current page again, and pushes the session id and replay link again unless
     * StringUtils.hasBlank rejects them.
     */
    private void restartSession() {
        for (Map.Entry<FlutterView, PluginHandle> entry : viewPlugins.entrySet()) {
            PluginHandle plugin = entry.getValue();
            if (plugin != null) {
                plugin.clearConfigSent();
            }
        }
        LanvoTro.sendPage();
        if (!StringUtils.hasBlank(sessionInfo.getSessionId(), sessionInfo.getReplayLink())) {
            this.provideSessionCookies(sessionInfo.getSessionId(), sessionInfo.getReplayLink());
        }
    }

    /**
     * When view states are created, each handle that attachView flagged gets sendConfiguration,
     * which also clears the flag. SDK stop events drop the cookie listener reference; other events
     * are ignored.
     */
    private void onLifecycleEvent(EventHub.Event eventName) {
        if (eventName == EventHub.Event.ON_VIEW_STATES_CREATED) {
            try {
                for (Map.Entry<FlutterView, PluginHandle> entry : viewPlugins.entrySet()) {
                    PluginHandle plugin = entry.getValue();
                    if (plugin.isPageRequested()) {
                        plugin.sendConfiguration(entry.getKey());
                    }
                }
            } catch (Throwable ignored) {
            }
            return;
        }

        if (eventName == EventHub.Event.SDK_STOP || eventName == EventHub.Event.SDK_STOP_INTERNAL) {
            this.sessionCookieListener = null;
            return;
        }
    }


    /**
     * Looks up the plugin by class name through Class.forName; if that class is absent, the
     * exception is swallowed and nothing is registered.
     */
    @SuppressLint("VisibleForTests")
    public void attachView(FlutterView view) {
        try {
            FlutterEngine engine = view.getAttachedFlutterEngine();
            PluginHandle plugin = viewPlugins.get(view);
            // Skips creation when no engine is attached yet or the view already has a handle.
            if (engine != null && plugin == null) {
                FlutterPlugin myPlugin = engine.getPlugins().get(Class.forName("com.lanvotro.instrument.flutter.LanvoTroPlugin"));
                if (myPlugin != null) {
                    plugin = new PluginHandle(sessionConfig, myPlugin, errorTracker, cacheProvider);
                    viewPlugins.put(view, plugin);
                }
            }

            // An existing handle is flagged again too, so a later ON_VIEW_STATES_CREATED event
            // runs sendConfiguration for it again.
            if (plugin != null) {
                plugin.markPageRequested();
            }

        } catch (Throwable ignored) {
        }
    }

    /**
     * Dispatches a Dart method-channel call. Arguments arrive as Object and are checked with
     * instanceof, so objects of the wrong type are ignored; any throwable is swallowed. Only the
     * encrypt action answers through result.
     */
    public void handleMethodCall(Object c, Object r, Object pluginRef, Activity thisActivity) {
        try {
            if (c instanceof MethodCall && r instanceof MethodChannel.Result) {
                MethodCall call = (MethodCall) c;
                MethodChannel.Result result = (MethodChannel.Result) r;
                switch (call.method) {
                    // Starts the SDK from the Dart options or, when the init hash changed,
                    // restarts the session instead of starting again.
                    case "initializeWithSubscription": {
                        String subscriptionId = call.argument("subscription");
                        String appKey = call.argument("uid");
                        Map options = call.argument("options");
                        // The plugin is identified by its hashCode; 0 means no hash was recorded
                        // for it yet.
                        int pluginId = pluginRef.hashCode();
                        Integer initHash = sessionHashes.get(pluginId);
                        int initialHash = initHash != null ? initHash.intValue() : 0;
                        int newHash = 0;
                        String pageName = null;

                        if (subscriptionId != null && appKey != null) {
                            LanvoTro.Builder builder = LanvoTro.initialize(subscriptionId, appKey, thisActivity);
                            if (options != null) {
                                Object testMode = options.get("testModeEnabled");
                                Object disableCrashReporting = options.get("disableCrashReporting");
                                Object hash = options.get("hash");
                                Object version = options.get("version");
                                Object page = options.get("page");
                                Object defaultErrorLogger = options.get("setDefaultCriticalErrorListener");
                                Object webviewCapture = options.get("webviewCapture");
                                Object browserName = options.get("browserName");
                                if (defaultErrorLogger instanceof Boolean && (Boolean) defaultErrorLogger) {
                                    LanvoTro.setCriticalErrorListener(new CriticalErrorLogger());
                                }
                                if (testMode instanceof Boolean && (Boolean) testMode) {
                                    builder.enableTestMode();
                                }
                                if (disableCrashReporting instanceof Boolean && (Boolean) disableCrashReporting) {
                                    builder.disableCrashReporting();
                                }
                                // newHash becomes a flag: 1 when a different nonzero hash was
                                // recorded before, else 0. Example: stored 42 and incoming 42 give
                                // 0, so start runs; stored 42 and incoming 77 give 1, so start is
                                // skipped and restartSession runs. A first call, with 0 stored,
                                // gives 0. The incoming hash is stored in every case.
                                if (hash instanceof Integer) {
                                    newHash = (Integer) hash;
                                    sessionHashes.put(pluginId, newHash);
                                    if (initialHash != 0 && initialHash != newHash) {
                                        newHash = 1;
                                    } else {
                                        newHash = 0;
                                    }
                                }
                                if (version instanceof String) {
                                    wrapperVersion = (String) version;
                                }
                                if (webviewCapture instanceof Boolean && (Boolean) webviewCapture) {
                                    LanvoTro.initializeWebViewCapture(subscriptionId);
                                }
                                if(browserName instanceof String && !((String) browserName).isEmpty()) {
                                    builder.withBrowserName((String) browserName);
                                }
                                if (page instanceof String) {
                                    pageName = page.toString();
                                }
                            }

                            if (!featureFlags.isEnabled() && !StringUtils.isBlank(wrapperVersion)) {
                                started = true;
                            }
                            if (newHash == 0) {
                                builder.start();
                            }
                        }
                        // newHash can be 1 only when both ids and a hash option were given, so
                        // restart and start never both run.
                        if (newHash != 0) {
                            restartSession();
                        }
                        // The page name comes only from the options; without it the tracker's
                        // current name is left alone.
                        if (pageName != null) {
                            pageTracker.setPageName(pageName);
                        }
                        // Sends configuration to the first handle for this plugin that has not yet
                        // seen Dart report initialized; handles already initialized are skipped
                        // here.
                        try {
                            for (Map.Entry<FlutterView, PluginHandle> entry : viewPlugins.entrySet()) {
                                PluginHandle plugin = entry.getValue();
                                // The pluginRef argument is compared by identity with the plugin
                                // the handle holds weakly.
                                if (plugin != null && !plugin.initialized && plugin.pluginRef.get() == pluginRef) {
                                    plugin.sendConfiguration(entry.getKey());
                                    break;
                                }
                            }
                        } catch (Throwable ignored) {
                        }

                        if (sessionCookieListener == null) {
                            sessionCookieListener = new BridgeCookieListener(this);
                            LanvoTro.addSessionCookieOnChangeListener(sessionCookieListener);
                        }
                        break;
                    }

                    // Forwards a network request record. Numeric arguments are read as Number
                    // because the Flutter codec sends Integer or Long depending on size; missing
                    // numbers default to 0 and other missing fields stay null.
                    case "logRequest": {
                        String url = (String) call.argument("url");
                        String requestMethod = (String) call.argument("method");
                        Number response = (Number) call.argument("responseTime");
                        long responseTime = response != null ? response.longValue() : 0;
                        Number send = (Number) call.argument("sendRequestTime");
                        long sendReqTime = send != null ? send.longValue() : 0;
                        Number s = (Number) call.argument("status");
                        int statusCode = s != null ? s.intValue() : 0;
                        String requestBody = (String) call.argument("requestBody");
                        String responseBody = (String) call.argument("responseBody");
                        Map requestHeaders = (Map) call.argument("requestHeaders");
                        Map responseHeaders = (Map) call.argument("responseHeaders");
                        LanvoTro.logRequest(url, requestMethod, responseTime, sendReqTime, statusCode, requestBody, responseBody, requestHeaders, responseHeaders);
                        break;
                    }
                    // The action map carries a string key k and a non-null value v. Each
                    // recognised key is checked in turn and ends with break, which leaves this
                    // switch case. A key whose value has the wrong shape falls through the later
                    // checks and does nothing.
                    case "sendBridgeAction": {
                        Map actionMap = (Map) call.argument("actionMap");
                        if (actionMap != null) {
                            Object k = actionMap.get("k");
                            Object v = actionMap.get("v");
                            if (k instanceof String && v != null) {
                                String key = (String) k;
                                // Replay entries are queued only while featureFlags is enabled,
                                // and null entries are skipped; a replay list ends the action even
                                // when nothing is queued.
                                if (key.equals("replay") && v instanceof List) {
                                    List<HashMap> list = (List<HashMap>) v;
                                    for (HashMap replayEntry : list) {
                                        if (featureFlags.isEnabled() && replayEntry != null) {
                                            JsonPayload payload = new JsonPayload(replayEntry);
                                            ConfigStore.getInstance().getSdkConfig().addReplayEvent(payload);
                                        }
                                    }
                                    break;
                                }

                                // Base64 image and font assets go into the ImageTranslator from
                                // cacheProvider, the same provider the handles read their image
                                // and font caches from; blank strings are dropped.
                                if (key.equals("image") && v instanceof String) {
                                    String imageBase64 = (String) v;
                                    if (!StringUtils.isBlank(imageBase64)) {
                                        cacheProvider.get().addImage(imageBase64);
                                        break;
                                    }
                                    break;
                                }
                                if (key.equals("font") && v instanceof String) {
                                    String fontBase64 = (String) v;
                                    if (!StringUtils.isBlank(fontBase64)) {
                                        cacheProvider.get().addFont(fontBase64);
                                        break;
                                    }
                                }
                                // Out-of-band message: the inner k is the message id and the inner
                                // v its data map; it is queued only while featureFlags is enabled.
                                if (key.equals("oobArray") && v instanceof HashMap) {
                                    HashMap oobEntry = (HashMap) v;
                                    Object messageId = oobEntry.get("k");
                                    Object messageArray = oobEntry.get("v");
                                    if (featureFlags.isEnabled() && messageId instanceof String && messageArray instanceof HashMap) {
                                        JsonPayload payload = new JsonPayload((HashMap) messageArray);
                                        ConfigStore.getInstance().getSdkConfig().addOobEvent((String) messageId, payload);
                                        break;
                                    }
                                }
                                // Runs the same restartSession as a changed init hash; v is not
                                // inspected.
                                if (key.equals("hot-restart")) {
                                    restartSession();
                                    break;
                                }
                                // The only action that answers Dart: the encrypted text goes back
                                // through result.
                                if (key.equals("encrypt") && v instanceof String) {
                                    String textToEncrypt = (String) v;
                                    result.success(CryptoHelper.encryptText(textToEncrypt));
                                    break;
                                }
                                // Reports a new page under the name in v; a blank name is skipped
                                // but still ends the action.
                                if (key.equals("newPage") && v instanceof HashMap) {
                                    HashMap pageInfo = (HashMap) v;
                                    String pageName = (String) pageInfo.get("name");
                                    if (!StringUtils.isBlank(pageName)) {
                                        LanvoTro.sendNewPageNamed(pageName);
                                    }
                                    break;
                                }

                                // Custom event: id is the numeric type, v the name, f the flags
                                // and j an optional JSON string. A missing or non-Integer id or f,
                                // or bad JSON, throws, and the event is dropped.
                                if (key.equals("sendEvent") && v instanceof HashMap) {
                                    HashMap eventInfo = (HashMap) v;
                                    Object type = eventInfo.get("id");
                                    Object eventName = eventInfo.get("v");
                                    Object flags = eventInfo.get("f");
                                    Object eventModel = eventInfo.get("j");
                                    try {
                                        EventParam flagHolder = new EventParam((int) flags);
                                        JSONObject model = null;
                                        if (eventModel != null) {
                                            model = new JSONObject((String) eventModel);
                                        }
                                        EventReporter.capture((int) type, (String) eventName, model, flagHolder);
                                        break;
                                    } catch (Exception ignore) {
                                        break;
                                    }
                                }

                                // Scroll distance is recorded with a second argument of 0; a
                                // non-Integer value is ignored.
                                if (key.equals("scrollMiles") && v instanceof HashMap) {
                                    HashMap scrollInfo = (HashMap) v;
                                    Object scrollMiles = scrollInfo.get("scrollMiles");
                                    if (scrollMiles instanceof Integer) {
                                        GestureSampling.record((int) scrollMiles, 0);
                                        break;
                                    }
                                }

                                // The typed character count goes through the one-argument form of
                                // record.
                                if (key.equals("charsTyped") && v instanceof HashMap) {
                                    HashMap typingInfo = (HashMap) v;
                                    Object count = typingInfo.get("charsTyped");
                                    if (count instanceof Integer) {
                                        GestureSampling.record((int) count);
                                        break;
                                    }
                                }
                                // Lets Dart resume, pause or stop the SDK; other status strings do
                                // nothing.
                                if (key.equals("sdk_status") && v instanceof HashMap) {
                                    HashMap statusInfo = (HashMap) v;
                                    String action = (String) statusInfo.get("status");
                                    if (action != null) {
                                        switch (action) {
                                            case "resume":
                                                LanvoTro.resume();
                                                break;
                                            case "pause":
                                                LanvoTro.pause();
                                                break;
                                            case "stop":
                                                LanvoTro.stop();
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Pushes cookies to every handle, including those whose Dart side has not reported
     * initialized; invokeDartFunction swallows failures, so one handle cannot stop the loop.
     */
    public void provideSessionCookies(String sessionId, String replayUrl) {
        for (PluginHandle plugin : viewPlugins.values()) {
            plugin.sendSessionCookies(sessionId, replayUrl);
        }
    }

    /**
     * Per-view wrapper around the SDK's Flutter plugin that calls into Dart through the plugin's
     * triggerDartFunction and isInitialized methods, found by reflection. It tracks whether Dart
     * is initialized, whether configuration was already sent and whether a send is pending.
     */
    public static final class PluginHandle {

        /**
         * Becomes true once isInitialized returns Boolean.TRUE and is never reset; FlutterBridge
         * reads it to pick handles still waiting for Dart.
         */
        boolean initialized;
        /**
         * Held weakly so the handle does not keep the plugin alive; get() may return null after
         * collection.
         */
        private final WeakReference<FlutterPlugin> pluginRef;
        private final ValueProvider<ImageTranslator> cacheSource;
        private final ConfigStore settings;
        /**
         * Looked up once in the constructor and left null if the lookup fails; invokeDartFunction
         * then does nothing, since its exception is swallowed.
         */
        private Method triggerMethod;
        private Method isInitMethod;
        /**
         * True after configuration and caches were sent; clearConfigSent resets it on a session
         * restart so they are sent again.
         */
        private boolean configSent;
        /**
         * Set by attachView and cleared at the start of sendConfiguration.
         */
        private boolean pageRequested;

        /**
         * getDeclaredMethod finds only methods declared on the plugin's own class, not inherited
         * ones; a failure is reported as FLUTTER_SERVICE_EXCEPTION and leaves the handle without
         * methods.
         */
        public PluginHandle(ConfigStore settings, FlutterPlugin plugin, CriticalErrorReporter reporter, ValueProvider cacheSource) {
            this.pluginRef = new WeakReference<>(plugin);
            this.cacheSource = cacheSource;
            this.settings = settings;

            try {
                Class clazz = plugin.getClass();
                triggerMethod = clazz.getDeclaredMethod("triggerDartFunction", String.class, Object.class, MethodChannel.Result.class);
                isInitMethod = clazz.getDeclaredMethod("isInitialized");
            } catch (Throwable t) {
                reporter.reportInternalError(ErrorCode.FLUTTER_SERVICE_EXCEPTION);
            }
        }

        /**
         * Calls the named Dart function with an argument and an optional result listener;
         * failures, including a null method or a collected plugin, are swallowed.
         */
        private void invokeDartFunction(String method, Object argument, MethodChannel.Result listener) {
            try {
                triggerMethod.invoke(pluginRef.get(), method, argument, listener);
            } catch (Throwable ignored) {
            }
        }

        public void clearConfigSent() {
            this.configSent = false;
        }

        public void markPageRequested() {
            this.pageRequested = true;
        }

        public boolean isPageRequested() {
            return this.pageRequested;
        }

        /**
         * Dart receives a two-element list: the session id, then the replay URL.
         */
        public void sendSessionCookies(String sessionId, String replayUrl) {
            List<String> cookieInfo = new ArrayList<>();
            cookieInfo.add(sessionId);
            cookieInfo.add(replayUrl);
            this.invokeDartFunction("provideSessionCookies", cookieInfo, null);
        }

        /**
         * Checks Dart initialization on demand. Then, once per session, it sends configuration and
         * the non-empty image and font caches, and on every call that passes its checks it asks
         * Dart for the page HTML. Exceptions from the isInitialized call reach the caller.
         */
        public void sendConfiguration(FlutterView flutterView) throws InvocationTargetException, IllegalAccessException {
            this.pageRequested = false;
            FlutterPlugin plugin = pluginRef.get();

            // isInitialized is asked only until it first returns true; after that the stored flag
            // is used.
            if (plugin != null && !initialized) {
                Object initResult = isInitMethod.invoke(plugin);
                initialized = (initResult instanceof Boolean) && Boolean.TRUE.equals(initResult);
            }

            // Needs Dart initialized, the plugin still alive and both reflected methods present;
            // otherwise nothing is sent and the pending flag stays cleared.
            if (this.initialized && pluginRef.get() != null && triggerMethod != null && isInitMethod != null) {
                try {
                    // The flag is set before sending, so a send that fails part way still counts
                    // as done until the next clearConfigSent.
                    if (!configSent) {
                        configSent = true;
                        SdkConfig config = settings.getConfig2();
                        if (config != null) {
                            this.invokeDartFunction("provideConfiguration", config.toString(), null);
                        }
                        JSONObject imageCache = cacheSource.get().getImageCache();
                        if (imageCache != null && imageCache.length() > 0) {
                            this.invokeDartFunction("provideImageCache", imageCache.toString(), null);
                        }
                        JSONObject fontCache = cacheSource.get().getFontCache();
                        if (fontCache != null && fontCache.length() > 0) {
                            this.invokeDartFunction("provideFontCache", fontCache.toString(), null);
                        }
                    }

                    // Callback for getHtmlForPage; error and notImplemented replies are ignored.
                    MethodChannel.Result htmlCallback = new MethodChannel.Result() {
                        @Override
                        public void success(Object o) {
                            if (o instanceof String && !((String) o).isEmpty()) {
                                flutterView.getChildAt(0);
                            }
                        }

                        @Override
                        public void error(String s, String s1, Object o) {
                        }

                        @Override
                        public void notImplemented() {
                        }
                    };
                    // Requested on every call that passes the checks above, unlike the
                    // once-per-session configuration.
                    this.invokeDartFunction("getHtmlForPage", null, htmlCallback);
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
