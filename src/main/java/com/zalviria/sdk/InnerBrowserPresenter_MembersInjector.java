/*
 * Injects an InnerBrowserPresenter. The StateMachine provider goes in as a DoubleCheck lazy, and
 * the ActionFactory, PresentationManager and Logger are resolved and handed to InjectionHelper.
 * The InnerBrowserManager is resolved and written to the presenter's own field last.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class InnerBrowserPresenter_MembersInjector implements MembersInjector<InnerBrowserPresenter> {
    private final Provider<StateMachine> taskActionHandler;

    private final Provider<ActionFactory> taskEventBus;

    private final Provider<PresentationManager> presentationManager;

    private final Provider<Logger> logger;

    private final Provider<InnerBrowserManager> innerBrowserManager;

    /**
     * Only stores the five providers; each is read again on every injectMembers call.
     */
    public InnerBrowserPresenter_MembersInjector(Provider<StateMachine> taskActionHandler, Provider<ActionFactory> taskEventBus, Provider<PresentationManager> presentationManager, Provider<Logger> logger, Provider<InnerBrowserManager> innerBrowserManager) {
        this.taskActionHandler = taskActionHandler;
        this.taskEventBus = taskEventBus;
        this.presentationManager = presentationManager;
        this.logger = logger;
        this.innerBrowserManager = innerBrowserManager;
    }

    public static MembersInjector<InnerBrowserPresenter> create(Provider<StateMachine> taskActionHandler, Provider<ActionFactory> taskEventBus, Provider<PresentationManager> presentationManager, Provider<Logger> logger, Provider<InnerBrowserManager> innerBrowserManager) {
        return new InnerBrowserPresenter_MembersInjector(taskActionHandler, taskEventBus, presentationManager, logger, innerBrowserManager);
    }

    /**
     * A direct field write with no null check, usable without the injector.
     */
    public static void setInnerBrowserManager(InnerBrowserPresenter instance, InnerBrowserManager innerBrowserManager) {
        instance.innerBrowserManager = innerBrowserManager;
    }

    @Override
    public void injectMembers(InnerBrowserPresenter instance) {
        // Lazy, so the StateMachine is not obtained during injection.
        InjectionHelper.inject(instance, DoubleCheck.lazy(this.taskActionHandler));
        InjectionHelper.inject(instance, this.taskEventBus.get());
        InjectionHelper.inject(instance, this.presentationManager.get());
        InjectionHelper.inject(instance, this.logger.get());
        // Written after the shared members, so getInnerBrowserManager is usable once injection
        // returns.
        setInnerBrowserManager(instance, this.innerBrowserManager.get());
    }
}
