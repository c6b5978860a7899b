/*
 * Fills an AppReturnAlertController's dependencies after the controller is constructed. The seven
 * providers are captured once. Each injectMembers call passes the shared base fields (state
 * machine, action factory, presentation manager, logger) through InjectionHelper, then sets the
 * controller's three public fields directly. The StateMachine alone is wrapped lazily, so it is
 * not obtained until the controller first uses it. Every other dependency is fetched with get()
 * during the injection itself.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class AppReturnAlertMembersInjector implements MembersInjector<AppReturnAlertController> {
  private final Provider<StateMachine> stateMachineProvider;

  private final Provider<ActionFactory> actionFactoryProvider;

  private final Provider<PresentationManager> presentationManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AlertDialogHelper> alertUtilsProvider;

  private final Provider<Context> contextProvider;

  public AppReturnAlertMembersInjector(Provider<StateMachine> stateMachineProvider,
      Provider<ActionFactory> actionFactoryProvider,
      Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AlertDialogHelper> alertUtilsProvider, Provider<Context> contextProvider) {
    this.stateMachineProvider = stateMachineProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.presentationManagerProvider = presentationManagerProvider;
    this.loggerProvider = loggerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.alertUtilsProvider = alertUtilsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory that only forwards to the constructor, keeping the same argument order.
   */
  public static MembersInjector<AppReturnAlertController> create(
      Provider<StateMachine> stateMachineProvider,
      Provider<ActionFactory> actionFactoryProvider,
      Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AlertDialogHelper> alertUtilsProvider, Provider<Context> contextProvider) {
    return new AppReturnAlertMembersInjector(stateMachineProvider, actionFactoryProvider,
        presentationManagerProvider, loggerProvider, resourceManagerProvider, alertUtilsProvider,
        contextProvider);
  }

  @Override
  public void injectMembers(AppReturnAlertController instance) {
    // DoubleCheck.lazy memoizes: the first get() on the Lazy calls stateMachineProvider once, and
    // later calls return that same instance.
    InjectionHelper.injectStateMachine(instance, DoubleCheck.lazy(stateMachineProvider));
    InjectionHelper.injectActionFactory(instance, actionFactoryProvider.get());
    InjectionHelper.injectPresentationManager(instance, presentationManagerProvider.get());
    InjectionHelper.injectLogger(instance, loggerProvider.get());
    // These three setters write the public fields read by the controller's getters. If an earlier
    // get() throws, these lines never run and the fields stay unset.
    setResourceManager(instance, resourceManagerProvider.get());
    setAlertUtils(instance, alertUtilsProvider.get());
    setContext(instance, contextProvider.get());
  }

  /**
   * The static setters only assign the field, so they can also be called on their own, for example
   * from a test, to put in a different dependency.
   */
  public static void setContext(AppReturnAlertController instance, Context context) {
    instance.context = context;
  }

  public static void setResourceManager(AppReturnAlertController instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void setAlertUtils(AppReturnAlertController instance,
      AlertDialogHelper alertUtils) {
    instance.alertUtils = alertUtils;
  }
}
