package jaldelin.ui

import addresscorrectionstate.VerifyEvents
import addresscorrectionstate.VerifyState
import correctiontracking.JaldeLinTag
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Submit action of the verify screen: notifies the verify events and sends
 * the submit click event.
 */
class VerifySubmitAction(
    val verifyEvents: VerifyEvents,
    val correctionState: VerifyState,
    val navController: androidx.navigation.NavController
) : Function0<Unit> {
    override fun invoke() {
        // The submit callback runs before the tracking event, so tracking fires even if submit
        // starts navigation.
        verifyEvents.onSubmit.invoke()
        // No event is sent when no handler is registered for this tag.
        correctionState.tracker.handlers[JaldeLinTag.ADDRESS_CORRECTION_VERIFY_PAGE_SUBMIT_CLICK_TAG]?.invoke()
    }
}
