/*
 * Populates a ChecklistLauncher's dependencies from six providers held since construction.
 * injectMembers sets the base-class state machine, action factory, presentation manager and logger
 * through InjectionHelper. It then sets the launcher's own queue and operation fields through the
 * static setters. The state machine is wrapped with DoubleCheck.lazy, so it is resolved on first
 * read and then cached. The queue and the three other base values are fetched during injection,
 * while the operation provider is passed on unresolved.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class ChecklistLauncherMembersInjector implements MembersInjector<ChecklistLauncher> {
  private final Provider<StateMachine> stateMachineProvider;

  private final Provider<ActionFactory> actionFactoryProvider;

  private final Provider<PresentationManager> presentationManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider;

  private final Provider<ActionOperation> flowOperationProvider;

  public ChecklistLauncherMembersInjector(Provider<StateMachine> stateMachineProvider,
      Provider<ActionFactory> actionFactoryProvider,
      Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider,
      Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider,
      Provider<ActionOperation> flowOperationProvider) {
    this.stateMachineProvider = stateMachineProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.presentationManagerProvider = presentationManagerProvider;
    this.loggerProvider = loggerProvider;
    this.syncHttpOperationQueueProvider = syncHttpOperationQueueProvider;
    this.flowOperationProvider = flowOperationProvider;
  }

  public static MembersInjector<ChecklistLauncher> create(
      Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider,
      Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider,
      Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider,
      Provider<ActionOperation> flowOperationProvider) {
    return new ChecklistLauncherMembersInjector(stateMachineProvider, actionFactoryProvider,
        presentationManagerProvider, loggerProvider, syncHttpOperationQueueProvider,
        flowOperationProvider);
  }

  public static void injectSyncHttpOperationQueue(ChecklistLauncher instance,
      SyncHttpOperationQueue syncHttpOperationQueue) {
    instance.syncHttpOperationQueue = syncHttpOperationQueue;
  }

  /**
   * Takes the provider itself, not an operation, so startStudy can ask for one whenever it starts
   * a study.
   */
  public static void injectFlowOperation(ChecklistLauncher instance,
      Provider<ActionOperation> flowOperation) {
    instance.flowOperation = flowOperation;
  }

  @Override
  public void injectMembers(ChecklistLauncher instance) {
    // The lazy wrapper defers the state machine lookup and then caches it.
    InjectionHelper.inject(instance, DoubleCheck.lazy(stateMachineProvider));
    InjectionHelper.inject(instance, actionFactoryProvider.get());
    InjectionHelper.inject(instance, presentationManagerProvider.get());
    InjectionHelper.inject(instance, loggerProvider.get());
    injectSyncHttpOperationQueue(instance, syncHttpOperationQueueProvider.get());
    // Passing flowOperationProvider without get() leaves obtaining the operation to the launcher;
    // unlike the queue on the line above, no ActionOperation is fetched here.
    injectFlowOperation(instance, flowOperationProvider);
  }
}
