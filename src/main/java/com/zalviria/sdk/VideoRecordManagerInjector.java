/*
 * Supplies the six collaborators of VideoRecordManager: VideoManager, DeviceUtils, Logger,
 * Context, UrlGenerator and CoordinatorSelector. injectMembers() resolves each provider once and
 * writes the result into the manager's package-private fields, which requires this class to share
 * that package. AppModule2.provideVideoRecordManager() calls it right after construction, so the
 * manager's methods can rely on these fields.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

import com.zalviria.sdk.log.Logger;

public final class VideoRecordManagerInjector implements MembersInjector<VideoRecordManager> {
    private final Provider<VideoManager> videoManagerProvider;
    private final Provider<DeviceUtils> deviceUtilsProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UrlGenerator> settingsUtilsProvider;
    private final Provider<CoordinatorSelector> sessionManagerProvider;

    public VideoRecordManagerInjector(Provider<VideoManager> videoManagerProvider, Provider<DeviceUtils> deviceUtilsProvider,
                                      Provider<Logger> loggerProvider, Provider<Context> contextProvider,
                                      Provider<UrlGenerator> settingsUtilsProvider, Provider<CoordinatorSelector> sessionManagerProvider) {
        this.videoManagerProvider = videoManagerProvider;
        this.deviceUtilsProvider = deviceUtilsProvider;
        this.loggerProvider = loggerProvider;
        this.contextProvider = contextProvider;
        this.settingsUtilsProvider = settingsUtilsProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static MembersInjector<VideoRecordManager> create(Provider<VideoManager> videoManagerProvider, Provider<DeviceUtils> deviceUtilsProvider,
                                                             Provider<Logger> loggerProvider, Provider<Context> contextProvider,
                                                             Provider<UrlGenerator> settingsUtilsProvider, Provider<CoordinatorSelector> sessionManagerProvider) {
        return new VideoRecordManagerInjector(videoManagerProvider, deviceUtilsProvider, loggerProvider, contextProvider,
                settingsUtilsProvider, sessionManagerProvider);
    }

    /**
     * The context supplies display metrics to computeScale() and is passed to
     * VideoManager.setContext() in start().
     */
    public static void injectContext(VideoRecordManager recordManager, Context context) {
        recordManager.context = context;
    }

    /**
     * CoordinatorSelector provides the current activity that start() and onTouchEvent() require.
     */
    public static void injectSessionManager(VideoRecordManager recordManager, CoordinatorSelector sessionManager) {
        recordManager.sessionManager = sessionManager;
    }

    /**
     * Every recording call the manager forwards goes to this VideoManager.
     */
    public static void injectVideoStorage(VideoRecordManager recordManager, VideoManager videoManager) {
        recordManager.videoStorage = videoManager;
    }

    public static void injectLogger(VideoRecordManager recordManager, Logger logger) {
        recordManager.logger = logger;
    }

    /**
     * start() takes the replay URL from this object.
     */
    public static void injectSettingsUtils(VideoRecordManager recordManager, UrlGenerator settingsUtils) {
        recordManager.settingsUtils = settingsUtils;
    }

    /**
     * Chooses between low-end and normal buffer sizes in computeQuality().
     */
    public static void injectStudyUtils(VideoRecordManager recordManager, DeviceUtils deviceUtils) {
        recordManager.studyUtils = deviceUtils;
    }

    @Override
    public void injectMembers(VideoRecordManager recordManager) {
        // If a provider throws partway through, the manager is left partly injected.
        injectVideoStorage(recordManager, this.videoManagerProvider.get());
        injectStudyUtils(recordManager, this.deviceUtilsProvider.get());
        injectLogger(recordManager, this.loggerProvider.get());
        injectContext(recordManager, this.contextProvider.get());
        injectSettingsUtils(recordManager, this.settingsUtilsProvider.get());
        injectSessionManager(recordManager, this.sessionManagerProvider.get());
    }
}
