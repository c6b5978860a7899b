/*
 * Fills the injectable fields of an already built AppBackgroundHandler. The constructor or create
 * stores six providers, and each injectMembers call reads all of them. The state machine is handed
 * over as a lazily resolved, cached wrapper. The action factory, presentation manager, logger,
 * application utils and close detector are fetched at once. The first four go through
 * InjectionHelper, and the last two go through the static setters, which write the handler's
 * public fields directly.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class AppBackgroundHandlerMembersInjector implements MembersInjector<AppBackgroundHandler> {
  private final Provider<StateMachine> stateMachineProvider;

  private final Provider<ActionFactory> actionFactoryProvider;

  private final Provider<PresentationManager> presentationManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ApplicationUtils> applicationUtilsProvider;

  private final Provider<AppCloseDetector> appClosedDetectorProvider;

  public AppBackgroundHandlerMembersInjector(Provider<StateMachine> stateMachineProvider,
      Provider<ActionFactory> actionFactoryProvider,
      Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider,
      Provider<ApplicationUtils> applicationUtilsProvider,
      Provider<AppCloseDetector> appClosedDetectorProvider) {
    this.stateMachineProvider = stateMachineProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.presentationManagerProvider = presentationManagerProvider;
    this.loggerProvider = loggerProvider;
    this.applicationUtilsProvider = applicationUtilsProvider;
    this.appClosedDetectorProvider = appClosedDetectorProvider;
  }

  public static MembersInjector<AppBackgroundHandler> create(
      Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider,
      Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider,
      Provider<ApplicationUtils> applicationUtilsProvider,
      Provider<AppCloseDetector> appClosedDetectorProvider) {
    return new AppBackgroundHandlerMembersInjector(stateMachineProvider, actionFactoryProvider,
        presentationManagerProvider, loggerProvider, applicationUtilsProvider, appClosedDetectorProvider);
  }

  /**
   * Stores the argument as given; a null only shows up when attachActivity writes closeRequested
   * on it.
   */
  public static void injectAppClosedDetector(AppBackgroundHandler instance,
      AppCloseDetector appClosedDetector) {
    instance.appClosedDetector = appClosedDetector;
  }

  public static void injectApplicationUtils(AppBackgroundHandler instance,
      ApplicationUtils applicationUtils) {
    instance.applicationUtils = applicationUtils;
  }

  /**
   * Must run before the handler's attachActivity, which writes closeRequested on appClosedDetector
   * and calls openUrl on applicationUtils; each call asks the five eager providers again.
   */
  @Override
  public void injectMembers(AppBackgroundHandler instance) {
    // DoubleCheck.lazy postpones stateMachineProvider.get() until the wrapper is first read and
    // then keeps that instance, so injecting a handler does not build the state machine.
    InjectionHelper.inject(instance, DoubleCheck.lazy(stateMachineProvider));
    InjectionHelper.inject(instance, actionFactoryProvider.get());
    InjectionHelper.inject(instance, presentationManagerProvider.get());
    InjectionHelper.inject(instance, loggerProvider.get());
    injectApplicationUtils(instance, applicationUtilsProvider.get());
    injectAppClosedDetector(instance, appClosedDetectorProvider.get());
  }
}
