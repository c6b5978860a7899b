/*
 * Routes visited URLs to three interceptors and turns their matches into task actions. dispatchUrl
 * feeds each URL to the questionnaire, URL-condition and validation interceptors in that order.
 * Each notify method logs the match, records a click-stream event with its own code, wraps the
 * UrlInterceptEvent in a TaskAction and hands it to the StateMachine. Validation matches can
 * instead be held in TaskInfoManager, either for a timed wait or when the condition is not valid.
 */
package com.zalviria.sdk

import dagger.Lazy
import com.zalviria.sdk.log.Logger

class UrlInterceptManager {
    internal lateinit var interceptorUrlConditions: RedirectInterceptor

    internal lateinit var interceptorQuestionnaire: QuestionIntercept

    internal lateinit var interceptorValidation: UrlInterceptorBase

    internal lateinit var clickStreamEventManager: AppStateProvider

    /**
     * dagger.Lazy defers creating the Logger until the first log call and reuses it afterwards.
     */
    internal lateinit var log: Lazy<Logger>

    internal lateinit var stateMachine: StateMachine

    internal lateinit var actionFactory: ActionFactory

    internal lateinit var taskInfoManager: TaskInfoManager

    internal lateinit var navigationTaskChronometer: TaskChronometer

    /**
     * Resets only the URL-condition interceptor; stop resets all three.
     */
    fun resetUrlConditions() {
        interceptorUrlConditions.reset()
    }

    /** At the end of a task: the next task's intercepts are read anew. */
    fun stop() {
        interceptorQuestionnaire.reset()
        interceptorUrlConditions.reset()
        interceptorValidation.reset()
    }

    fun notifyIntercept(interceptResponse: UrlInterceptEvent) {

        log.get().logInfo(
            TAG,
            "L10E001",
            "Intercepted with url: ${interceptResponse.url}"
        )
        clickStreamEventManager.trackEvent(
            interceptResponse.url,
            "URLCOM"
        )

        // The factory result is cast to TaskAction, as in the other notify methods.
        val action = actionFactory.createAction(
            ActionIdentifier.TaskNotifyInterceptQuestion
        ) as TaskAction

        action.setTaskPayload(interceptResponse)

        stateMachine.handleAction(action)

    }

    fun dispatchUrl(url: String) {
        // Every URL reaches all three interceptors, whatever an earlier one matched.
        interceptorQuestionnaire.checkUrl(url)
        interceptorUrlConditions.checkUrl(url)
        interceptorValidation.checkUrl(url)
    }

    fun notifyValidation(interceptResponse: UrlInterceptEvent) {
        val conditionMatch = interceptResponse.condition

        // Events whose condition is not a UrlConditionResult are dropped without logging or
        // tracking.
        if (conditionMatch is UrlConditionResult) {
            log.get().logInfo(
                TAG,
                "L10E002",
                "${interceptResponse.url} has been validated."
            )
            clickStreamEventManager.trackEvent(
                interceptResponse.url,
                "URLFIN"
            )

            if (conditionMatch.isValid) {
                // waitSeconds decides the path. A value of 0 or less sends TaskValidate right
                // away. A value such as 5 stores the event and starts the chronometer with the
                // converted duration instead of acting now.
                val waitSeconds = conditionMatch.waitSeconds
                if (waitSeconds > 0) {
                    taskInfoManager.setInterceptEvent(interceptResponse)
                    navigationTaskChronometer.start(DimensionsKt2.secondsToMillis(waitSeconds))
                } else {
                    val action = actionFactory.createAction(
                        ActionIdentifier.TaskValidate
                    ) as TaskAction

                    action.setTaskPayload(interceptResponse)

                    stateMachine.handleAction(action)
                }

            } else {
                // An invalid match is only stored: no action is sent and no timer is started.
                taskInfoManager.setInterceptEvent(interceptResponse)
            }

        }
    }

    fun notifyUrlCondition(interceptResponse: UrlInterceptEvent) {
        log.get().logInfo(
            TAG,
            "L10E003",
            "Question URL Intercepted with url: ${interceptResponse.url}"
        )
        clickStreamEventManager.trackEvent(
            interceptResponse.url,
            "QURLCOND"
        )

        val action = actionFactory.createAction(
            ActionIdentifier.TaskNotifyURLCondition
        ) as TaskAction

        action.setTaskPayload(interceptResponse)

        stateMachine.handleAction(action)
    }

    companion object {
        private const val TAG = "UZUrlInterceptManager"
    }
}
