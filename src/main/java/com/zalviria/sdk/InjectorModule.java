/*
 * Builds each SDK component the same way: call its no-argument constructor, pass the new object to
 * the supplied MembersInjector so its fields are filled, then return it. The provider classes in
 * this package call these methods from their get and wrap the result in a not-null check. The
 * module holds no state, so one instance can serve every provider, and each call yields a separate
 * object.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;

/**
 * Every method is final and instance-level, so callers need a module instance even though it
 * carries no fields; the final class also blocks subclassing.
 */
public final class InjectorModule {
   /**
    * Injection runs after the constructor, so VideoQuestionHandler's constructor cannot rely on
    * injected fields; a null injector throws NullPointerException before anything is returned.
    */
   public final VideoQuestionHandler provideVideoQuestionHandler(MembersInjector<VideoQuestionHandler> injector) {
      VideoQuestionHandler handler = new VideoQuestionHandler();
      injector.injectMembers(handler);
      return handler;
   }

   /**
    * The handler is returned only after injectMembers completes, so callers never receive a
    * half-filled object; an exception from the injector propagates and the new instance is
    * dropped.
    */
   public final WelcomeInterceptHandler provideWelcomeInterceptHandler(MembersInjector<WelcomeInterceptHandler> injector) {
      WelcomeInterceptHandler handler = new WelcomeInterceptHandler();
      injector.injectMembers(handler);
      return handler;
   }

   /**
    * The result type is WelcomeHandler; callers asking for it go through provideStepHandler.
    */
   public final WelcomeHandler provideStepHandler(MembersInjector<WelcomeHandler> injector) {
      WelcomeHandler handler = new WelcomeHandler();
      injector.injectMembers(handler);
      return handler;
   }

   /**
    * A MembersInjector of StateMachine, such as ControllerMembersInjector, fills the state
    * machine's fields here, including its lazily resolved check-list manager.
    */
   public final StateMachine provideController(MembersInjector<StateMachine> injector) {
      StateMachine controller = new StateMachine();
      injector.injectMembers(controller);
      return controller;
   }

   /**
    * Each call returns a separate StateProviderRegistry; nothing here caches it.
    */
   public final StateProviderRegistry provideStateProviderRegistry(MembersInjector<StateProviderRegistry> injector) {
      StateProviderRegistry factory = new StateProviderRegistry();
      injector.injectMembers(factory);
      return factory;
   }

   /**
    * ActionFactory keeps no fields, so one injected instance can serve any number of createAction
    * calls.
    */
   public final ActionFactory provideActionFactory(MembersInjector<ActionFactory> injector) {
      ActionFactory factory = new ActionFactory();
      injector.injectMembers(factory);
      return factory;
   }

   /**
    * ChecklistLauncher is reached through ActionProvider, whose get calls this method.
    */
   public final ChecklistLauncher provideChecklistLauncher(MembersInjector<ChecklistLauncher> injector) {
      ChecklistLauncher launcher = new ChecklistLauncher();
      injector.injectMembers(launcher);
      return launcher;
   }

   /**
    * ChecklistPresenterProvider calls this; the presenter is complete only once injectMembers
    * returns.
    */
   public final ChecklistPresenter provideChecklistPresenter(MembersInjector<ChecklistPresenter> injector) {
      ChecklistPresenter presenter = new ChecklistPresenter();
      injector.injectMembers(presenter);
      return presenter;
   }

   /**
    * Called from PresentationFinishedActionHandlerProvider.get after it obtains an injector.
    */
   public final PresentationFinishedActionHandler providePresentationFinishedActionHandler(MembersInjector<PresentationFinishedActionHandler> injector) {
      PresentationFinishedActionHandler handler = new PresentationFinishedActionHandler();
      injector.injectMembers(handler);
      return handler;
   }

   public final MainActionHandler provideMainActionHandler(MembersInjector<MainActionHandler> injector) {
      MainActionHandler handler = new MainActionHandler();
      injector.injectMembers(handler);
      return handler;
   }

   /**
    * Same construct-then-inject order; AppBackgroundHandlerProvider guards the result with a
    * not-null check that this method never trips.
    */
   public final AppBackgroundHandler provideAppBackgroundHandler(MembersInjector<AppBackgroundHandler> injector) {
      AppBackgroundHandler handler = new AppBackgroundHandler();
      injector.injectMembers(handler);
      return handler;
   }

   public final FinalQuestionActionHandler provideFinalQuestionActionHandler(MembersInjector<FinalQuestionActionHandler> injector) {
      FinalQuestionActionHandler handler = new FinalQuestionActionHandler();
      injector.injectMembers(handler);
      return handler;
   }

   public final CheckListActionHandler provideCheckListActionHandler(MembersInjector<CheckListActionHandler> injector) {
      CheckListActionHandler handler = new CheckListActionHandler();
      injector.injectMembers(handler);
      return handler;
   }

   public final EndStudyActionHandler provideEndStudyActionHandler(MembersInjector<EndStudyActionHandler> injector) {
      EndStudyActionHandler handler = new EndStudyActionHandler();
      injector.injectMembers(handler);
      return handler;
   }

   /**
    * InitialQuestionnaireActionHandler follows the same pattern; any constructor work it does runs
    * before its injected fields exist.
    */
   public final InitialQuestionnaireActionHandler provideInitialQuestionnaireActionHandler(MembersInjector<InitialQuestionnaireActionHandler> injector) {
      InitialQuestionnaireActionHandler handler = new InitialQuestionnaireActionHandler();
      injector.injectMembers(handler);
      return handler;
   }

   /**
    * The controllers from here down follow the identical pattern; swapping a type means changing
    * both the constructor call and the return type, since each method names one concrete class.
    */
   public final WebViewController provideWebViewController(MembersInjector<WebViewController> injector) {
      WebViewController controller = new WebViewController();
      injector.injectMembers(controller);
      return controller;
   }

   public final AppStateController provideAppStateController(MembersInjector<AppStateController> injector) {
      AppStateController controller = new AppStateController();
      injector.injectMembers(controller);
      return controller;
   }

   public final AppReturnAlertController provideAppReturnAlertController(MembersInjector<AppReturnAlertController> injector) {
      AppReturnAlertController controller = new AppReturnAlertController();
      injector.injectMembers(controller);
      return controller;
   }

   public final ChatHeadsFlowController provideChatHeadsFlowController(MembersInjector<ChatHeadsFlowController> injector) {
      ChatHeadsFlowController controller = new ChatHeadsFlowController();
      injector.injectMembers(controller);
      return controller;
   }

   public final PresentationController providePresentationController(MembersInjector<PresentationController> injector) {
      PresentationController controller = new PresentationController();
      injector.injectMembers(controller);
      return controller;
   }

   public final InnerBrowserController provideInnerBrowserController(MembersInjector<InnerBrowserController> injector) {
      InnerBrowserController controller = new InnerBrowserController();
      injector.injectMembers(controller);
      return controller;
   }

   public final QuestionnaireController provideQuestionnaireController(MembersInjector<QuestionnaireController> injector) {
      QuestionnaireController controller = new QuestionnaireController();
      injector.injectMembers(controller);
      return controller;
   }

   public final InnerBrowserTaskController provideInnerBrowserTaskController(MembersInjector<InnerBrowserTaskController> injector) {
      InnerBrowserTaskController controller = new InnerBrowserTaskController();
      injector.injectMembers(controller);
      return controller;
   }

   /**
    * The task handlers below are likewise built new per call; this module shares none of them
    * between callers.
    */
   public final FloatingBarTaskHandler provideFloatingBarTaskHandler(MembersInjector<FloatingBarTaskHandler> injector) {
      FloatingBarTaskHandler handler = new FloatingBarTaskHandler();
      injector.injectMembers(handler);
      return handler;
   }

   public final InnerBrowserTaskHandler provideInnerBrowserTaskHandler(MembersInjector<InnerBrowserTaskHandler> injector) {
      InnerBrowserTaskHandler handler = new InnerBrowserTaskHandler();
      injector.injectMembers(handler);
      return handler;
   }

   public final TooltipTaskHandler provideTooltipTaskHandler(MembersInjector<TooltipTaskHandler> injector) {
      TooltipTaskHandler handler = new TooltipTaskHandler();
      injector.injectMembers(handler);
      return handler;
   }

   public final InnerBrowserPresenter provideInnerBrowserPresenter(MembersInjector<InnerBrowserPresenter> injector) {
      InnerBrowserPresenter presenter = new InnerBrowserPresenter();
      injector.injectMembers(presenter);
      return presenter;
   }

   public final UploadBarHandler provideUploadBarHandler(MembersInjector<UploadBarHandler> injector) {
      UploadBarHandler handler = new UploadBarHandler();
      injector.injectMembers(handler);
      return handler;
   }

   public final SimpleTaskHandler provideSimpleTaskHandler(MembersInjector<SimpleTaskHandler> injector) {
      SimpleTaskHandler handler = new SimpleTaskHandler();
      injector.injectMembers(handler);
      return handler;
   }

   /**
    * FinalizedAction is built and injected like the handlers above.
    */
   public final FinalizedAction provideFinalizedAction(MembersInjector<FinalizedAction> injector) {
      FinalizedAction handler = new FinalizedAction();
      injector.injectMembers(handler);
      return handler;
   }

   /**
    * UpdateRequiredAction goes through the same three steps; a failing injector leaves no instance
    * behind.
    */
   public final UpdateRequiredAction provideUpdateRequiredAction(MembersInjector<UpdateRequiredAction> injector) {
      UpdateRequiredAction handler = new UpdateRequiredAction();
      injector.injectMembers(handler);
      return handler;
   }
}
