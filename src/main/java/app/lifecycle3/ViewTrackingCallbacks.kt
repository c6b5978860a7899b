/*
 * Starts a named view when an activity resumes and stops it when the activity pauses. Each step
 * posts the work to the sender's dispatcher instead of running it in the callback. Both steps
 * fetch session information from ServiceRegistry on every call. They proceed only while grail
 * events can be captured and the session is active; otherwise they log the session state.
 */
package app.lifecycle3

import android.app.Activity
import android.app.Application
import app.logging.DtLog
import app.registry.ServiceLocator
import app.registry.ServiceRegistry
import app.services.ServiceKey
import app.session6.SessionInformationMetrics
import dispatch.TaskDispatcher
import view.summary.ViewSummarySender

internal class ViewTrackingCallbacks(
    serviceLocator: ServiceLocator,
    private val viewDispatcher: ViewSummarySender,
    private val applicationContext: Application,
    dispatcher: TaskDispatcher
) : BaseActivityCallbacks() {

    private var enabled: Boolean = false

    override fun onActivityResumed(activity: Activity) {
        val sessionInfo = ServiceRegistry.find<SessionInformationMetrics>(ServiceKey.SESSION_INFORMATION)

        // The activity's full class name is the view name; an empty name skips the start.
        val viewName = activity.componentName.className
        if (sessionInfo.isGrailEventsCanBeCaptured && sessionInfo.isSessionActive && viewName.isNotEmpty()) {
            // Session state is checked here, at callback time, not when the dispatched startView
            // later runs.
            viewDispatcher.dispatcher.dispatch { viewDispatcher.startView(viewName) }
        } else {
            DtLog.d("dtxViewContext", "start view can't be executed, sessionInfo: $sessionInfo name: $viewName")
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val sessionInfo = ServiceRegistry.find<SessionInformationMetrics>(ServiceKey.SESSION_INFORMATION)
        // Stop has no name check, so a pause can still dispatch stopView after the matching resume
        // skipped its start.
        if (sessionInfo.isGrailEventsCanBeCaptured && sessionInfo.isSessionActive) {
            viewDispatcher.dispatcher.dispatch { viewDispatcher.stopView() }
        } else {
            DtLog.d("dtxViewContext", "stop view can't be executed, sessionInfo: $sessionInfo")
        }
    }
}
