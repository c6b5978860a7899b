/*
 * Dagger members injector for TooltipController: injectMembers asks each provider for an instance
 * and writes it into the controller's public mapper and state-machine fields, which the controller
 * otherwise leaves null. The static inject methods set one field each and can be called without an
 * injector instance.
 */
package com.zalviria.sdk.task.tooltip;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.StateMachine;

public final class TooltipControllerMembersInjector implements MembersInjector<TooltipController> {
    private final Provider<TooltipModelMapper> tooltipModelMapperProvider;
    private final Provider<StateMachine> stateMachineProvider;

    public TooltipControllerMembersInjector(Provider<TooltipModelMapper> tooltipModelMapperProvider, Provider<StateMachine> stateMachineProvider) {
        this.tooltipModelMapperProvider = tooltipModelMapperProvider;
        this.stateMachineProvider = stateMachineProvider;
    }

    public static MembersInjector<TooltipController> create(Provider<TooltipModelMapper> tooltipModelMapperProvider, Provider<StateMachine> stateMachineProvider) {
        return new TooltipControllerMembersInjector(tooltipModelMapperProvider, stateMachineProvider);
    }

    public static void injectStateMachine(TooltipController controller, StateMachine stateMachine) {
        controller.stateMachine = stateMachine;
    }

    public static void injectTooltipModelMapper(TooltipController controller, TooltipModelMapper tooltipModelMapper) {
        controller.tooltipModelMapper = tooltipModelMapper;
    }

    @Override
    public void injectMembers(TooltipController controller) {
        // A fresh get() on each call; the mapper is set before the state machine, though neither
        // step depends on the other here.
        injectTooltipModelMapper(controller, tooltipModelMapperProvider.get());
        injectStateMachine(controller, stateMachineProvider.get());
    }
}
