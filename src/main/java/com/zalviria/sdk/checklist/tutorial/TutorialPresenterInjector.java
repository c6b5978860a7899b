/*
 * Dagger members injector for TutorialPresenter: injectMembers pulls a Logger and a
 * ResourceManager from its two providers and writes them straight into the presenter's
 * package-visible logger and settings fields.
 */
package com.zalviria.sdk.checklist.tutorial;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.log.Logger;

/**
 * Sets the logger and settings fields directly, so both must be injected before showStep() or
 * createView() runs.
 */
public final class TutorialPresenterInjector implements MembersInjector<TutorialPresenter>{
    private final Provider<Logger> loggerProvider;

    private final Provider<ResourceManager> settingsProvider;

    public TutorialPresenterInjector (Provider<Logger> loggerProvider, Provider<ResourceManager> settingsProvider) {
        this.loggerProvider = loggerProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<TutorialPresenter> create(Provider<Logger> loggerProvider, Provider<ResourceManager> settingsProvider) {
        return new TutorialPresenterInjector(loggerProvider, settingsProvider);
    }

    /**
     * Static setters let generated code inject a single field without building an injector.
     */
    public static void injectSettings(TutorialPresenter instance, ResourceManager settings) {
        instance.settings = settings;
    }

    public static void injectLogger(TutorialPresenter instance, Logger logger) {
        instance.logger = logger;
    }

    @Override
    public void injectMembers(TutorialPresenter instance) {
        // The providers are queried on every call, so each injected presenter gets whatever they
        // yield at that moment.
        injectLogger(instance, loggerProvider.get());
        injectSettings(instance, settingsProvider.get());
    }
}
