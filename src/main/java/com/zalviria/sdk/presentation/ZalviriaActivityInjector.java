/*
 * A Dagger members injector for ZalviriaActivity. injectMembers takes one value from each of four
 * providers and assigns it through the static inject methods, which can also be called alone.
 * injectRecorder stores a CheckListManager in checkListManager, and injectHost stores a
 * BoundsLayoutFactory in boundsUtils.
 */
package com.zalviria.sdk.presentation;

import com.zalviria.sdk.CheckListManager;
import com.zalviria.sdk.StateMachine;

/**
 * Sets the ZalviriaActivity fields. The provider fields are never assigned here, so injectMembers
 * depends on their being set by other means.
 */
public final class ZalviriaActivityInjector implements dagger.MembersInjector<ZalviriaActivity> {
  private javax.inject.Provider<PresentationManager> presentationManagerProvider;
  private javax.inject.Provider<StateMachine> stateMachineProvider;
  private javax.inject.Provider<CheckListManager> recordManagerProvider;
  private javax.inject.Provider<BoundsLayoutFactory> hostProvider;
  
  
  public static void injectRecorder(ZalviriaActivity instance, CheckListManager recorder) {
    instance.checkListManager = recorder;
  }
  
  public static void injectStateMachine(ZalviriaActivity instance, StateMachine stateMachine) {
    instance.stateMachine = stateMachine;
  }
  
  public static void injectHost(ZalviriaActivity instance, BoundsLayoutFactory host) {
    instance.boundsUtils = host;
  }
  
  public static void injectPresentationManager(ZalviriaActivity instance, PresentationManager presentationManager) {
    instance.presentationManager = presentationManager;
  }
  
  @Override
  public void injectMembers(ZalviriaActivity instance) {
    // Fields are set in this order; if a get() throws, the later fields stay unassigned.
    injectPresentationManager(instance, presentationManagerProvider.get());
    injectStateMachine(instance, stateMachineProvider.get());
    injectRecorder(instance, recordManagerProvider.get());
    injectHost(instance, hostProvider.get());
  }
  
}
