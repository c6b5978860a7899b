/*
 * Dagger members injector that fills ChatHeadsLocator's three public fields from providers.
 * injectMembers calls each provider's get once per injection, in the order deviceUtils, state
 * machine, coordinator selector. The static inject methods set one field each, so other generated
 * code can fill fields on its own.
 */
package com.zalviria.sdk.chatheads;

import com.zalviria.sdk.CoordinatorSelector;
import com.zalviria.sdk.DeviceUtils;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.StateMachine;

public final class ChatHeadsLocatorInjector implements MembersInjector<ChatHeadsLocator> {
    private final Provider<DeviceUtils> deviceUtilsProvider;
    private final Provider<StateMachine> stateMachineProvider;
    private final Provider<CoordinatorSelector> coordinatorFactoryProvider;

    /**
     * Factory that only wraps the three providers; nothing is fetched from them until
     * injectMembers runs.
     */
    public static MembersInjector<ChatHeadsLocator> create(Provider<DeviceUtils> deviceUtilsProvider, Provider<StateMachine> stateMachineProvider, Provider<CoordinatorSelector> coordinatorFactoryProvider) {
        return new ChatHeadsLocatorInjector(deviceUtilsProvider, stateMachineProvider, coordinatorFactoryProvider);
    }

    public static void injectCoordinatorFactory(ChatHeadsLocator chatHeadsLocator, CoordinatorSelector coordinatorSelector) {
        chatHeadsLocator.coordinatorFactory = coordinatorSelector;
    }

    public static void injectStateMachine(ChatHeadsLocator chatHeadsLocator, StateMachine stateMachine) {
        chatHeadsLocator.stateMachine = stateMachine;
    }

    public static void injectDeviceUtils(ChatHeadsLocator chatHeadsLocator, DeviceUtils deviceUtils) {
        chatHeadsLocator.deviceUtils = deviceUtils;
    }

    public ChatHeadsLocatorInjector(Provider<DeviceUtils> deviceUtilsProvider, Provider<StateMachine> stateMachineProvider, Provider<CoordinatorSelector> coordinatorFactoryProvider) {
        this.deviceUtilsProvider = deviceUtilsProvider;
        this.stateMachineProvider = stateMachineProvider;
        this.coordinatorFactoryProvider = coordinatorFactoryProvider;
    }

    /**
     * Must run before the locator is used, since its getters throw on any of these fields being
     * null.
     */
    @Override
    public void injectMembers(ChatHeadsLocator chatHeadsLocator) {
        injectDeviceUtils(chatHeadsLocator, this.deviceUtilsProvider.get());
        injectStateMachine(chatHeadsLocator, this.stateMachineProvider.get());
        injectCoordinatorFactory(chatHeadsLocator, this.coordinatorFactoryProvider.get());
    }
}
