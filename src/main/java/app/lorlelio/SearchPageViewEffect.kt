/*
 * Suspend block for a page-entry effect: it fires the search page view tracker when one is
 * registered under its tag, calls onDone on the callbacks, then requests focus through the given
 * FocusRequester.
 */
package app.lorlelio

import app.tags.CommPrefsTags
import app.lambda.PreferenceCallbacks
import kotlinx.coroutines.CoroutineScope

class SearchPageViewEffect(
    private val uiState: PreferenceCallbacks,
    private val focusManager: androidx.compose.ui.focus.FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val handler = LorleLioTracker().actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_SEARCH_PAGE_VIEW_TAG]
        if (handler != null) {
            handler.invoke()
        }
        this.uiState.onDone()
        // Runs last, after onDone, and needs the requester to be attached to a focusable node or
        // Compose throws.
        this.focusManager.requestFocus()
    }
}
