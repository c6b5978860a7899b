package app.pellenor

import createclaim.ui.PopBackStackAction

import kotlinx.coroutines.Job as M0_2

/**
 * The page action runs only after pagerState.join() returns.
 */
suspend fun pagerScrollContinuation(pagerState: M0_2, onPageAction: PopBackStackAction) {
    pagerState.join()
    onPageAction.invoke()
}
