/*
 * A Dagger members injector that fills PresentationManager's public fields from five providers.
 * create builds an injector. injectMembers takes one value from each provider and assigns it
 * through the static inject methods, which can also be called on their own. The state machine is
 * the exception: its provider is wrapped in DoubleCheck.lazy. The StateMachine is therefore
 * requested only when the manager first calls get(), and later calls return that same instance.
 */
package com.zalviria.sdk.presentation;

import com.zalviria.sdk.StateMachine;
import com.zalviria.sdk.TransitionSelector;
import com.zalviria.sdk.VideoRecordManager;

public final class PresentationManagerInjector implements dagger.MembersInjector<PresentationManager> {
  private final javax.inject.Provider<PresentationMapper> presentationMapperProvider;
  private final javax.inject.Provider<android.content.Context> appContextProvider;
  private final javax.inject.Provider<StateMachine> stateMachineProvider;
  private final javax.inject.Provider<TransitionSelector> transitionFactoryProvider;
  private final javax.inject.Provider<VideoRecordManager> recordManagerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public PresentationManagerInjector(javax.inject.Provider<PresentationMapper> presentationMapperProvider, javax.inject.Provider<android.content.Context> appContextProvider, javax.inject.Provider<StateMachine> stateMachineProvider, javax.inject.Provider<TransitionSelector> transitionFactoryProvider, javax.inject.Provider<VideoRecordManager> recordManagerProvider) {
      this.presentationMapperProvider = presentationMapperProvider;
      this.appContextProvider = appContextProvider;
      this.stateMachineProvider = stateMachineProvider;
      this.transitionFactoryProvider = transitionFactoryProvider;
      this.recordManagerProvider = recordManagerProvider;
    }
  
  
  public static dagger.MembersInjector<PresentationManager> create(javax.inject.Provider<PresentationMapper> presentationMapperProvider, javax.inject.Provider<android.content.Context> appContextProvider, javax.inject.Provider<StateMachine> stateMachineProvider, javax.inject.Provider<TransitionSelector> transitionFactoryProvider, javax.inject.Provider<VideoRecordManager> recordManagerProvider) {  
    return new PresentationManagerInjector(presentationMapperProvider, appContextProvider, stateMachineProvider, transitionFactoryProvider, recordManagerProvider);
  }
  
  /**
   * Each inject method writes one field directly, without any check on the value.
   */
  public static void injectAppContext(PresentationManager instance, android.content.Context appContext) {
    instance.appContext = appContext;
  }
  
  public static void injectTransitionFactory(PresentationManager instance, TransitionSelector transitionFactory) {
    instance.transitionFactory = transitionFactory;
  }
  
  public static void injectRecordManager(PresentationManager instance, VideoRecordManager recordManager) {
    instance.recordManager = recordManager;
  }
  
  public static void injectPresentationMapper(PresentationManager instance, PresentationMapper presentationMapper) {
    instance.presentationMapper = presentationMapper;
  }
  
  public static void injectStateMachine(PresentationManager instance, dagger.Lazy<StateMachine> stateMachine) {
    instance.stateMachine = stateMachine;
  }
  
  @Override
  public void injectMembers(PresentationManager instance) {
    // Fields are assigned in this order. If a provider's get() throws, the fields after it stay
    // null on the manager.
    injectPresentationMapper(instance, presentationMapperProvider.get());
    injectAppContext(instance, appContextProvider.get());
    // Wrapping defers the StateMachine lookup to dispatchPresentation's final step, instead of
    // doing it during injection.
    injectStateMachine(instance, dagger.internal.DoubleCheck.lazy(stateMachineProvider));
    injectTransitionFactory(instance, transitionFactoryProvider.get());
    injectRecordManager(instance, recordManagerProvider.get());
  }
  
}
