package app.home

import androidx.compose.foundation.pager.PagerState

/** Moves [pagerState] to page 1 or 2 depending on which id [pageId] matches. */
class PagerScrollSuspendLambda(val pageId: String, val viewModel: String, val pagerState: PagerState, val navController: String) {
    /**
     * If pageId matches neither id, the pager stays where it is. When both ids are equal, the
     * first comparison wins and page 1 is chosen.
     */
    suspend fun invoke() {
        if (pageId == viewModel) pagerState.animateScrollToPage(1)
        else if (pageId == navController) pagerState.animateScrollToPage(2)
    }
}
