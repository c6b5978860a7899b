/*
 * Injects a TooltipTaskHandler. The StateMachine provider goes in as a DoubleCheck lazy, and the
 * ActionFactory, PresentationManager and Logger are resolved for InjectionHelper. Then four
 * resolved values are written through static setters to the handler's own fields.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.task.tooltip.TooltipController;

public final class TooltipTaskHandler_MembersInjector implements MembersInjector<TooltipTaskHandler> {
    private final Provider<StateMachine> taskActionHandler;

    private final Provider<ActionFactory> taskEventBus;

    private final Provider<PresentationManager> presentationManager;

    private final Provider<Logger> logger;

    private final Provider<TooltipController> tooltipManager;

    private final Provider<ChatHeadsManager> chatHeadsManager;

    private final Provider<TaskData> taskStateManager;

    /**
     * Resolved at injection time. It gives the handler the instance whose inBackground flag
     * decides what happens to a TooltipDismiss.
     */
    private final Provider<AppCloseDetector> appClosedDetector;

    /**
     * Stores the eight providers; nothing is resolved here.
     */
    public TooltipTaskHandler_MembersInjector(Provider<StateMachine> taskActionHandler, Provider<ActionFactory> taskEventBus, Provider<PresentationManager> presentationManager, Provider<Logger> logger, Provider<TooltipController> tooltipManager, Provider<ChatHeadsManager> chatHeadsManager, Provider<TaskData> taskStateManager, Provider<AppCloseDetector> appClosedDetector) {
        this.taskActionHandler = taskActionHandler;
        this.taskEventBus = taskEventBus;
        this.presentationManager = presentationManager;
        this.logger = logger;
        this.tooltipManager = tooltipManager;
        this.chatHeadsManager = chatHeadsManager;
        this.taskStateManager = taskStateManager;
        this.appClosedDetector = appClosedDetector;
    }

    /**
     * Takes the same providers in the same order as the constructor.
     */
    public static MembersInjector<TooltipTaskHandler> create(Provider<StateMachine> taskActionHandler, Provider<ActionFactory> taskEventBus, Provider<PresentationManager> presentationManager, Provider<Logger> logger, Provider<TooltipController> tooltipManager, Provider<ChatHeadsManager> chatHeadsManager, Provider<TaskData> taskStateManager, Provider<AppCloseDetector> appClosedDetector) {
        return new TooltipTaskHandler_MembersInjector(taskActionHandler, taskEventBus, presentationManager, logger, tooltipManager, chatHeadsManager, taskStateManager, appClosedDetector);
    }

    /**
     * Direct field writes with no null check, callable without an injector. A null left in
     * tooltipManager, chatHeadsManager or appClosedDetector surfaces as the handler's
     * uninitialized-property exception when that field is first used.
     */
    public static void setTooltipManager(TooltipTaskHandler instance, TooltipController tooltipManager) {
        instance.tooltipManager = tooltipManager;
    }

    public static void setAppClosedDetector(TooltipTaskHandler instance, AppCloseDetector appClosedDetector) {
        instance.appClosedDetector = appClosedDetector;
    }

    public static void setChatHeadsManager(TooltipTaskHandler instance, ChatHeadsManager chatHeadsManager) {
        instance.chatHeadsManager = chatHeadsManager;
    }

    public static void setTaskStateManager(TooltipTaskHandler instance, TaskData taskStateManager) {
        instance.taskStateManager = taskStateManager;
    }

    /**
     * Shared members go first, then the setters. Every provider except the StateMachine one has
     * get() called once per call.
     */
    @Override
    public void injectMembers(TooltipTaskHandler instance) {
        // Lazy, so the StateMachine is not obtained during injection.
        InjectionHelper.inject(instance, DoubleCheck.lazy(this.taskActionHandler));
        InjectionHelper.inject(instance, this.taskEventBus.get());
        InjectionHelper.inject(instance, this.presentationManager.get());
        InjectionHelper.inject(instance, this.logger.get());
        setTooltipManager(instance, this.tooltipManager.get());
        setChatHeadsManager(instance, this.chatHeadsManager.get());
        setTaskStateManager(instance, this.taskStateManager.get());
        setAppClosedDetector(instance, this.appClosedDetector.get());
    }
}
