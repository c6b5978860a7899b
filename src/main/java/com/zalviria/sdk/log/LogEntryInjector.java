/*
 * Supplies a LogEntry with the five collaborators its populate method reads. injectMembers fetches
 * one value from each provider and writes it straight into the entry's package-visible fields.
 * Each static inject method sets one field and can be called on its own. create builds an injector
 * from the same providers in the same order.
 */
package com.zalviria.sdk.log;

import com.zalviria.sdk.ApplicationUtils;
import com.zalviria.sdk.CheckListConfig;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.TaskData;
import com.zalviria.sdk.TaskInfoManager;
import com.zalviria.sdk.videoquestion.VideoQuestionManager;

public final class LogEntryInjector implements MembersInjector<LogEntry> {
    private final Provider<TaskData> sessionProvider;
    private final Provider<TaskInfoManager> configProvider;
    private final Provider<VideoQuestionManager> videoQuestionProvider;
    private final Provider<CheckListConfig> deviceInfoProvider;
    private final Provider<ApplicationUtils> appInfoProvider;

    /**
     * The parameter order must match create's, because create forwards its arguments by position.
     */
    public LogEntryInjector(Provider<TaskData> sessionProvider, Provider<TaskInfoManager> configProvider, Provider<VideoQuestionManager> videoQuestionProvider, Provider<CheckListConfig> deviceInfoProvider, Provider<ApplicationUtils> appInfoProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.videoQuestionProvider = videoQuestionProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static MembersInjector<LogEntry> create(Provider<TaskData> session, Provider<TaskInfoManager> config, Provider<VideoQuestionManager> videoQuestionManager, Provider<CheckListConfig> deviceInfo, Provider<ApplicationUtils> appInfo) {
        return new LogEntryInjector(session, config, videoQuestionManager, deviceInfo, appInfo);
    }

    @Override
    public void injectMembers(LogEntry instance) {
        // Each provider's get runs once per injected entry, and all five fields must be set or
        // populate fails on the missing one.
        injectSession(instance, sessionProvider.get());
        injectConfigManager(instance, configProvider.get());
        injectVideoQuestionManager(instance, videoQuestionProvider.get());
        injectDeviceInfo(instance, deviceInfoProvider.get());
        injectAppInfo(instance, appInfoProvider.get());
    }

    public static void injectSession(LogEntry instance, TaskData session) {
        instance.session = session;
    }

    /**
     * The configuration collaborator goes into the configManager field, which populate reads for
     * the connection time.
     */
    public static void injectConfigManager(LogEntry instance, TaskInfoManager configManager) {
        instance.configManager = configManager;
    }

    public static void injectVideoQuestionManager(LogEntry instance, VideoQuestionManager videoQuestionManager) {
        instance.videoQuestionManager = videoQuestionManager;
    }

    /**
     * The CheckListConfig collaborator is stored as deviceInfo, which populate reads for the
     * connection count, usage and speed.
     */
    public static void injectDeviceInfo(LogEntry instance, CheckListConfig deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    public static void injectAppInfo(LogEntry instance, ApplicationUtils appInfo) {
        instance.appInfo = appInfo;
    }
}
