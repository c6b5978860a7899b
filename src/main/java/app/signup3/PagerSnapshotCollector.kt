/*
 * Builds a suspend block that watches pager state through a snapshot flow and hands each new value
 * to a PagerPageCollector. That collector is given the scope, pager, selected page holder and
 * keyboard controller.
 */
package app.signup3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.home.FinishOrPagerAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

fun PagerSnapshotCollector(
    pagerState: PagerState,
    scope: CoroutineScope,
    selectedPage: MutableIntState,
    focusManager: SoftwareKeyboardController?
): suspend CoroutineScope.() -> Unit {
    return {
        // distinctUntilChanged drops repeated values, so the collector only reacts when the
        // observed value actually changes.
        val flow = snapshotFlow(FinishOrPagerAction(pagerState, 1)).distinctUntilChanged()
        flow.collect(
            PagerPageCollector(
                scope = scope,
                pagerState = pagerState,
                mutableIntState = selectedPage,
                keyboardController = focusManager
            )
        )
    }
}
