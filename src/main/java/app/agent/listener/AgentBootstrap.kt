/*
 * Builds the agent's whole object graph in one constructor. It creates one IO coroutine scope,
 * storage and a connectivity observer, then an HTTP transport and an event batcher that feed the
 * communication manager. Crash reporting, event dispatch, sessions, user actions and web requests
 * follow, sharing one event repository, clock, event hub and configuration store. The public
 * fields expose the entry points. The companion holds a settable instance and a terminate routine
 * that detaches lifecycle callbacks and marks communication terminated at once, while shutdown,
 * database close and scope cancellation run later in a coroutine.
 */
package app.agent.listener

import android.app.Application

import analytics.request.EventRequestBuilder
import analytics.request.GetRequestBuilder

import api.CommunicationApi
import app.dtx.session.ConfigurationUpdater
import api.UserActionApi
import api.WebRequestApi

import batching.EventBatcher

import communication.CommunicationController
import communication.CommunicationManager
import communication.CommunicationState

import core.AgentConfiguration
import core.AgentConfigurator
import dispatch.EventDispatcher
import core.EventReporter

import crash.tracking.CrashExitInfoCollector
import crash.CrashReporter

import app.session6.DeviceInfo
import device.ScreenInfo

import events.EventHub

import http.RequestInterceptor
import http.TimestampInterceptor

import identifiers.SessionIdGenerator

import instrumentation.WebRequestModule

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import app.lifecycle3.ViewTrackingCallbacks

import monitoring.WebRequestMonitor

import network.ConnectivityObserver

import okhttp3.OkHttpClient

import persistence.AgentIdentity
import persistence.EventRepository

import platform.PlatformType

import preferences.AgentStateStore
import app.settings2.ConfigurationStore
import preferences.CrashStateStore
import preferences.SessionStateStore

import app.remoteconfig.ConfigResponseHandler
import remoteconfig.RequestHeaders

import session.SessionManager

import app.dtx.session.StateHolder

import status.AgentStatus

import storage.DataStorage

import targets.TouchTargetResolver

import app.telemetry2.ClockImpl
import app.callback.ConfigurationPublisher
import app.telemetry2.ContextHolder
import telemetry.ReportFormatter
import app.telemetry2.ServicePair

import throttling.EventRateLimiter
import throttling.EventThrottler

import tracecontext.SpanIdGenerator
import tracecontext.TraceContextGenerator
import tracecontext.TraceIdGenerator

import transport.HttpTransport

import useraction.UserActionDetector
import useraction.UserActionModule
import useraction.UserActionStore

import app.support.Logger2 as Logger
import util.SystemInfo

import view.summary.ViewRegistry
import view.summary.ViewSummarySender

import webrequest.WebRequestFilter
import webrequest.WebRequestRecorder

/**
 * The constructor parameters are used only inside init; none is kept as a property.
 */
public class AgentBootstrap(
    configuration: AgentConfiguration,
    clock: ClockImpl,
    configurationPublisher: ConfigurationPublisher,
    application: Application,
    contextHolder: ContextHolder,
    configResponseHandler: ConfigResponseHandler,
) {
    /**
     * This scope is passed to storage, connectivity, communication, throttling, crash reporting,
     * dispatch, configuration and web-request monitoring, and terminate cancels it as its final
     * step.
     */
    @JvmField
    public val scope: CoroutineScope

    /**
     * It owns the database behind the event repository and supplies the DataStore that each
     * preference store wraps; terminate closes its database.
     */
    @JvmField
    public val storage: DataStorage

    @JvmField
    public val communication: CommunicationManager

    @JvmField
    public val crashReporter: CrashReporter

    @JvmField
    public val userActionTracker: EventDispatcher

    /**
     * Registered at most once, in init, and unregistered in terminate; its enabled flag guards
     * against registering it twice.
     */
    @JvmField
    public val lifecycleCallbacks: ViewTrackingCallbacks

    @JvmField
    public val configurator: AgentConfigurator

    /**
     * Despite its name, this is a CommunicationApi wrapping the communication manager built above.
     */
    @JvmField
    public val sessionManager: CommunicationApi

    @JvmField
    public val sessionHandler: UserActionApi

    @JvmField
    public val beaconSender: WebRequestApi

    init {
        // Dispatchers.IO backs the disk and network work of every component given this scope.
        scope = CoroutineScope(Dispatchers.IO)
        storage = DataStorage(application, scope)
        // This observer is shared by the transport and the communication manager; the crash
        // collector gets a separate instance.
        val connectivity = ConnectivityObserver(application, scope)
        val eventRepository = EventRepository(storage.database.eventDao())
        // storage.dataStore(application) is called separately for this store and for the agent,
        // crash and session stores.
        val configurationStore = ConfigurationStore(storage.dataStore(application))
        val agentStateStore = AgentStateStore(storage.dataStore(application))
        val applicationId = configuration.applicationId
        val identity = AgentIdentity(applicationId, configuration.beaconUrl)
        val stateHolder = StateHolder()
        // The holder gets its initial Enabled(false) status before it is handed to the updater and
        // the dispatcher.
        stateHolder.state = AgentStatus.Enabled(false)
        val configurationUpdater = ConfigurationUpdater(configurationPublisher, configurationStore, stateHolder, configResponseHandler)
        // Connect times out after 10 seconds; read and write each time out after 15 seconds.
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .build()
        val requestInterceptor = RequestInterceptor()
        // A method reference is passed, so the interceptor reads the clock on each call rather
        // than taking one fixed timestamp.
        val timestampInterceptor = TimestampInterceptor(clock::millisSinceEpoch)
        val requestBuilder = EventRequestBuilder(RequestHeaders(applicationId), GetRequestBuilder())
        val transport = HttpTransport(httpClient, requestInterceptor, timestampInterceptor, requestBuilder, connectivity)
        val communicationController = CommunicationController(eventRepository, clock)
        // Byte size of the JSON envelope that wraps every batch of events
        val envelopeOverhead = "{\"data_version\":1,\"data\":{\"events\":[".toByteArray().size + "]}}".toByteArray().size
        // The prefix is 36 ASCII bytes and the suffix is 3, so the batcher receives an overhead of
        // 39 bytes.
        val eventBatcher = EventBatcher(identity, eventRepository, envelopeOverhead, clock)
        // Communication gets the same scope and connectivity observer as the transport.
        communication = CommunicationManager(transport, eventBatcher, communicationController, configurationUpdater, scope, connectivity)
        // One rate limiter is shared by the event dispatcher and the view summary sender.
        val rateLimiter = EventRateLimiter(scope)
        // This hub is shared by the lifecycle callbacks, dispatcher, session manager, user-action
        // store and detector, and the web-request recorder.
        val eventHub = EventHub()
        // The throttle limit comes from configuration, and SummaryLogger receives the throttler's
        // summaries.
        val eventThrottler = EventThrottler(clock, configuration.eventThrottleLimit, scope, SummaryLogger())
        val crashStateStore = CrashStateStore(storage.dataStore(application))
        val exitInfoCollector = CrashExitInfoCollector(ConnectivityObserver(application, scope), application)
        // This is a separate hub that only the crash reporter receives, so it is not connected to
        // the main event hub.
        val crashEventHub = EventHub()
        // Device and screen details are read from the context holder's context, not from the
        // Application.
        val context = contextHolder.context
        val deviceInfo = DeviceInfo(context, SystemInfo())
        val screenInfo = ScreenInfo.from(context)
        crashReporter = CrashReporter(crashStateStore, crashEventHub, exitInfoCollector, ServicePair(deviceInfo, screenInfo), scope)
        val viewRegistry = ViewRegistry()
        // The dispatcher needs the crash reporter built above, and the view summary sender, event
        // reporter, session manager, user-action store and web-request recorder each receive it,
        // so it must be built before them.
        userActionTracker = EventDispatcher(
            configuration, clock, eventRepository, crashReporter, scope, viewRegistry,
            configurationStore, stateHolder, eventThrottler, rateLimiter, eventHub,
        )
        val viewSummarySender = ViewSummarySender(rateLimiter, clock, viewRegistry, userActionTracker)
        // The callbacks are only constructed here; registration happens in the check at the end of
        // init.
        lifecycleCallbacks = ViewTrackingCallbacks(eventHub, viewSummarySender, application, configuration)
        val eventReporter = EventReporter(configuration, scope, userActionTracker, ReportFormatter())
        val sessionStore = SessionStateStore(storage.dataStore(application))
        val sessionTracker = SessionManager(
            SessionIdGenerator(), sessionStore, clock, application, userActionTracker, eventHub,
            crashReporter, configuration.userOptIn, configuration.sessionSplitting,
        )
        configurator = AgentConfigurator(
            communication, sessionTracker, eventRepository, configurationStore, agentStateStore,
            identity, scope, configResponseHandler, crashReporter,
        )
        sessionManager = CommunicationApi(communication)
        val userActionStore = UserActionStore(eventHub, clock, userActionTracker)
        val targetResolver = TouchTargetResolver()
        // userActionStore::record is the callback through which detected actions reach the store.
        val userActionDetector = UserActionDetector(clock, targetResolver, eventReporter, eventHub, userActionStore::record)
        sessionHandler = UserActionApi(UserActionModule(userActionDetector, userActionStore, application))
        val webRequestRecorder = WebRequestRecorder(eventHub, clock, userActionTracker)
        val webRequestFilter = WebRequestFilter()
        val traceContextGenerator = TraceContextGenerator(TraceIdGenerator(), SpanIdGenerator())
        val webRequestMonitor = WebRequestMonitor(scope, webRequestFilter, webRequestRecorder, traceContextGenerator, configurationStore)
        beaconSender = WebRequestApi(WebRequestModule(webRequestMonitor))
        val platform = configuration.platformType
        // Activity callbacks are only registered for native apps
        val isNativePlatform = platform != PlatformType.FLUTTER && platform != PlatformType.REACT_NATIVE && platform != PlatformType.MAUI
        // Registration needs view tracking enabled, a native platform and callbacks not yet
        // enabled; for example, PlatformType.FLUTTER skips registration even when view tracking is
        // on.
        if (configuration.viewTrackingEnabled && isNativePlatform && !lifecycleCallbacks.enabled) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            lifecycleCallbacks.enabled = true
        }
    }

    public companion object {
        @JvmField
        public var instance: AgentBootstrap? = null

        @JvmStatic
        @Throws(IOException::class)
        public fun terminate(bootstrap: AgentBootstrap) {
            val callbacks = bootstrap.lifecycleCallbacks
            callbacks.application.unregisterActivityLifecycleCallbacks(callbacks)
            callbacks.enabled = false

            val communication = bootstrap.communication
            // Inside the coroutine the steps run in sequence: shutdown returns first, then the
            // database closes, and the bootstrap scope is cancelled last.
            communication.scope.launch {
                communication.shutdown()

                Logger.log("dtxStorage", "close DB connection")
                bootstrap.storage.database.close()

                bootstrap.scope.cancel()
            }
            // This state is set right after the launch, without waiting for shutdown or the
            // database close to finish.
            communication.state = CommunicationState.Terminated
            Logger.log("dtxCommunication", "terminated agent communication")
        }
    }
}
