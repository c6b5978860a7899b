/*
 * Sets InterceptManager's three public dependency fields from providers when injectMembers is
 * called. The state machine and resource manager are fetched once per injection. The logger is
 * stored as its provider, so each use resolves the logger through that provider.
 */
package com.zalviria.sdk.intercept;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.StateMachine;
import com.zalviria.sdk.log.Logger;

public final class InterceptManagerInjector implements MembersInjector<InterceptManager> {
  private final Provider<StateMachine> stateMachineProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<ResourceManager> resourceManagerProvider;

  public InterceptManagerInjector(Provider<StateMachine> stateMachineProvider, Provider<Logger> loggerProvider, Provider<ResourceManager> resourceManagerProvider) {
    this.stateMachineProvider = stateMachineProvider;
    this.loggerProvider = loggerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Static factory that takes its providers in the same order as the constructor.
   */
  public static MembersInjector<InterceptManager> create(Provider<StateMachine> stateMachine, Provider<Logger> logger, Provider<ResourceManager> resourceManager) {
    return new InterceptManagerInjector(stateMachine, logger, resourceManager);
  }

  @Override
  public void injectMembers(InterceptManager instance) {
    injectStateMachine(instance, stateMachineProvider.get());
    // Unlike the other two, the provider itself is stored rather than a fetched Logger.
    injectLogger(instance, loggerProvider);
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  public static void injectStateMachine(InterceptManager instance, StateMachine stateMachine) {
    instance.stateMachine = stateMachine;
  }

  public static void injectLogger(InterceptManager instance, Provider<Logger> injectedLogger) {
    instance.logger = injectedLogger;
  }

  public static void injectResourceManager(InterceptManager instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
