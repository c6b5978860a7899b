package app.pellenor

import createclaim.ui.PopBackStackAction

import kotlinx.coroutines.Job

/**
 * The page action runs only after pagerState.join() returns.
 */
suspend fun pagerScrollContinuation(pagerState: Job, onPageAction: PopBackStackAction) {
    pagerState.join()
    onPageAction.invoke()
}
