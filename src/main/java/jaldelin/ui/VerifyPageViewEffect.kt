package jaldelin.ui

import addresscorrectionstate.VerifyState
import correctiontracking.JaldeLinTag
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

/**
 * Sends the page view event of the verify screen.
 */
class VerifyPageViewEffect(
    val state: VerifyState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs as a suspend effect; nothing is sent when no handler exists for the tag.
        state.tracker.handlers[JaldeLinTag.ADDRESS_CORRECTION_VERIFY_PAGE_VIEW_SCREEN_TAG]?.invoke()
    }
}
