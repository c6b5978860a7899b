/*
 * Injects a SimpleTaskHandler with only the four members shared with the other handlers. These are
 * a DoubleCheck lazy over the StateMachine provider, then the resolved ActionFactory,
 * PresentationManager and Logger, all passed through InjectionHelper.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class SimpleTaskHandler_MembersInjector implements MembersInjector<SimpleTaskHandler> {
    private final Provider<StateMachine> taskActionHandler;

    private final Provider<ActionFactory> taskEventBus;

    private final Provider<PresentationManager> presentationManager;

    private final Provider<Logger> logger;

    /**
     * Stores the providers; nothing is resolved until injectMembers.
     */
    public SimpleTaskHandler_MembersInjector(Provider<StateMachine> taskActionHandler, Provider<ActionFactory> taskEventBus, Provider<PresentationManager> presentationManager, Provider<Logger> logger) {
        this.taskActionHandler = taskActionHandler;
        this.taskEventBus = taskEventBus;
        this.presentationManager = presentationManager;
        this.logger = logger;
    }

    public static MembersInjector<SimpleTaskHandler> create(Provider<StateMachine> taskActionHandler, Provider<ActionFactory> taskEventBus, Provider<PresentationManager> presentationManager, Provider<Logger> logger) {
        return new SimpleTaskHandler_MembersInjector(taskActionHandler, taskEventBus, presentationManager, logger);
    }

    @Override
    public void injectMembers(SimpleTaskHandler instance) {
        // Lazy, so the StateMachine is fetched only when first used and then cached for this
        // handler.
        InjectionHelper.inject(instance, DoubleCheck.lazy(this.taskActionHandler));
        InjectionHelper.inject(instance, this.taskEventBus.get());
        InjectionHelper.inject(instance, this.presentationManager.get());
        InjectionHelper.inject(instance, this.logger.get());
    }
}
