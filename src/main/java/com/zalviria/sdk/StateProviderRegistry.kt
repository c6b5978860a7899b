/*
 * Hands out a task-flow handler for a requested handler class. Each field holds an injected
 * Provider for one handler type, and getState picks the provider whose type equals the requested
 * class and calls get() on it. The fields are lateinit, so all of them must be assigned before
 * getState reaches them. Reading one that was never set throws
 * UninitializedPropertyAccessException.
 */
package com.zalviria.sdk

import javax.inject.Provider
import kotlin.reflect.KClass

class StateProviderRegistry {
    /**
     * Field names do not say which handler a field supplies; its type argument does. The when in
     * getState is the only place that pairs a class with a field, so adding a handler means adding
     * both a field and a branch.
     */
    internal lateinit var providerGDPR: Provider<CheckListActionHandler>

    internal lateinit var providerChecklist: Provider<ChecklistPresenter>

    internal lateinit var providerWelcome: Provider<WelcomeHandler>

    internal lateinit var providerInitialQuestionnaire: Provider<InitialQuestionnaireActionHandler>

    internal lateinit var providerInitial: Provider<EndStudyActionHandler>

    internal lateinit var providerWelcomeIntercept: Provider<WelcomeInterceptHandler>

    internal lateinit var providerTooltip: Provider<TooltipTaskHandler>

    internal lateinit var provideFinalizeStudy: Provider<PresentationFinishedActionHandler>

    internal lateinit var providerOnTaskTypeBottomBarState: Provider<PresentationController>

    internal lateinit var providerOnTaskTypeFloatingBarState: Provider<ChatHeadsFlowController>

    internal lateinit var providerPreviewPage: Provider<InnerBrowserController>

    internal lateinit var providerTaskDescription: Provider<InnerBrowserTaskHandler>

    internal lateinit var providerReadMore: Provider<InnerBrowserTaskController>

    internal lateinit var providerQuestionnaire: Provider<QuestionnaireController>

    internal lateinit var providerFinalPage: Provider<MainActionHandler>

    internal lateinit var providerFinalPageExternal: Provider<AppBackgroundHandler>

    internal lateinit var providerFinalQuestionnaire: Provider<FinalQuestionActionHandler>

    internal lateinit var providerTaskBar: Provider<FloatingBarTaskHandler>

    internal lateinit var providerVideoQuestion: Provider<VideoQuestionHandler>

    internal lateinit var providerInterceptQuestionnaire: Provider<WebViewController>

    internal lateinit var providerNavigateApp: Provider<AppStateController>

    internal lateinit var providerNavigateReturnToApp: Provider<AppReturnAlertController>

    internal lateinit var providerBackgroundChecklist: Provider<ChecklistLauncher>

    internal lateinit var providerUploadRequired: Provider<InnerBrowserPresenter>

    internal lateinit var providerUnknown: Provider<SimpleTaskHandler>

    internal lateinit var providerUploadBar: Provider<UploadBarHandler>

    /**
     * Branches compare KClass values for equality, so only the exact listed classes match. A
     * subclass of a listed handler has no branch of its own and falls to else. Any unlisted class,
     * including BaseActionHandler itself, gets the SimpleTaskHandler from providerUnknown. Whether
     * each call returns a fresh or a shared instance depends on how each Provider was bound.
     */
    fun <T : BaseActionHandler> getState(name: KClass<T>): T {

        return when (name) {
            // For example, getState(CheckListActionHandler::class) is served by providerGDPR, and
            // getState(FloatingBarTaskHandler::class) by providerTaskBar.
            CheckListActionHandler::class -> providerGDPR.get()
            EndStudyActionHandler::class -> providerInitial.get()
            ChecklistPresenter::class -> providerChecklist.get()
            WelcomeInterceptHandler::class -> providerWelcomeIntercept.get()
            WelcomeHandler::class -> providerWelcome.get()
            InitialQuestionnaireActionHandler::class -> providerInitialQuestionnaire.get()
            VideoQuestionHandler::class -> providerVideoQuestion.get()
            QuestionnaireController::class -> providerQuestionnaire.get()
            FinalQuestionActionHandler::class -> providerFinalQuestionnaire.get()
            InnerBrowserController::class -> providerPreviewPage.get()
            InnerBrowserTaskController::class -> providerReadMore.get()
            MainActionHandler::class -> providerFinalPage.get()
            AppBackgroundHandler::class -> providerFinalPageExternal.get()
            InnerBrowserTaskHandler::class -> providerTaskDescription.get()
            PresentationController::class -> providerOnTaskTypeBottomBarState.get()
            ChatHeadsFlowController::class -> providerOnTaskTypeFloatingBarState.get()
            FloatingBarTaskHandler::class -> providerTaskBar.get()
            TooltipTaskHandler::class -> providerTooltip.get()
            WebViewController::class -> providerInterceptQuestionnaire.get()
            PresentationFinishedActionHandler::class -> provideFinalizeStudy.get()
            AppStateController::class -> providerNavigateApp.get()
            AppReturnAlertController::class -> providerNavigateReturnToApp.get()
            ChecklistLauncher::class -> providerBackgroundChecklist.get()
            InnerBrowserPresenter::class -> providerUploadRequired.get()
            UploadBarHandler::class -> providerUploadBar.get()
            else -> providerUnknown.get()
        } as T
    }
}
