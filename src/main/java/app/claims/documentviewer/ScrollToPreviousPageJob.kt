/*
 * Suspending job that animates the pager to the page before its current one.
 */
package app.claims.documentviewer

import androidx.compose.foundation.pager.PagerState

class ScrollToPreviousPageJob(
    private val pagerState: PagerState
) {
    suspend fun run() {
        pagerState.animateScrollToPage(page = pagerState.currentPage - 1)
    }
}
