package jaldelin.ui

import app.address.correction.JaldeLinVerifyEvents as VerifyEvents
import app.address.correction.JaldeLinVerifyState as VerifyState
import address.tracking.ClickTagType as JaldeLinTag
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
        verifyEvents.submitJaldeLin.invoke()
        // No event is sent when no handler is registered for this tag.
        correctionState.tealiumUtil.actionsByTag[JaldeLinTag.ADDRESS_CORRECTION_VERIFY_PAGE_SUBMIT_CLICK_TAG]?.invoke()
    }
}
