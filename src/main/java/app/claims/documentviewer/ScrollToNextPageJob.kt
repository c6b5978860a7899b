/*
 * Suspending job that animates the pager to the page after its current one.
 */
package app.claims.documentviewer

import androidx.compose.foundation.pager.PagerState

class ScrollToNextPageJob(
    private val pagerState: PagerState
) {
    suspend fun run() {
        pagerState.animateScrollToPage(page = pagerState.currentPage + 1)
    }
}
