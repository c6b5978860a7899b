package pq

import app.nav.Logger2
import profile.analytics.wordsOf

/**
 * The delivery-change requests whose failure is reported to the tracing agent: a submit that
 * fails (NEIGHBOR, REDELIVER, RETURN_SENDER) and the cancel of an applied option that fails (the
 * _CANCEL entries, by DeliveryCancelHelper.dispatchCancel). Each is sent as an action named from
 * the constant's name, in the form of the app's other "... API Failure" events, carrying the error
 * code and the message. No file names these actions or their tags: the action names and the
 * "errorCode" / "message" keys are this file's own.
 */
enum class CancelAction {
    NEIGHBOR,
    REDELIVER,
    RETURN_SENDER,
    ANOTHER_ADDRESS_CANCEL,
    CHANGE_DATE_CANCEL,
    NEIGHBOR_CANCEL,
    RETURN_SENDER_CANCEL,
    REDELIVER_CANCEL,
    PICKUP_CANCEL,
    CHANGE_WINDOW_CANCEL;

    val eventName: String = wordsOf(name) + " API Failure"

    fun send(errorCode: String?, message: String?) {
        val action = Logger2.error(eventName)
        action.putAttribute("errorCode", errorCode)
        action.putAttribute("message", message)
        action.leaveAction()
    }

    fun cancel(errorCode: String?, message: String?) = send(errorCode, message)

    fun report(errorCode: String?, message: String?) = send(errorCode, message)

    fun track(errorCode: String?, message: String?) = send(errorCode, message)
}
