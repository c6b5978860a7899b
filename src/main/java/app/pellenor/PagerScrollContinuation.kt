package app.pellenor

import androidx.compose.foundation.pager.d_2

import gs.M0_2

/**
 * The page action runs only after pagerState.r0() returns.
 */
suspend fun pagerScrollContinuation(pagerState: M0_2, onPageAction: d_2) {
    pagerState.r0()
    onPageAction.invoke()
}
