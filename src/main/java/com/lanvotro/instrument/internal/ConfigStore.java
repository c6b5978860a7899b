/*
 * Holds the SDK's components in one shared object, returned by getInstance, and builds each of
 * them on first request with double-checked locking on this instance, wiring it to the others it
 * needs and often passing itself in. initialize builds the Config and the SdkSession from the
 * builder once. start then loads an SdkConfig for a key and hands it to a fixed list of listeners.
 * Several getters dereference sdk without a check, so they need initialize to have run, while
 * isEnabled, getConfig2 and getCaptureRules accept a missing session. shutdown ends and drops the
 * session but keeps the built components, only refreshing them.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;
import android.view.View;

import com.lanvotro.instrument.CriticalErrorListener;
import com.lanvotro.instrument.LanvoTro;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as this into many components, which may use it under any of the interfaces it implements.
 */
public class ConfigStore implements ComponentAccess, ConfigHolder, ConfigProvider, HasConfig, Enablable {
    /**
     * Created on the first getInstance call and never cleared, not even by shutdown.
     */
    private static ConfigStore instance;
    /**
     * Set by the first beginSession call only; later calls keep this loader and ignore their
     * arguments.
     */
    private volatile RemoteConfigLoader startConfig;
    /**
     * Null until initialize and again after shutdown; volatile so the unlocked null checks here
     * see a session published inside the lock.
     */
    private volatile SdkSession sdk;
    /**
     * Filled from the builder by the first initialize that finds it null, so components built
     * before that receive a null context.
     */
    private Context context;
    /**
     * Created with the store and handed by reference to many components and to IngestUrls;
     * initialize seeds it from the config's initial state.
     */
    private final UserState eventLog = new UserState();
    private RequestTracker appState;
    private ConnectivityMonitor connectivity;
    private PasswordRegistry deviceStore;
    private ImageTranslator eventStore;
    private TextExtractor ids;
    private VersionInfo stateMachine;
    private OfflineQueue reporter;

    private BufferState buffer;
    private DataStoreManager counters;
    private SurveyScheduler deviceInfo;
    private UserMetricsStorage storage;
    private TransformFactory encoder;


    private EventRouter eventRouter;
    private VectorPainterRenderer timer;
    private PainterBitmapResolver sessionManager;

    private PageTracker eventSink;
    private MessageFactory userId;

    private QuizAnswerItem exceptionHandler;

    private CacheManager viewCapture;
    private EventSink eventSink2;
    /**
     * One ScreenConfig shared by the event recorder, the pipeline and the events processor; both
     * getMetricsQueueForUpload and getMetricsQueueForSync return this same instance.
     */
    private volatile ScreenConfig metricsQueue;

    private ConfigRuleMatcher fileLogger;
    private CrashHandler gestureListener;

    private SystemClock2 headerFactory;

    private LoginViewModel consentChecker;
    private ComposeHitTester listener;

    private StyleResolver recorder;
    private ScrollTracker handlers;
    private TapFilter scheduler;
    private ComposeViewTracker clock;
    private CaptureDecider responseBuffer;
    private CriticalErrorReporter lifecycle;

    private ViewHitTester gestureTracker;
    private EventModel messageHandler;
    private OfflinePolicy appBackgrounder;
    private ClickEventHandler touchTracker;
    private EventHub viewTracker;

    /**
     * Stays null until setErrorListener is called, so getErrorListener callers must handle null.
     */
    private CriticalErrorListener errorListener;
    /**
     * Built only by initEventRecorder once an SdkConfig exists; until then getEventRecorder
     * returns null and the touch, tap and factory builders receive null.
     */
    private InputBlocker eventRecorder2;

    private CrashReportUploader networkClient;

    /**
     * Built once under the store's lock; its file storage comes from getFileStorage and is null if
     * this runs before a context is set.
     */
    private CrashReportUploader getCrashUploader() {
        if (networkClient == null) {
            synchronized (this) {
                if (networkClient == null) {
                    networkClient = new CrashReportUploader(getFileStorage(), eventLog, getDeviceInfo());
                }
            }
        }
        return networkClient;
    }

    private ContextFileStorage prefs;

    /**
     * Unlike the other lazy getters, stays unset while context is null, so a call before
     * initialize returns null and a later call tries again.
     */
    private ContextFileStorage getFileStorage() {
        if (prefs == null) {
            synchronized (this) {
                if (prefs == null && context != null) {
                    prefs = new ContextFileStorage(context);
                }
            }
        }
        return prefs;
    }




    /**
     * One matcher shared by getResponseBuffer and by start, which passes it to loadConfig, so both
     * act on the same rules.
     */
    private ConfigRuleMatcher getConfigRuleMatcher() {
        if (fileLogger == null) {
            synchronized (this) {
                if (fileLogger == null) {
                    fileLogger = new ConfigRuleMatcher(getAppDeviceInfo());
                }
            }
        }
        return fileLogger;
    }


    /**
     * The same queue is given to EventModel and notified by start, so both work on one instance.
     */
    private OfflineQueue getOfflineQueue() {
        if (reporter == null) {
            synchronized (this) {
                if (reporter == null) {
                    reporter = new OfflineQueue(getEventSink(), getAppDeviceInfo(), eventLog, context, getDeviceInfo());
                }
            }
        }
        return reporter;
    }


    private VectorPainterRenderer getViewSnapshotter() {
        if (timer == null) {
            synchronized (this) {
                if (timer == null) {
                    timer = new VectorPainterRenderer();
                }
            }
        }
        return timer;
    }

    /**
     * Captures eventRecorder2 when first built; if that happens before initEventRecorder, this
     * cached recorder keeps a null input blocker.
     */
    private ViewHitTester getComposeTapRecorder() {
        if (gestureTracker == null) {
            synchronized (this) {
                if (gestureTracker == null) {
                    gestureTracker = new ViewHitTester(this, eventRecorder2, this.getScheduler(), this.getComposeHitTester());
                }
            }
        }
        return gestureTracker;
    }

    private ComposeHitTester getComposeHitTester() {
        if (listener == null) {
            synchronized (this) {
                if (listener == null) {
                    listener = new ComposeHitTester(this);
                }
            }
        }
        return listener;
    }

    /**
     * Cached scroll tracker of event type "scroll", sharing the page tracker and the EmptyHolder2
     * with the rest of the store; its DelayedTask runs on TaskExecutor's handler.
     */
    private ScrollTracker getScrollTracker() {
        if (handlers == null) {
            synchronized (this) {
                if (handlers == null) {
                    handlers = new ScrollTracker("scroll", getEventSink(), getDispatcher(), new DelayedTask(TaskExecutor.getHandler(), 500));
                }
            }
        }
        return handlers;
    }

    private ComposeViewUtils observer;

    private ComposeViewUtils getComposeViewUtils() {
        if (observer == null) {
            synchronized (this) {
                if (observer == null) {
                    observer = new ComposeViewUtils();
                }
            }
        }
        return observer;
    }

    private TextExtractor getTextExtractor() {
        if (ids == null) {
            synchronized (this) {
                if (ids == null) {
                    ids = new TextExtractor();
                }
            }
        }
        return ids;
    }



    private EmptyHolder2 dispatcher;
    private ScreenConfig getScreenConfig() {
        if (metricsQueue == null) {
            synchronized (this) {
                if (metricsQueue == null) {
                    metricsQueue = new ScreenConfig();
                }
            }
        }
        return metricsQueue;
    }



    private FlutterBridge sessionEvents;
    private AppDeviceInfo sender2;
    /**
     * Passes this for two collaborator roles and a method reference to getEventStore, so the
     * ImageTranslator is fetched by the bridge when it asks rather than built here.
     */
    public final FlutterBridge getSessionEvents() {
        if (sessionEvents == null) {
            synchronized (this) {
                if (sessionEvents == null) {
                    // Calling other lazy getters while holding this lock works because Java
                    // monitors are reentrant for the same thread.
                    EventHub view = getViewTracker();
                    PageTracker pageTracker = getEventSink();
                    UserState eventLog = getEventLog2();
                    CriticalErrorReporter lifecycle = getLifecycle();
                    ValueProvider<ImageTranslator> eventStoreProvider = this::getEventStore;
                    sessionEvents = new FlutterBridge(this, this, view, pageTracker, eventLog, lifecycle, eventStoreProvider);
                }
            }
        }
        return sessionEvents;
    }

    private ViewMaskingRules startupStarter;
    public final ViewMaskingRules getStartupStarter() {
        if (startupStarter == null) {
            synchronized (this) {
                if (startupStarter == null) {
                    startupStarter = new ViewMaskingRules(this, getEventSink());
                }
            }
        }
        return startupStarter;
    }

    public final DataStoreManager getCounters() {
        if (counters == null) {
            synchronized (this) {
                if (counters == null) {
                    counters = new DataStoreManager();
                }
            }
        }
        return counters;
    }

    public final QuizAnswerItem getExceptionHandler() {
        if (exceptionHandler == null) {
            synchronized (this) {
                if (exceptionHandler == null) {
                    exceptionHandler = new QuizAnswerItem(this);
                }
            }
        }
        return exceptionHandler;
    }

    /**
     * Null until attachView runs for the first time.
     */
    @Override
    public final CacheManager getSettings() {
        return viewCapture;
    }

    /**
     * True only after attachView created the CacheManager and its enabled flag is set; false
     * before any view is attached.
     */
    @Override
    public final boolean isEnabled2() {
        return viewCapture != null && viewCapture.enabled;
    }

    public final PasswordRegistry getDeviceStore() {
        if (deviceStore == null) {
            synchronized (this) {
                if (deviceStore == null) {
                    deviceStore = new PasswordRegistry();
                }
            }
        }
        return deviceStore;
    }


    public final RequestTracker getAppState() {
        if (appState == null) {
            synchronized (this) {
                if (appState == null) {
                    appState = new RequestTracker();
                }
            }
        }
        return appState;
    }

    public final ConnectivityMonitor getConnectivity() {
        if (connectivity == null) {
            synchronized (this) {
                if (connectivity == null) {
                    connectivity = new ConnectivityMonitor();
                }
            }
        }
        return connectivity;
    }

    public final EventRouter getEventRouter() {
        if (eventRouter == null) {
            synchronized (this) {
                if (eventRouter == null) {
                    eventRouter = new EventRouter(this);
                }
            }
        }
        return eventRouter;
    }


    public final OfflinePolicy getAppBackgrounder() {
        if (appBackgrounder == null) {
            synchronized (this) {
                if (appBackgrounder == null) {
                    appBackgrounder = new OfflinePolicy(this);
                }
            }
        }
        return appBackgrounder;
    }

    public final UserMetricsStorage getStorage() {
        if (storage == null) {
            synchronized (this) {
                if (storage == null) {
                    storage = new UserMetricsStorage();
                }
            }
        }
        return storage;
    }

    /**
     * Reports whether getStorage has already run, without creating the storage.
     */
    public final boolean hasStorage() {
        return storage != null;
    }

    private PublicApi hooks;

    public final PublicApi getHooks() {
        if (hooks == null) {
            synchronized (this) {
                if (hooks == null) {
                    hooks = new PublicApi(this);
                }
            }
        }
        return hooks;
    }

    public final EmptyHolder2 getDispatcher() {
        if (dispatcher == null) {
            synchronized (this) {
                if (dispatcher == null) {
                    dispatcher = new EmptyHolder2();
                }
            }
        }
        return dispatcher;
    }

    /**
     * Dereferences sdk unchecked, so initialize must come first; the StyleResolver keeps the
     * SdkConfig present at its first call, which is null before start.
     */
    public final StyleResolver getRecorder() {
        if (recorder == null) {
            synchronized (this) {
                if (recorder == null) {
                    recorder = new StyleResolver(sdk.getSdkConfig());
                }
            }
        }
        return recorder;
    }


    public final UserState getEventLog2() {
        return eventLog;
    }

    /**
     * Generated once when this instance is constructed and kept for its lifetime; shutdown does
     * not renew it.
     */
    private final String sessionKey = StringUtils.generateUuid();

    /**
     * Needs eventLog to exist already: field initializers run in declaration order, and eventLog
     * is declared above this one.
     */
    private final IngestUrls ingestUrls = new IngestUrls(eventLog);

    /**
     * Building this also builds and caches the view snapshotter, event store, masking rules and
     * SurveyScheduler if they are not there yet.
     */
    public final PainterBitmapResolver getSessionManager() {
        if (sessionManager == null) {
            synchronized (this) {
                if (sessionManager == null) {
                    sessionManager = new PainterBitmapResolver(getViewSnapshotter(), getEventStore(), getStartupStarter(), getDeviceInfo());
                }
            }
        }
        return sessionManager;
    }

    public final InputBlocker getEventRecorder() {
        return eventRecorder2;
    }
    /**
     * Repeated calls do nothing once the recorder exists; a call before start leaves it null, so
     * it has to be called again after the SdkConfig is loaded.
     */
    public final void initEventRecorder() {
        if (this.eventRecorder2 == null) {
            synchronized (this) {
                // only once the SDK config has been loaded
                if (this.eventRecorder2 == null && this.sdk != null && this.sdk.hasSdkConfig()) {
                    this.eventRecorder2 = new InputBlocker(this.getConnectivity(),
                            this.getCounters(),
                            this.getEventSink(),
                            this.getConsentChecker(),
                            this,
                            this,
                            this.getEventStore(),
                            this.getScreenConfig(),
                            this.getDeviceInfo());
                }
            }
        }
    }

    /**
     * Caches whatever eventRecorder2 held at its first call, so calling this before
     * initEventRecorder leaves the tracker with a null recorder for good.
     */
    public final ClickEventHandler getTouchTracker() {
        if (touchTracker == null) {
            synchronized (this) {
                if (touchTracker == null) {
                    PageTracker pageTracker = this.getEventSink();
                    EventModel messageHandler = this.getMessageHandler();
                    InputBlocker eventRecorder = this.eventRecorder2;
                    touchTracker = new ClickEventHandler(pageTracker, this, this, messageHandler, eventRecorder, this);
                }
            }
        }
        return touchTracker;
    }
    /**
     * Returns a new TouchTargetFactory on every call, though the tap recorder and hit tester it
     * wraps are the cached shared ones.
     */
    public final TouchTargetFactory createEventSink() {
        return new TouchTargetFactory(getComposeTapRecorder(), getComposeHitTester(), eventRecorder2, this);
    }

    public final TapFilter getScheduler() {
        if (scheduler == null) {
            synchronized (this) {
                if (scheduler == null) {
                    scheduler = new TapFilter();
                }
            }
        }
        return scheduler;
    }



    /**
     * Null until setUserId is first called.
     */
    public final MessageFactory getUserId() {
        return userId;
    }

    private ScreenRecorder sessionController;

    /**
     * Building the controller also creates the scroll tracker, Compose view tracker, view
     * utilities, network state sink and view tracker as needed.
     */
    public final ScreenRecorder getSessionController() {
        if (sessionController == null) {
            synchronized (this) {
                if (sessionController == null) {
                    ScrollTracker scroll = getScrollTracker();
                    ComposeViewTracker clock = getClock();
                    ComposeViewUtils view = getComposeViewUtils();
                    EventSink networkState = getNetworkState();
                    EventHub view2 = getViewTracker();
                    sessionController = new ScreenRecorder(scroll, clock, view, this, networkState, view2);
                }
            }
        }
        return sessionController;
    }

    /**
     * Shares the SurveyScheduler from getDeviceInfo with the queue, processor and survey
     * components that also take it.
     */
    public final EventSink getNetworkState() {
        if (eventSink2 == null) {
            synchronized (this) {
                if (eventSink2 == null) {
                    eventSink2 = new EventSink(getDeviceInfo());
                }
            }
        }
        return eventSink2;
    }

    public final ComposeViewTracker getClock() {
        if (clock == null) {
            synchronized (this) {
                if (clock == null) {
                    clock = new ComposeViewTracker();
                }
            }
        }
        return clock;
    }

    public final CriticalErrorReporter getLifecycle() {
        if (lifecycle == null) {
            synchronized (this) {
                if (lifecycle == null) {
                    lifecycle = new CriticalErrorReporter(this);
                }
            }
        }
        return lifecycle;
    }

    public final SurveyScheduler getDeviceInfo() {
        if (deviceInfo == null) {
            synchronized (this) {
                if (deviceInfo == null) {
                    deviceInfo = new SurveyScheduler();
                }
            }
        }
        return deviceInfo;
    }



    /**
     * Needs sdk set; the session caches both the SurveyResolver and the ZoneTracker on their first
     * call, so the arguments built here only matter that first time.
     */
    @Override
    public final ZoneTracker getEventPipeline() {
        return this.sdk.getEventPipeline(this.sdk.getSessionStore(getEventSink(), getTextExtractor()), getDeviceInfo(), getHeaderFactory(), getScreenConfig());
    }

    public final SystemClock2 getHeaderFactory() {
        if (headerFactory == null) {
            synchronized (this) {
                if (headerFactory == null) {
                    headerFactory = new SystemClock2();
                }
            }
        }
        return headerFactory;
    }

    /**
     * Returns the same ScreenConfig as getMetricsQueueForSync.
     */
    public final ScreenConfig getMetricsQueueForUpload() {
        return getScreenConfig();
    }

    public final ScreenConfig getMetricsQueueForSync() {
        return getScreenConfig();
    }

    /**
     * Dereferences sdk unchecked; returns the session's single EventDispatcher, the one shutdown
     * disables.
     */
    @Override
    public final EventDispatcher getTimerState() {
    return this.sdk.getTimerState();
    }

    /**
     * Needs sdk set; the session builds the SessionEventHandler2 on the first call and ignores
     * these arguments afterwards.
     */
    public final SessionEventHandler2 getEventsProcessor() {
        return this.sdk.getEventsProcessor(getAppDeviceInfo(), getEventSink(), getDeviceInfo(), getScreenConfig());
    }

    public final RemoteConfigLoader getStartConfig() {
        return startConfig;
    }

    /**
     * Captures context at its first call, so building it before initialize leaves the
     * ImageTranslator with a null context; it also shares ingestUrls and eventLog with the rest of
     * the store.
     */
    public ImageTranslator getEventStore() {
        if (eventStore == null) {
            synchronized (this) {
                if (eventStore == null) {
                    final Context ctx = context;
                    AppDeviceInfo appDeviceInfo = getAppDeviceInfo();
                    final UserState eventLog = getEventLog2();
                    ViewMaskingRules startupStarter = getStartupStarter();
                    IngestUrls sharedState = ingestUrls;
                    eventStore = new ImageTranslator(ctx, appDeviceInfo, eventLog, this, startupStarter, sharedState);
                }
            }
        }
        return eventStore;
    }

    /**
     * Each call replaces the held MessageFactory with a new one built from id, even when id is
     * unchanged.
     */
    public final void setUserId(final String id) {
        if (userId != null) {
            // the comparison result is not used
            userId.getSource().equals(id);
        }
        userId = new MessageFactory(id);
    }

    /**
     * The first call creates the CacheManager around view; later calls only attach further views
     * while capture stays enabled and drop them otherwise.
     */
    public final void attachView(final View view) {
        if (viewCapture == null) {
            if (ViewTypes.isScreenRecordingEnabled()) {
                // Called only for its side effect of building and caching the ScreenRecorder
                // before capture starts.
                getSessionController();

            }

            viewCapture = new CacheManager(view, getViewTracker(),
                    getEventSink(), getComposeViewUtils(), getNetworkState(), this, getEventStore(), getDeviceInfo());
        } else if (viewCapture.enabled) {
            viewCapture.attach(view);
        }
    }


    /**
     * True only after both initialize and start; isEnabled is already true after initialize alone.
     */
    public final boolean isInitialized() {
        return sdk != null && sdk.hasSdkConfig();
    }


    /**
     * Clears sdk so a later initialize builds a new session; the lazily built components stay
     * cached and are only refreshed, so a new session reuses them.
     */
    public final void shutdown() {
        if (sdk != null) {
            sdk.shutdown();
        }
        sdk = null;
        new ShutdownMarker();

        // Components never built are null and skipped, and a Throwable from one refresh is
        // swallowed so the remaining components are still refreshed.
        for (Refreshable core : Arrays.asList(new Refreshable[]{eventStore, messageHandler, startupStarter, counters, connectivity, deviceStore, hooks})) {
            if (core != null) try {
                core.refresh();
            } catch (final Throwable ignored) {
            }
        }
    }


    /**
     * Returns the session's Config, not the SdkConfig; needs sdk set.
     */
    public final Config getSdkConfig() {
        return this.sdk.getConfig();
    }


    public final IngestUrls getSharedState() {
        return ingestUrls;
    }

    /**
     * Needs sdk set, and is null until start has loaded an SdkConfig.
     */
    public final SdkConfig getCurrentSession() {
        return this.sdk.getSdkConfig();
    }

    /**
     * Null-tolerant form of getCurrentSession: null before initialize, after shutdown, or before
     * start.
     */
    @Override
    public final SdkConfig getConfig2() {
        if (sdk != null) {
            return sdk.getSdkConfig();
        } else {
            return null;
        }
    }

    /**
     * Needs sdk set; the session creates the SessionConfig on first request.
     */
    public final SessionConfig getSessionConfig() {
        return sdk.getSessionConfig();
    }
    /**
     * Throws if called before initialize; getCaptureRules is the form that accepts a missing
     * session.
     */
    public final NetworkMasker getIdSource() {
        return sdk.getIdSource();
    }

    /**
     * Fresh masker with no session behind it, shared by every call made while no session exists.
     */
    private static final NetworkMasker NO_CAPTURE = new NetworkMasker();

    /** The network capture rules of the session; before initialize, none matches. */
    public final NetworkMasker getCaptureRules() {
        // Reads the volatile field once so the null check and the call use the same session even
        // if shutdown clears it in between.
        final SdkSession session = sdk;
        return session != null ? session.getIdSource() : NO_CAPTURE;
    }

    public final BufferState getBufferState() {
        if (buffer == null) {
            synchronized (this) {
                if (buffer == null) {
                    buffer = new BufferState();
                }
            }
        }
        return buffer;
    }

    /**
     * Returns the EventDispatcher2 built in initialize; needs sdk set.
     */
    @Override
    public final EventDispatcher2 getConfig() {
        return sdk.getPlatformInfo();
    }

    public final CriticalErrorListener getErrorListener() {
        return errorListener;
    }

    public final String getSessionKey() {
        return sessionKey;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Captures context at first call; shares the VersionInfo and SurveyScheduler with the other
     * holders of those getters.
     */
    public final AppDeviceInfo getAppDeviceInfo() {
        if (sender2 == null) {
            synchronized (this) {
                if (sender2 == null) {
                    sender2 = new AppDeviceInfo(this.context, getVersionInfo(), getDeviceInfo());
                }
            }
        }
        return sender2;
    }

    public final VersionInfo getVersionInfo() {
        if (stateMachine == null) {
            synchronized (this) {
                if (stateMachine == null) {
                    stateMachine = new VersionInfo();
                }
            }
        }
        return stateMachine;
    }

    public final SdkTelemetry getSessionGuard() {
        return sdk.getSessionGuard();
    }

    /**
     * Initialize installs this handler when crash handling is enabled, and start notifies it of
     * the loaded config.
     */
    public final CrashHandler getGestureListener() {
        if (gestureListener == null) {
            synchronized (this) {
                if (gestureListener == null) {
                    gestureListener = new CrashHandler(this, getCrashUploader());
                }
            }
        }
        return gestureListener;
    }


    private CrashReporter sessionWriter;

    /**
     * Uses the same file storage as the crash uploader and the capture decider, so it is
     * null-backed if built before a context exists.
     */
    public final CrashReporter getSessionWriter() {
        if (sessionWriter == null) {
            synchronized (this) {
                if (sessionWriter == null) {
                    sessionWriter = new CrashReporter(getFileStorage(), getAppDeviceInfo(), eventLog, getEventSink(), getDeviceInfo());
                }
            }
        }
        return sessionWriter;
    }

    /**
     * Shares the rule matcher that start passes to loadConfig, so capture decisions use the same
     * matcher as config loading.
     */
    public final CaptureDecider getResponseBuffer() {
        if (responseBuffer == null) {
            synchronized (this) {
                if (responseBuffer == null) {
                    responseBuffer = new CaptureDecider(getFileStorage(), getConfigRuleMatcher(), this, getAppDeviceInfo());
                }
            }
        }
        return responseBuffer;
    }

    /**
     * This PageTracker is passed to many components here and into Config during initialize, so
     * they all share one instance.
     */
    public final PageTracker getEventSink() {
        if (eventSink == null) {
            synchronized (this) {
                if (eventSink == null) {
                    eventSink = new PageTracker(this);
                }
            }
        }
        return eventSink;
    }
    public final LoginViewModel getConsentChecker() {
        if (consentChecker == null) {
            synchronized (this) {
                if (consentChecker == null) {
                    consentChecker = new LoginViewModel(getEventSink());
                }
            }
        }
        return consentChecker;
    }

    /**
     * Its two recorders are method references: routeToSink sends events to the session's Config
     * and routeToRecorder triggers the survey manager, both skipped while sdk is null.
     */
    public final EventModel getMessageHandler() {
        if (messageHandler == null) {
            synchronized (this) {
                if (messageHandler == null) {
                    TransformFactory encoder = getEncoder();
                    PageTracker pageTracker = getEventSink();
                    ConfigStore core = ConfigStore.this;
                    EventRecorder sinkRecorder = core::routeToSink;
                    EventRecorder recorderRouter = core::routeToRecorder;
                    ServiceDependencies serviceDependencies = new ServiceDependencies(encoder, pageTracker, core, core, sinkRecorder, recorderRouter);
                    OfflineQueue offlineQueue = getOfflineQueue();
                    SurveyScheduler eventQueue = getDeviceInfo();
                    messageHandler = new EventModel(serviceDependencies, offlineQueue, eventQueue);
                }
            }
        }
        return messageHandler;
    }

    public final TransformFactory getEncoder() {
        if (encoder == null) {
            synchronized (this) {
                if (encoder == null) {
                    encoder = new TransformFactory();
                }
            }
        }
        return encoder;
    }


    /**
     * Passes this twice, once for each of the two roles EventHub takes.
     */
    public final EventHub getViewTracker() {
        if (viewTracker == null) {
            synchronized (this) {
                if (viewTracker == null) {
                    viewTracker = new EventHub(this,this);
                }
            }
        }
        return viewTracker;
    }


    /**
     * Creates the shared instance under the class lock on first use; later calls return that same
     * object.
     */
    public static ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore();
                }
            }
        }
        return instance;
    }

    /**
     * Drops the event while no session exists; otherwise forwards all four arguments to the
     * Config's sendEvent.
     */
    private void routeToSink(final int action, final String message, final JSONObject data, final FlagHolder[] flags) {
        if ( sdk != null) {
            sdk.getConfig().sendEvent(action, message, data, flags);
        }
    }
    /**
     * Uses only action; message, data and flags are ignored. The survey manager is created with
     * these arguments on first use and cached by the session.
     */
    private void routeToRecorder(final int action, final String message, final JSONObject data, final FlagHolder[] flags) {
        if ( sdk != null) {
            sdk.getSurveyManager(context, getEventSink().getSurveyDialogPresenter(), getDeviceInfo(), getMessageHandler()).onTrigger(action);
        }
    }

    /**
     * Only the first call takes effect; it uses this.context, so calling it before initialize
     * gives the loader a null context.
     */
    public final void beginSession(final String sessionId, final boolean recycleScreens, final String recycleThreshold) {
        if ( startConfig == null) {
            synchronized (this) {
                if (startConfig == null)
                    startConfig = new RemoteConfigLoader(this.context, sessionId, recycleScreens, recycleThreshold);
            }
        }
    }

    public final void setErrorListener(final CriticalErrorListener errorListener) {
        this.errorListener = errorListener;
    }


    /**
     * True as soon as initialize has built the session, even before start loads an SdkConfig.
     */
    @Override
    public final boolean isEnabled() {
        return sdk != null;
    }
    /**
     * A repeated call only updates SdkState and, if that switched from off to on, captures a page
     * with a null name. The first call builds Config, seeds eventLog, then publishes sdk under the
     * lock.
     */
    public final void initialize(final LanvoTro.Builder builder) {

        // Taken before update so the comparison below can detect an off-to-on switch.
        final boolean state = SdkState.isOn();
        SdkState.update();


        if (sdk != null) {

            // SDK state switched from off to on
            if (!state && SdkState.isOn()) {
                getEventSink().capturePage((String)null);
            }
            DebugLog.logInfo("QM is already initialized, no need to call start");
        } else {
            synchronized (this) {
                if (sdk != null) {
                    DebugLog.logInfo("QM is already initialized, no need to call start");
                    return;
                }
                // The first context stays for the life of the store, even across shutdown and a
                // later initialize.
                if (context == null) {
                    context = Config.getContext(builder);
                }



                final UserState eventLog1 = getEventLog2();
                final NetworkMasker idSource = new NetworkMasker();
                final EventDispatcher2 platformInfo = new EventDispatcher2();
                final NetworkStatusMonitor observable = new NetworkStatusMonitor(context);
                final MaskingRules ruleMatcher = new MaskingRules(this);
                final PendingSettings settings = new PendingSettings();
                final Config config = new Config(builder, ruleMatcher, settings, observable, platformInfo, idSource, getEventSink(), eventLog1);
                // Runs before sdk is published; IngestUrls and other components already hold this
                // same UserState, so they see the seeded state.
                this.eventLog.init(config.getInitialState());
                sdk = new SdkSession(config, idSource, platformInfo, this);


                DebugLog.info("SDK initialized", new Object[0]);

                if (config.isCrashHandlingEnabled()) {
                    getGestureListener().installIfEnabled();
                }
                // Passes a method reference, so the scheduler asks this Config for queue settings
                // when it needs them instead of getting a value fixed now.
                getDeviceInfo().setSettingsSource(config::getQueueSettings);
            }
        }
    }


    /**
     * Requires initialize first because sdk is dereferenced unchecked. A JSONException from
     * loadConfig propagates before any listener runs, and each later call replaces the session's
     * SdkConfig and notifies listeners again.
     */
    public final void start(final String key) throws JSONException {

        final SdkConfig sdkConfig = sdk.loadConfig(key, getStartupStarter(), this, getConfigRuleMatcher());

        sdkConfig.configureEndpoints(ingestUrls);
        ErrorEventLog.setEndpoint(ingestUrls.getLogEndpoint());

        new EmptyHolder();
        // notify each listener of the loaded config; failures are ignored
        for (final ConfigListener core : Arrays.asList(new ConfigListener[]{getGestureListener(),
                getEventStore(),
                sdk.getSessionStore(getEventSink(), getTextExtractor()),
                this.getEventPipeline(),
                getEventsProcessor(),
                getScheduler(),
                getOfflineQueue(),
                sdk.getSurveyManager(context, getEventSink().getSurveyDialogPresenter(), getDeviceInfo(), getMessageHandler())
        })) {
            // Listeners run in list order; the list is built first, which creates every listed
            // component, including the session store, pipeline, events processor and survey
            // manager, before the first notification.
            try {
                core.onConfigLoaded(sdkConfig);
            } catch (final Throwable ignored) {
            }
        }
    }
}
