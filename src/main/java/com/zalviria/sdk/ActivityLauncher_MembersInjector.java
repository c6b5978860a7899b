package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityLauncher_MembersInjector implements MembersInjector<ActivityLauncher> {
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ActionFactory> actionFactoryProvider;
  private final Provider<StateMachine> stateMachineProvider;
  private final Provider<Logger> loggerProvider;

  public ActivityLauncher_MembersInjector(Provider<Analytics> analyticsProvider, Provider<ActionFactory> actionFactoryProvider, Provider<StateMachine> stateMachineProvider, Provider<Logger> loggerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.stateMachineProvider = stateMachineProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ActivityLauncher> create(Provider<Analytics> analyticsProvider, Provider<ActionFactory> actionFactoryProvider, Provider<StateMachine> stateMachineProvider, Provider<Logger> loggerProvider) {
    return new ActivityLauncher_MembersInjector(analyticsProvider, actionFactoryProvider, stateMachineProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ActivityLauncher instance) {
    instance.analytics = analyticsProvider.get();
    instance.actionFactory = actionFactoryProvider.get();
    instance.stateMachine = stateMachineProvider.get();
    instance.logger = loggerProvider.get();
  }
}
