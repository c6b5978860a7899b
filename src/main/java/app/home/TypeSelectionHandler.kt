package app.home

import androidx.compose.foundation.pager.PagerState
import app.account3.HomeViewModel
import app.nav.tabs.NavTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Handles a type selection by switching to the Track tab and scrolling the pager.
internal class TypeSelectionHandler(
    private val viewModel: HomeViewModel,
    private val scope: CoroutineScope,
    private val screenTag: String,
    private val pagerState: PagerState,
    private val source: String,
) : (String) -> Unit {
    /**
     * Only exceptions thrown while selecting the tab or launching are caught; failures inside the
     * launched scroll are not.
     */
    override fun invoke(type: String) {
        try {
            // Select the Track tab
            viewModel.selectTab(NavTab.TrackTab.route)

            // Scroll the pager in a coroutine
            scope.launch {
                // The scroll runs asynchronously, after the tab selection has already been
                // applied.
                PagerScrollSuspendLambda(type, screenTag, pagerState, source).invoke()
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, so the caller never sees a failure.
            e.printStackTrace()
        }
    }
}
