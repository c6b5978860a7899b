/*
 * Holds one SDK session: the Config, NetworkMasker and EventDispatcher2 passed in, plus an
 * EventDispatcher and SdkTelemetry made at construction. The pipeline parts are created lazily
 * with double-checked locking on volatile fields and then reused, so arguments to their getters
 * matter only on the first call. loadConfig replaces the current SdkConfig. shutdown releases the
 * Config and disables the dispatcher but leaves every cached part in place.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

public final class SdkSession {

    private final Config config;
    private final NetworkMasker idSource;
    private final EventDispatcher2 platformInfo;
    private final EventDispatcher timerState;
    private final SdkTelemetry sessionGuard;
    private volatile LabelRegistry extraProcessor;
    private volatile TrackedStore processorSet;
    private volatile ActionResolver utilityStore;
    private volatile EventBatchSender identityProvider;

    private volatile SessionEventHandler2 eventProcessor;
    private volatile ZoneTracker eventPipeline;
    private volatile SurveyManager uploader;
    private volatile SurveyResolver sessionStore;

    /**
     * Null until loadConfig runs; each later call replaces it, and hasSdkConfig reports whether it
     * is set.
     */
    private SdkConfig currentSession;
    private volatile SessionConfig sessionConfig;


    public SdkSession(final Config config, final NetworkMasker idSource, EventDispatcher2 platformInfo, ConfigStore configStore) {
        this.config = config;
        this.idSource = idSource;
        this.platformInfo = platformInfo;
        // Created with the session and passed to both the pipeline and the survey manager, so
        // disabling it in shutdown affects the instance they hold.
        timerState = new EventDispatcher();

        // Receives the owning ConfigStore along with the Config.
        this.sessionGuard = new SdkTelemetry(configStore, config);
    }

    private LabelRegistry getProcessorSet() {
        if (extraProcessor == null) {
            synchronized (this) {
                if (extraProcessor == null) {
                    extraProcessor = new LabelRegistry();
                }
            }
        }
        return extraProcessor;
    }



    private TrackedStore getUtilityStore() {
        if (processorSet == null) {
            synchronized (this) {
                if (processorSet == null) {
                    processorSet = new TrackedStore();
                }
            }
        }
        return processorSet;
    }

    private ActionResolver getIdentityProvider() {
        if (utilityStore == null) {
            synchronized (this) {
                if (utilityStore == null) {
                    utilityStore = new ActionResolver();
                }
            }
        }
        return utilityStore;
    }

    private EventBatchSender getEventProcessorHolder() {
        if (identityProvider == null) {
            synchronized (this) {
                if (identityProvider == null) {
                    identityProvider = new EventBatchSender(this.config);
                }
            }
        }
        return identityProvider;
    }


    /**
     * The new SdkConfig is stored before apply runs, so if apply throws JSONException the failed
     * config is still held and hasSdkConfig returns true.
     */
    public final SdkConfig loadConfig(final String key, final ViewMaskingRules configHolder, final ConfigStore sharedState, ConfigRuleMatcher factory) throws JSONException {
        this.currentSession = new SdkConfig(key, configHolder, sharedState, factory);
        this.currentSession.apply();
        return this.currentSession;
    }

    public final Config getConfig() {
        return this.config;
    }

    public final boolean hasSdkConfig() {
        return currentSession != null;
    }

    public final SdkConfig getSdkConfig() {
        return currentSession;
    }

    public final SessionConfig getSessionConfig() {
        if (sessionConfig == null) {
            synchronized (this) {
                if (sessionConfig == null) {
                    sessionConfig = new SessionConfig();
                }
            }
        }
        return sessionConfig;
    }
    public final NetworkMasker getIdSource() {
        return idSource;
    }

    public final EventDispatcher2 getPlatformInfo() {
        return platformInfo;
    }

    public final EventDispatcher getTimerState() {
        return timerState;
    }

    public final SdkTelemetry getSessionGuard() {
        return sessionGuard;
    }


    /**
     * The first call's arguments are captured along with the config's event mappings at that
     * moment; later calls return the same processor whatever they pass.
     */
    public final SessionEventHandler2 getEventsProcessor(AppDeviceInfo appDeviceInfo, PageTracker pageTracker, SurveyScheduler eventQueue, ScreenConfig metricsQueue) {
        if ( eventProcessor == null) {
            synchronized (this) {
                if (eventProcessor == null ) {
                    MappingEntryFactory mappingEntryFactory = new MappingEntryFactory();
                    MappingParser mappingParser = new MappingParser(mappingEntryFactory, appDeviceInfo);
                    eventProcessor = new SessionEventHandler2(new AdobeEdgeClient(), mappingParser, appDeviceInfo, pageTracker, metricsQueue, config.getEventMappings(), config, eventQueue);
                }
            }
        }
        return eventProcessor;
    }

    /**
     * Built once from the caller's store, queue, clock and metrics queue together with this
     * session's label registry, tracked store, batch sender and shared dispatcher; later calls
     * ignore their arguments.
     */
    public final ZoneTracker getEventPipeline(SurveyResolver store, SurveyScheduler eventsQueue, SystemClock2 clock, ScreenConfig metricsQueue) {
        if ( eventPipeline == null) {
            synchronized (this) {
                if ( eventPipeline == null) {
                    LabelRegistry labelRegistry = getProcessorSet();
                    TrackedStore identityProvider = getUtilityStore();
                    // Both impression filters read the same metricsQueue, and they are listed view
                    // checker first, layout-node checker second.
                    List<ImpressionFilter> imFilters = Arrays.asList(new ImpressionFilter[]{new ViewVisibilityChecker(metricsQueue), new LayoutNodeVisibilityChecker(metricsQueue)});
                    EventBatchSender processorHolder = getEventProcessorHolder();
                    EventDispatcher timerState = this.timerState;



                    eventPipeline = new ZoneTracker(store, labelRegistry, identityProvider, eventsQueue, imFilters, clock, processorHolder, timerState);
                }
            }
        }
        return eventPipeline;
    }


    /**
     * Built with the shared ActionResolver; ConfigStore calls this from both start and
     * getEventPipeline and gets the same store each time.
     */
    public final SurveyResolver getSessionStore(PageTracker eventSink, TextExtractor ids) {
        if (sessionStore == null) {
            synchronized (this) {
                if (sessionStore == null) {
                    sessionStore = new SurveyResolver(getIdentityProvider(), eventSink, ids);
                }
            }
        }
        return sessionStore;
    }



    /**
     * Captures the context, dialog presenter, queue and message handler from the first call, and
     * shares the session's dispatcher with the pipeline.
     */
    public final SurveyManager getSurveyManager(final android.content.Context context, final SurveyDialogPresenter dialogPresenter, final SurveyScheduler surveyQueue, final EventModel messageHandler) {
        if (uploader == null) {
            synchronized (this) {
                if (uploader == null) {
                    SurveyWebViewFactory surveyWebViewFactory = new SurveyWebViewFactory(context,surveyQueue);
                    uploader = new SurveyManager(surveyWebViewFactory, dialogPresenter, surveyQueue, messageHandler, timerState);
                }
            }
        }
        return uploader;
    }

    /**
     * Neither clears currentSession nor drops cached parts; ConfigStore discards this session
     * object after calling it.
     */
    public final void shutdown() {
        config.release();
        timerState.disable();
    }

}
