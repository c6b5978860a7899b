package tracing

import app.nav.Logger2

/**
 * The delivery-change flows whose failed submit app/checkout3's logFlowEvent reports to the
 * tracing agent, one constant for each request type 1-5 (the types whose success actions
 * SubmitDcoAction sends). Each failure is sent as an action named with SubmitDcoAction's wording of
 * the same flow, "... API Failure" in place of "... API Success", carrying the status code and the
 * message under the same tag keys as pq.CancelAction. No file names these failure actions: the
 * names and keys are this file's own, derived so.
 */
enum class FlowEvents(flow: String) {
    PICKUP("Pickup At UPS Location"),
    ANOTHER_ADDRESS("Deliver to Another Address"),
    CHANGE_DATE("Change Delivery Date"),
    CHANGE_WINDOW("Change Delivery Window"),
    SUREPOST("Surepost Upgrade");

    val eventName: String = "$flow API Failure"

    fun logError(statusCode: String?, statusMessage: String?) {
        val action = Logger2.error(eventName)
        action.putAttribute("errorCode", statusCode)
        action.putAttribute("message", statusMessage)
        action.leaveAction()
    }
}
