/*
 * Fills a StateProviderRegistry with twenty-six providers, one per field. Each Provider is stored
 * as is, and get() is never called, so no handler or controller is created during injection. The
 * constructor and create only capture the providers, and injectMembers copies each into its field
 * through a matching static setter. Field names do not follow the type names, so the setter calls
 * alone fix which type lands in which field. The setters write the registry's fields directly, so
 * those fields cannot be private.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskFieldsInjector implements MembersInjector<StateProviderRegistry> {
    private final Provider<ChecklistLauncher> checklistLauncher;

    private final Provider<ChecklistPresenter> checklistPresenter;

    private final Provider<PresentationFinishedActionHandler> presentationFinishedActionHandler;

    private final Provider<MainActionHandler> mainActionHandler;

    private final Provider<AppBackgroundHandler> appBackgroundHandler;

    private final Provider<FinalQuestionActionHandler> finalQuestionActionHandler;

    private final Provider<CheckListActionHandler> checkListActionHandler;

    private final Provider<EndStudyActionHandler> endStudyActionHandler;

    private final Provider<InitialQuestionnaireActionHandler> initialQuestionnaireActionHandler;

    private final Provider<WebViewController> webViewController;

    private final Provider<AppStateController> appStateController;

    private final Provider<AppReturnAlertController> appReturnAlertController;

    private final Provider<ChatHeadsFlowController> chatHeadsFlowController;

    private final Provider<PresentationController> presentationController;

    private final Provider<InnerBrowserController> innerBrowserController;

    private final Provider<QuestionnaireController> questionnaireController;

    private final Provider<InnerBrowserTaskController> innerBrowserTaskController;

    private final Provider<FloatingBarTaskHandler> floatingBarTaskHandler;

    private final Provider<InnerBrowserTaskHandler> innerBrowserTaskHandler;

    private final Provider<TooltipTaskHandler> tooltipTaskHandler;

    private final Provider<InnerBrowserPresenter> innerBrowserPresenter;

    private final Provider<UploadBarHandler> uploadBarHandler;

    private final Provider<SimpleTaskHandler> simpleTaskHandler;

    private final Provider<VideoQuestionHandler> videoQuestionHandler;

    private final Provider<WelcomeInterceptHandler> welcomeInterceptHandler;

    private final Provider<WelcomeHandler> welcomeHandler;

    public TaskFieldsInjector(Provider<ChecklistLauncher> checklistLauncher,
                              Provider<ChecklistPresenter> checklistPresenter,
                              Provider<PresentationFinishedActionHandler> presentationFinishedActionHandler,
                              Provider<MainActionHandler> mainActionHandler,
                              Provider<AppBackgroundHandler> appBackgroundHandler,
                              Provider<FinalQuestionActionHandler> finalQuestionActionHandler,
                              Provider<CheckListActionHandler> checkListActionHandler,
                              Provider<EndStudyActionHandler> endStudyActionHandler,
                              Provider<InitialQuestionnaireActionHandler> initialQuestionnaireActionHandler,
                              Provider<WebViewController> webViewController,
                              Provider<AppStateController> appStateController,
                              Provider<AppReturnAlertController> appReturnAlertController,
                              Provider<ChatHeadsFlowController> chatHeadsFlowController,
                              Provider<PresentationController> presentationController,
                              Provider<InnerBrowserController> innerBrowserController,
                              Provider<QuestionnaireController> questionnaireController,
                              Provider<InnerBrowserTaskController> innerBrowserTaskController,
                              Provider<FloatingBarTaskHandler> floatingBarTaskHandler,
                              Provider<InnerBrowserTaskHandler> innerBrowserTaskHandler,
                              Provider<TooltipTaskHandler> tooltipTaskHandler,
                              Provider<InnerBrowserPresenter> innerBrowserPresenter,
                              Provider<UploadBarHandler> uploadBarHandler,
                              Provider<SimpleTaskHandler> simpleTaskHandler,
                              Provider<VideoQuestionHandler> videoQuestionHandler,
                              Provider<WelcomeInterceptHandler> welcomeInterceptHandler,
                              Provider<WelcomeHandler> welcomeHandler) {
        // Every parameter has a distinct generic type, so passing arguments in the wrong order
        // fails to compile instead of silently swapping two providers.
        this.checklistLauncher = checklistLauncher;
        this.checklistPresenter = checklistPresenter;
        this.presentationFinishedActionHandler = presentationFinishedActionHandler;
        this.mainActionHandler = mainActionHandler;
        this.appBackgroundHandler = appBackgroundHandler;
        this.finalQuestionActionHandler = finalQuestionActionHandler;
        this.checkListActionHandler = checkListActionHandler;
        this.endStudyActionHandler = endStudyActionHandler;
        this.initialQuestionnaireActionHandler = initialQuestionnaireActionHandler;
        this.webViewController = webViewController;
        this.appStateController = appStateController;
        this.appReturnAlertController = appReturnAlertController;
        this.chatHeadsFlowController = chatHeadsFlowController;
        this.presentationController = presentationController;
        this.innerBrowserController = innerBrowserController;
        this.questionnaireController = questionnaireController;
        this.innerBrowserTaskController = innerBrowserTaskController;
        this.floatingBarTaskHandler = floatingBarTaskHandler;
        this.innerBrowserTaskHandler = innerBrowserTaskHandler;
        this.tooltipTaskHandler = tooltipTaskHandler;
        this.innerBrowserPresenter = innerBrowserPresenter;
        this.uploadBarHandler = uploadBarHandler;
        this.simpleTaskHandler = simpleTaskHandler;
        this.videoQuestionHandler = videoQuestionHandler;
        this.welcomeInterceptHandler = welcomeInterceptHandler;
        this.welcomeHandler = welcomeHandler;
    }

    public static MembersInjector<StateProviderRegistry> create(
            Provider<ChecklistLauncher> checklistLauncher,
            Provider<ChecklistPresenter> checklistPresenter,
            Provider<PresentationFinishedActionHandler> presentationFinishedActionHandler,
            Provider<MainActionHandler> mainActionHandler,
            Provider<AppBackgroundHandler> appBackgroundHandler,
            Provider<FinalQuestionActionHandler> finalQuestionActionHandler,
            Provider<CheckListActionHandler> checkListActionHandler,
            Provider<EndStudyActionHandler> endStudyActionHandler,
            Provider<InitialQuestionnaireActionHandler> initialQuestionnaireActionHandler,
            Provider<WebViewController> webViewController,
            Provider<AppStateController> appStateController,
            Provider<AppReturnAlertController> appReturnAlertController,
            Provider<ChatHeadsFlowController> chatHeadsFlowController,
            Provider<PresentationController> presentationController,
            Provider<InnerBrowserController> innerBrowserController,
            Provider<QuestionnaireController> questionnaireController,
            Provider<InnerBrowserTaskController> innerBrowserTaskController,
            Provider<FloatingBarTaskHandler> floatingBarTaskHandler,
            Provider<InnerBrowserTaskHandler> innerBrowserTaskHandler,
            Provider<TooltipTaskHandler> tooltipTaskHandler,
            Provider<InnerBrowserPresenter> innerBrowserPresenter,
            Provider<UploadBarHandler> uploadBarHandler,
            Provider<SimpleTaskHandler> simpleTaskHandler,
            Provider<VideoQuestionHandler> videoQuestionHandler,
            Provider<WelcomeInterceptHandler> welcomeInterceptHandler,
            Provider<WelcomeHandler> welcomeHandler) {
        // Takes the arguments in the constructor's order and adds no checks, so null providers
        // pass through unchanged.
        return new TaskFieldsInjector(checklistLauncher, checklistPresenter, presentationFinishedActionHandler, mainActionHandler, appBackgroundHandler, finalQuestionActionHandler, checkListActionHandler, endStudyActionHandler, initialQuestionnaireActionHandler, webViewController, appStateController, appReturnAlertController, chatHeadsFlowController, presentationController, innerBrowserController, questionnaireController, innerBrowserTaskController, floatingBarTaskHandler, innerBrowserTaskHandler, tooltipTaskHandler, innerBrowserPresenter, uploadBarHandler, simpleTaskHandler, videoQuestionHandler, welcomeInterceptHandler, welcomeHandler);
    }

    /**
     * injectMembers feeds this from the first constructor argument. A null provider is stored
     * without a check and would fail only when something later dereferences the field.
     */
    public static void setProviderBackgroundChecklist(StateProviderRegistry instance,
                                                      Provider<ChecklistLauncher> providerBackgroundChecklist) {
        instance.providerBackgroundChecklist = providerBackgroundChecklist;
    }

    /**
     * Fed from the second constructor argument. Note that providerChecklist holds the
     * ChecklistPresenter, while the CheckListActionHandler goes to providerGDPR.
     */
    public static void setProviderChecklist(StateProviderRegistry instance,
                                            Provider<ChecklistPresenter> providerChecklist) {
        instance.providerChecklist = providerChecklist;
    }

    /**
     * Unlike its siblings, it is named setProvide and writes provideFinalizeStudy. injectMembers
     * feeds it from the third constructor argument.
     */
    public static void setProvideFinalizeStudy(StateProviderRegistry instance,
                                               Provider<PresentationFinishedActionHandler> provideFinalizeStudy) {
        instance.provideFinalizeStudy = provideFinalizeStudy;
    }

    /**
     * Fed from the fourth constructor argument. Because it overwrites the field, calling it after
     * injectMembers replaces the injected provider.
     */
    public static void setProviderFinalPage(StateProviderRegistry instance,
                                            Provider<MainActionHandler> providerFinalPage) {
        instance.providerFinalPage = providerFinalPage;
    }

    /**
     * Fed from the fifth constructor argument, AppBackgroundHandler. Only the Provider is stored,
     * so this creates no handler.
     */
    public static void setProviderFinalPageExternal(StateProviderRegistry instance,
                                                    Provider<AppBackgroundHandler> providerFinalPageExternal) {
        instance.providerFinalPageExternal = providerFinalPageExternal;
    }

    /**
     * Fed from the sixth constructor argument, FinalQuestionActionHandler. It writes one field and
     * has no effect on the others.
     */
    public static void setProviderFinalQuestionnaire(StateProviderRegistry instance,
                                                     Provider<FinalQuestionActionHandler> providerFinalQuestionnaire) {
        instance.providerFinalQuestionnaire = providerFinalQuestionnaire;
    }

    /**
     * Fed from the seventh constructor argument. CheckListActionHandler lands in providerGDPR, not
     * in providerChecklist.
     */
    public static void setProviderGDPR(StateProviderRegistry instance,
                                       Provider<CheckListActionHandler> providerGDPR) {
        instance.providerGDPR = providerGDPR;
    }

    /**
     * Fed from the eighth constructor argument. The EndStudyActionHandler provider is what
     * providerInitial holds after injection.
     */
    public static void setProviderInitial(StateProviderRegistry instance,
                                          Provider<EndStudyActionHandler> providerInitial) {
        instance.providerInitial = providerInitial;
    }

    /**
     * Fed from the ninth constructor argument, InitialQuestionnaireActionHandler. Only the
     * Provider is stored, and no instance is fetched.
     */
    public static void setProviderInitialQuestionnaire(StateProviderRegistry instance,
                                                       Provider<InitialQuestionnaireActionHandler> providerInitialQuestionnaire) {
        instance.providerInitialQuestionnaire = providerInitialQuestionnaire;
    }

    /**
     * Fed from the tenth constructor argument. providerInterceptQuestionnaire holds a
     * WebViewController provider, not a questionnaire type.
     */
    public static void setProviderInterceptQuestionnaire(StateProviderRegistry instance,
                                                         Provider<WebViewController> providerInterceptQuestionnaire) {
        instance.providerInterceptQuestionnaire = providerInterceptQuestionnaire;
    }

    /**
     * Fed from the eleventh constructor argument, AppStateController, and stored in
     * providerNavigateApp.
     */
    public static void setProviderNavigateApp(StateProviderRegistry instance,
                                              Provider<AppStateController> providerNavigateApp) {
        instance.providerNavigateApp = providerNavigateApp;
    }

    /**
     * Fed from the twelfth constructor argument. The AppReturnAlertController provider goes to
     * providerNavigateReturnToApp.
     */
    public static void setProviderNavigateReturnToApp(StateProviderRegistry instance,
                                                      Provider<AppReturnAlertController> providerNavigateReturnToApp) {
        instance.providerNavigateReturnToApp = providerNavigateReturnToApp;
    }

    /**
     * Fed from the thirteenth constructor argument. The floating-bar state field receives the
     * ChatHeadsFlowController provider.
     */
    public static void setProviderOnTaskTypeFloatingBarState(StateProviderRegistry instance,
                                                             Provider<ChatHeadsFlowController> providerOnTaskTypeFloatingBarState) {
        instance.providerOnTaskTypeFloatingBarState = providerOnTaskTypeFloatingBarState;
    }

    /**
     * Fed from the fourteenth constructor argument. The bottom-bar state field receives the
     * PresentationController provider.
     */
    public static void setProviderOnTaskTypeBottomBarState(StateProviderRegistry instance,
                                                           Provider<PresentationController> providerOnTaskTypeBottomBarState) {
        instance.providerOnTaskTypeBottomBarState = providerOnTaskTypeBottomBarState;
    }

    /**
     * Fed from the fifteenth constructor argument. providerPreviewPage gets the
     * InnerBrowserController, which differs from InnerBrowserTaskController and
     * InnerBrowserTaskHandler.
     */
    public static void setProviderPreviewPage(StateProviderRegistry instance,
                                              Provider<InnerBrowserController> providerPreviewPage) {
        instance.providerPreviewPage = providerPreviewPage;
    }

    /**
     * Fed from the sixteenth constructor argument, QuestionnaireController. Only the provider is
     * kept, so no instance is created here.
     */
    public static void setProviderQuestionnaire(StateProviderRegistry instance,
                                                Provider<QuestionnaireController> providerQuestionnaire) {
        instance.providerQuestionnaire = providerQuestionnaire;
    }

    /**
     * Fed from the seventeenth constructor argument. providerReadMore holds the
     * InnerBrowserTaskController provider.
     */
    public static void setProviderReadMore(StateProviderRegistry instance,
                                           Provider<InnerBrowserTaskController> providerReadMore) {
        instance.providerReadMore = providerReadMore;
    }

    /**
     * Fed from the eighteenth constructor argument. The FloatingBarTaskHandler provider goes to
     * providerTaskBar.
     */
    public static void setProviderTaskBar(StateProviderRegistry instance,
                                          Provider<FloatingBarTaskHandler> providerTaskBar) {
        instance.providerTaskBar = providerTaskBar;
    }

    /**
     * Fed from the nineteenth constructor argument. The InnerBrowserTaskHandler goes to
     * providerTaskDescription, while the similarly named controller goes to providerReadMore.
     */
    public static void setProviderTaskDescription(StateProviderRegistry instance,
                                                  Provider<InnerBrowserTaskHandler> providerTaskDescription) {
        instance.providerTaskDescription = providerTaskDescription;
    }

    /**
     * Fed from the twentieth constructor argument, TooltipTaskHandler. It writes only
     * providerTooltip.
     */
    public static void setProviderTooltip(StateProviderRegistry instance,
                                          Provider<TooltipTaskHandler> providerTooltip) {
        instance.providerTooltip = providerTooltip;
    }

    /**
     * Fed from the twenty-first constructor argument. providerUploadRequired holds the
     * InnerBrowserPresenter provider, not an upload type.
     */
    public static void setProviderUploadRequired(StateProviderRegistry instance,
                                                 Provider<InnerBrowserPresenter> providerUploadRequired) {
        instance.providerUploadRequired = providerUploadRequired;
    }

    /**
     * Fed from the twenty-second constructor argument. The UploadBarHandler provider is kept apart
     * from providerUploadRequired.
     */
    public static void setProviderUploadBar(StateProviderRegistry instance,
                                            Provider<UploadBarHandler> providerUploadBar) {
        instance.providerUploadBar = providerUploadBar;
    }

    /**
     * Fed from the twenty-third constructor argument. SimpleTaskHandler is what providerUnknown
     * holds after injection.
     */
    public static void setProviderUnknown(StateProviderRegistry instance,
                                          Provider<SimpleTaskHandler> providerUnknown) {
        instance.providerUnknown = providerUnknown;
    }

    /**
     * Fed from the twenty-fourth constructor argument, VideoQuestionHandler. Only the Provider is
     * stored.
     */
    public static void setProviderVideoQuestion(StateProviderRegistry instance,
                                                Provider<VideoQuestionHandler> providerVideoQuestion) {
        instance.providerVideoQuestion = providerVideoQuestion;
    }

    /**
     * Fed from the twenty-fifth constructor argument, WelcomeInterceptHandler. It is kept apart
     * from providerWelcome, which receives the next argument.
     */
    public static void setProviderWelcomeIntercept(StateProviderRegistry instance,
                                                   Provider<WelcomeInterceptHandler> providerWelcomeIntercept) {
        instance.providerWelcomeIntercept = providerWelcomeIntercept;
    }

    /**
     * Fed from the twenty-sixth and last constructor argument, WelcomeHandler.
     */
    public static void setProviderWelcome(StateProviderRegistry instance,
                                          Provider<WelcomeHandler> providerWelcome) {
        instance.providerWelcome = providerWelcome;
    }

    @Override
    public void injectMembers(StateProviderRegistry instance) {
        // The order of these calls does not matter, since each writes a different field and none
        // calls get(). Leaving one out would leave that registry field as it was.
        setProviderBackgroundChecklist(instance, checklistLauncher);
        setProviderChecklist(instance, checklistPresenter);
        setProvideFinalizeStudy(instance, presentationFinishedActionHandler);
        setProviderFinalPage(instance, mainActionHandler);
        setProviderFinalPageExternal(instance, appBackgroundHandler);
        setProviderFinalQuestionnaire(instance, finalQuestionActionHandler);
        setProviderGDPR(instance, checkListActionHandler);
        setProviderInitial(instance, endStudyActionHandler);
        setProviderInitialQuestionnaire(instance, initialQuestionnaireActionHandler);
        setProviderInterceptQuestionnaire(instance, webViewController);
        setProviderNavigateApp(instance, appStateController);
        setProviderNavigateReturnToApp(instance, appReturnAlertController);
        setProviderOnTaskTypeFloatingBarState(instance, chatHeadsFlowController);
        setProviderOnTaskTypeBottomBarState(instance, presentationController);
        setProviderPreviewPage(instance, innerBrowserController);
        setProviderQuestionnaire(instance, questionnaireController);
        setProviderReadMore(instance, innerBrowserTaskController);
        setProviderTaskBar(instance, floatingBarTaskHandler);
        setProviderTaskDescription(instance, innerBrowserTaskHandler);
        setProviderTooltip(instance, tooltipTaskHandler);
        setProviderUploadRequired(instance, innerBrowserPresenter);
        setProviderUploadBar(instance, uploadBarHandler);
        setProviderUnknown(instance, simpleTaskHandler);
        setProviderVideoQuestion(instance, videoQuestionHandler);
        setProviderWelcomeIntercept(instance, welcomeInterceptHandler);
        setProviderWelcome(instance, welcomeHandler);
    }
}
