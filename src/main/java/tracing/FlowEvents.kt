package tracing

import app.nav.Logger2
import profile.analytics.wordsOf

/**
 * The delivery-change flows whose failed submit app/checkout3's logFlowEvent reports to the
 * tracing agent, one constant for each request type 1-5 (the types whose success actions
 * SubmitDcoAction sends). Each failure is sent as an action named from the constant's name, in
 * the form of the app's other "... API Failure" events, carrying the status code and the message,
 * under the same tag keys as pq.CancelAction, the failures of the cancel requests.
 */
enum class FlowEvents {
    PICKUP,
    ANOTHER_ADDRESS,
    CHANGE_DATE,
    CHANGE_WINDOW,
    SUREPOST;

    val eventName: String = wordsOf(name) + " API Failure"

    fun logError(statusCode: String?, statusMessage: String?) {
        val action = Logger2.error(eventName)
        action.putAttribute("errorCode", statusCode)
        action.putAttribute("message", statusMessage)
        action.leaveAction()
    }
}
