package com.zalviria.sdk;

import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

/**
 * Fills a QuestionnaireController's base members, browser manager, request queue and operation
 * supplier.
 */
public final class QuestionnaireController_MembersInjector implements st<QuestionnaireController> {
  private final tb<StateMachine> navigator;

  private final tb<ActionFactory> actionBus;

  private final tb<PresentationManager> presentation;

  private final tb<Logger> logger;

  private final tb<InnerBrowserManager> innerBrowserSupplier;

  private final tb<SyncHttpOperationQueue> httpQueueSupplier;

  private final tb<ActionOperation> flowOperationSupplier;

  public QuestionnaireController_MembersInjector(tb<StateMachine> navigator, tb<ActionFactory> actionBus, tb<PresentationManager> presentation, tb<Logger> logger, tb<InnerBrowserManager> innerBrowserSupplier, tb<SyncHttpOperationQueue> httpQueueSupplier, tb<ActionOperation> flowOperationSupplier) {
    this.navigator = navigator;
    this.actionBus = actionBus;
    this.presentation = presentation;
    this.logger = logger;
    this.innerBrowserSupplier = innerBrowserSupplier;
    this.httpQueueSupplier = httpQueueSupplier;
    this.flowOperationSupplier = flowOperationSupplier;
  }

  public static st<QuestionnaireController> create(tb<StateMachine> navigator, tb<ActionFactory> actionBus, tb<PresentationManager> presentation, tb<Logger> logger, tb<InnerBrowserManager> innerBrowserSupplier, tb<SyncHttpOperationQueue> httpQueueSupplier, tb<ActionOperation> flowOperationSupplier) {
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

  public static void injectFlowOperation(QuestionnaireController instance,
      tb<ActionOperation> flowOperation) {
    instance.flowOperation = flowOperation;
  }

  @Override
  public void a(QuestionnaireController instance) {
    // The navigator supplier goes through sv.b, the others through b().
    InjectionHelper.inject(instance, sv.b(this.navigator));
    InjectionHelper.inject(instance, this.actionBus.b());
    InjectionHelper.inject(instance, this.presentation.b());
    InjectionHelper.inject(instance, this.logger.b());
    injectInnerBrowserManager(instance, this.innerBrowserSupplier.b());
    injectSyncHttpOperationQueue(instance, this.httpQueueSupplier.b());
    // The supplier itself is injected, not a value, so submitQuestionnaire can draw from it on
    // every submission.
    injectFlowOperation(instance, this.flowOperationSupplier);
  }
}
