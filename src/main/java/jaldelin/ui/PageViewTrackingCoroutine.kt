/*
 * Runs as a coroutine block that fires the suggestions page-view tag callback once. It does
 * nothing when no callback is registered for that tag.
 */
package jaldelin.ui

import app.address.correction.JaldeLinSuggestionsState
import address.tracking.ClickTagType
import kotlinx.coroutines.CoroutineScope

class PageViewTrackingCoroutine(val correctionState: JaldeLinSuggestionsState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        correctionState.tealiumUtil.tagCallbacks[ClickTagType.ADDRESS_CORRECTION_SUGGESTIONS_PAGE_VIEW_SCREEN_TAG]?.invoke()
    }
}
