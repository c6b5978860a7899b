package com.zalviria.sdk.presentation;

import com.zalviria.sdk.CheckListManager;
import com.zalviria.sdk.StateMachine;

/**
 * Sets the ZalviriaActivity fields. The provider fields are never assigned here, so injectMembers
 * depends on their being set by other means.
 */
public final class ZalviriaActivityInjector implements com.zalviria.sdk.MembersInjector<ZalviriaActivity> {
  private com.zalviria.sdk.Provider<PresentationManager> presentationManagerProvider;
  private com.zalviria.sdk.Provider<StateMachine> stateMachineProvider;
  private com.zalviria.sdk.Provider<CheckListManager> recordManagerProvider;
  private com.zalviria.sdk.Provider<BoundsLayoutFactory> hostProvider;
  
  
  /**
   * The injected recorder is stored as checkListManager.
   */
  public static void injectRecorder(ZalviriaActivity instance, CheckListManager recorder) {
    instance.checkListManager = recorder;
  }
  
  public static void injectStateMachine(ZalviriaActivity instance, StateMachine stateMachine) {
    instance.stateMachine = stateMachine;
  }
  
  /**
   * The host factory is stored as boundsUtils.
   */
  public static void injectHost(ZalviriaActivity instance, BoundsLayoutFactory host) {
    instance.boundsUtils = host;
  }
  
  public static void injectPresentationManager(ZalviriaActivity instance, PresentationManager presentationManager) {
    instance.presentationManager = presentationManager;
  }
  
  @Override
  public void injectMembers(ZalviriaActivity instance) {
    injectPresentationManager(instance, presentationManagerProvider.get());
    injectStateMachine(instance, stateMachineProvider.get());
    injectRecorder(instance, recordManagerProvider.get());
    injectHost(instance, hostProvider.get());
  }
  
}
