/*
 * Injects a ChecklistPresenter from seven providers stored at construction. injectMembers first
 * fills the base-class state machine, action factory, presentation manager and logger via
 * InjectionHelper. It then sets the presenter's checklist manager, queue and operation provider
 * through static setters that write its public fields. The state machine arrives as a
 * DoubleCheck.lazy wrapper, resolved on first read and then cached. The operation provider is
 * handed over unresolved, and the remaining values are fetched during injection.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class ChecklistPresenterMembersInjector implements MembersInjector<ChecklistPresenter> {
  private final Provider<StateMachine> stateMachineProvider;

  private final Provider<ActionFactory> actionFactoryProvider;

  private final Provider<PresentationManager> presentationManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CheckListManager> checkListManagerProvider;

  private final Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider;

  private final Provider<ActionOperation> flowOperationProvider;

  public ChecklistPresenterMembersInjector(Provider<StateMachine> stateMachineProvider,
      Provider<ActionFactory> actionFactoryProvider,
      Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider,
      Provider<CheckListManager> checkListManagerProvider,
      Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider,
      Provider<ActionOperation> flowOperationProvider) {
    this.stateMachineProvider = stateMachineProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.presentationManagerProvider = presentationManagerProvider;
    this.loggerProvider = loggerProvider;
    this.checkListManagerProvider = checkListManagerProvider;
    this.syncHttpOperationQueueProvider = syncHttpOperationQueueProvider;
    this.flowOperationProvider = flowOperationProvider;
  }

  public static MembersInjector<ChecklistPresenter> create(
      Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider,
      Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider,
      Provider<CheckListManager> checkListManagerProvider,
      Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider,
      Provider<ActionOperation> flowOperationProvider) {
    return new ChecklistPresenterMembersInjector(stateMachineProvider, actionFactoryProvider,
        presentationManagerProvider, loggerProvider, checkListManagerProvider,
        syncHttpOperationQueueProvider, flowOperationProvider);
  }

  /**
   * If this is never set, getCheckListManager throws, and the attachActivity callback calls it.
   */
  public static void injectCheckListManager(ChecklistPresenter instance,
      CheckListManager checkListManager) {
    instance.checkListManager = checkListManager;
  }

  public static void injectSyncHttpOperationQueue(ChecklistPresenter instance,
      SyncHttpOperationQueue syncHttpOperationQueue) {
    instance.syncHttpOperationQueue = syncHttpOperationQueue;
  }

  /**
   * Receives the provider itself, so startStudy obtains its operation at the moment it needs one.
   */
  public static void injectFlowOperation(ChecklistPresenter instance,
      Provider<ActionOperation> flowOperation) {
    instance.flowOperation = flowOperation;
  }

  /**
   * Has to run before attachActivity, whose callback reads checkListManager; each call queries the
   * eager providers again.
   */
  @Override
  public void injectMembers(ChecklistPresenter instance) {
    // Only the state machine is deferred; its provider is not called until the wrapper is first
    // read.
    InjectionHelper.inject(instance, DoubleCheck.lazy(stateMachineProvider));
    InjectionHelper.inject(instance, actionFactoryProvider.get());
    InjectionHelper.inject(instance, presentationManagerProvider.get());
    InjectionHelper.inject(instance, loggerProvider.get());
    injectCheckListManager(instance, checkListManagerProvider.get());
    injectSyncHttpOperationQueue(instance, syncHttpOperationQueueProvider.get());
    injectFlowOperation(instance, flowOperationProvider);
  }
}
