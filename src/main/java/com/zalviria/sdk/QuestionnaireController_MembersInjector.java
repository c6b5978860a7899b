/*
 * Injects a QuestionnaireController. The base handler dependencies go through InjectionHelper,
 * with the StateMachine wrapped in a caching lazy. The browser manager, HTTP queue and operation
 * supplier are then written to the controller's public fields. The operation is passed as its
 * Provider so the controller can draw a value per submission, while the other dependencies are
 * read once per injectMembers call. The constructor and create take the seven providers in one
 * fixed order.
 */
package com.zalviria.sdk;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class QuestionnaireController_MembersInjector implements MembersInjector<QuestionnaireController> {
  private final Provider<StateMachine> navigator;

  private final Provider<ActionFactory> actionBus;

  private final Provider<PresentationManager> presentation;

  private final Provider<Logger> logger;

  private final Provider<InnerBrowserManager> innerBrowserSupplier;

  private final Provider<SyncHttpOperationQueue> httpQueueSupplier;

  /**
   * Handed to the controller unchanged; get() is never called on it in this class.
   */
  private final Provider<ActionOperation> flowOperationSupplier;

  public QuestionnaireController_MembersInjector(Provider<StateMachine> navigator, Provider<ActionFactory> actionBus, Provider<PresentationManager> presentation, Provider<Logger> logger, Provider<InnerBrowserManager> innerBrowserSupplier, Provider<SyncHttpOperationQueue> httpQueueSupplier, Provider<ActionOperation> flowOperationSupplier) {
    this.navigator = navigator;
    this.actionBus = actionBus;
    this.presentation = presentation;
    this.logger = logger;
    this.innerBrowserSupplier = innerBrowserSupplier;
    this.httpQueueSupplier = httpQueueSupplier;
    this.flowOperationSupplier = flowOperationSupplier;
  }

  public static MembersInjector<QuestionnaireController> create(Provider<StateMachine> navigator, Provider<ActionFactory> actionBus, Provider<PresentationManager> presentation, Provider<Logger> logger, Provider<InnerBrowserManager> innerBrowserSupplier, Provider<SyncHttpOperationQueue> httpQueueSupplier, Provider<ActionOperation> flowOperationSupplier) {
    return new QuestionnaireController_MembersInjector(navigator, actionBus, presentation, logger, innerBrowserSupplier, httpQueueSupplier, flowOperationSupplier);
  }

  public static void injectInnerBrowserManager(QuestionnaireController instance,
      InnerBrowserManager innerBrowserManager) {
    instance.innerBrowserManager = innerBrowserManager;
  }

  public static void injectSyncHttpOperationQueue(QuestionnaireController instance,
      SyncHttpOperationQueue syncHttpOperationQueue) {
    instance.syncHttpOperationQueue = syncHttpOperationQueue;
  }

  /**
   * Stores the supplier itself, matching the Provider type of the controller's flowOperation
   * field.
   */
  public static void injectFlowOperation(QuestionnaireController instance,
      Provider<ActionOperation> flowOperation) {
    instance.flowOperation = flowOperation;
  }

  @Override
  public void injectMembers(QuestionnaireController instance) {
    // The navigator is injected lazily; the other suppliers are read once here.
    InjectionHelper.inject(instance, DoubleCheck.lazy(this.navigator));
    InjectionHelper.inject(instance, this.actionBus.get());
    InjectionHelper.inject(instance, this.presentation.get());
    InjectionHelper.inject(instance, this.logger.get());
    injectInnerBrowserManager(instance, this.innerBrowserSupplier.get());
    // Both this queue and the supplier set next are needed by submitQuestionnaire.
    injectSyncHttpOperationQueue(instance, this.httpQueueSupplier.get());
    // No get() is called here, so no ActionOperation is requested from the provider during
    // injection.
    injectFlowOperation(instance, this.flowOperationSupplier);
  }
}
