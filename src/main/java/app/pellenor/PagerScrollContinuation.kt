package app.pellenor

import createclaim.ui.d_2

import kotlinx.coroutines.Job as M0_2

/**
 * The page action runs only after pagerState.join() returns.
 */
suspend fun pagerScrollContinuation(pagerState: M0_2, onPageAction: d_2) {
    pagerState.join()
    onPageAction.invoke()
}
