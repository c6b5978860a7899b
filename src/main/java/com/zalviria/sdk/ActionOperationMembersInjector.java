/*
 * Fills the dependency fields of an ActionOperation after it is constructed. injectMembers pulls
 * one value from each provider per call. It assigns the networking client through
 * OperationMembersInjector, then assigns the task data, URL generator and logger through the
 * static inject methods, which write the public fields directly.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class ActionOperationMembersInjector implements MembersInjector<ActionOperation> {
    private final Provider<HttpClient> networking;
    private final Provider<TaskData> studyManager;
    private final Provider<UrlGenerator> urlGenerator;
    private final Provider<Logger> logSink;

    public ActionOperationMembersInjector(Provider<HttpClient> networking, Provider<TaskData> studyManager, Provider<UrlGenerator> urlGenerator, Provider<Logger> logSink) {
        this.networking = networking;
        this.studyManager = studyManager;
        this.urlGenerator = urlGenerator;
        this.logSink = logSink;
    }

    public static MembersInjector<ActionOperation> create(Provider<HttpClient> networking, Provider<TaskData> studyManager, Provider<UrlGenerator> urlGenerator, Provider<Logger> logSink) {
        return new ActionOperationMembersInjector(networking, studyManager, urlGenerator, logSink);
    }

    /**
     * Each static inject method writes one public field without checks, so a null argument leaves
     * that field null and the later getUrl or getBody call throws.
     */
    public static void injectLogSink(ActionOperation instance, Logger logSink) {
        instance.logSink = logSink;
    }

    public static void injectStudyManager(ActionOperation instance, TaskData studyManager) {
        instance.studyManager = studyManager;
    }

    public static void injectUrlGenerator(ActionOperation instance, UrlGenerator urlGenerator) {
        instance.urlGenerator = urlGenerator;
    }

    @Override
    public void injectMembers(ActionOperation instance) {
        // The inherited networking field is set through the base-class injector so that
        // Operation.execute finds a client; without it, execute throws on its null check.
        OperationMembersInjector.injectNetworking(instance, this.networking.get());
        ActionOperationMembersInjector.injectStudyManager(instance, this.studyManager.get());
        ActionOperationMembersInjector.injectUrlGenerator(instance, this.urlGenerator.get());
        ActionOperationMembersInjector.injectLogSink(instance, this.logSink.get());
    }
}
