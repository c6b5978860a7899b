/*
 * Fills the fields of an UploadBarManager from nine Dagger providers. injectMembers resolves eight
 * dependencies at once and wraps the PresentationManager provider in a lazy handle, so the
 * presenter is created only on first use. The setters write fields whose names differ from the
 * setter names; the comments at each setter give the targets.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;
import android.content.Context;

import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.log.Logger;

public final class UploadTaskInjector implements MembersInjector<UploadBarManager> {
    private final Provider<PresentationManager> presenterProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<SurveyManager> packetRegistryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DeviceUtils> displayInfoProvider;
    private final Provider<UploadBarTextFiller> uploadQueueProvider;
    private final Provider<StateMachine> storageProvider;
    private final Provider<ActionFactory> preferencesProvider;
    private final Provider<ResourceManager> reporterProvider;

    /**
     * Stores the nine providers without calling them; nothing is resolved until injectMembers
     * runs.
     */
    public UploadTaskInjector(
            Provider<PresentationManager> presenter,
            Provider<Logger> logger,
            Provider<SurveyManager> packetRegistry,
            Provider<Context> context,
            Provider<DeviceUtils> displayInfo,
            Provider<UploadBarTextFiller> uploadQueue,
            Provider<StateMachine> storage,
            Provider<ActionFactory> preferences,
            Provider<ResourceManager> reporter) {
        presenterProvider = presenter;
        loggerProvider = logger;
        packetRegistryProvider = packetRegistry;
        contextProvider = context;
        displayInfoProvider = displayInfo;
        uploadQueueProvider = uploadQueue;
        storageProvider = storage;
        preferencesProvider = preferences;
        reporterProvider = reporter;
    }

    /**
     * Static entry point that forwards the providers unchanged, in the same order, to the
     * constructor.
     */
    public static MembersInjector<UploadBarManager> create(
            Provider<PresentationManager> presenter,
            Provider<Logger> logger,
            Provider<SurveyManager> packetRegistry,
            Provider<Context> context,
            Provider<DeviceUtils> displayInfo,
            Provider<UploadBarTextFiller> uploadQueue,
            Provider<StateMachine> storage,
            Provider<ActionFactory> preferences,
            Provider<ResourceManager> reporter) {
        return new UploadTaskInjector(

                presenter,
                logger,
                packetRegistry,

                context,
                displayInfo,
                uploadQueue,

                storage,
                preferences,
                reporter);
    }

    /**
     * Stores a Lazy, not the presenter itself, into presentationManager. The value is produced by
     * the first get on that handle and reused after that.
     */
    public static void setPresenter(UploadBarManager instance, Lazy<PresentationManager> presenter) {
        instance.presentationManager = presenter;
    }

    /**
     * Writes log, and the next three setters write queueManager, appContext and deviceUtils. None
     * of them checks for null.
     */
    public static void setLogger(UploadBarManager instance, Logger logger) {
        instance.log = logger;
    }

    public static void setPacketRegistry(UploadBarManager instance, SurveyManager packetRegistry) {
        instance.queueManager = packetRegistry;
    }

    public static void setContext(UploadBarManager instance, Context context) {
        instance.appContext = context;
    }

    public static void setDisplayInfo(UploadBarManager instance, DeviceUtils displayInfo) {
        instance.deviceUtils = displayInfo;
    }

    /**
     * Writes the mapper field, which holds an UploadBarTextFiller.
     */
    public static void setUploadQueue(UploadBarManager instance, UploadBarTextFiller uploadQueue) {
        instance.mapper = uploadQueue;
    }

    /**
     * Writes stateMachine; the two setters after it write actionFactory and resourceManager.
     */
    public static void setStorage(UploadBarManager instance, StateMachine storage) {
        instance.stateMachine = storage;
    }

    public static void setPreferences(UploadBarManager instance, ActionFactory preferences) {
        instance.actionFactory = preferences;
    }

    public static void setReporter(UploadBarManager instance, ResourceManager reporter) {
        instance.resourceManager = reporter;
    }

    @Override
    public void injectMembers(UploadBarManager instance) {
        // Each provider below is queried once per call, in this order. The presenter provider is
        // only wrapped here, and DoubleCheck.lazy queries it on the first get, caching that value
        // thread-safely.
        setPresenter(instance, DoubleCheck.lazy(presenterProvider));
        setLogger(instance, loggerProvider.get());
        setPacketRegistry(instance, packetRegistryProvider.get());
        // The context is taken from its provider like any other dependency, so whether it is the
        // application context depends on how that provider is bound.
        setContext(instance, contextProvider.get());
        setDisplayInfo(instance, displayInfoProvider.get());
        setUploadQueue(instance, uploadQueueProvider.get());
        setStorage(instance, storageProvider.get());
        setPreferences(instance, preferencesProvider.get());
        setReporter(instance, reporterProvider.get());
    }
}
