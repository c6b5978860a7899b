package app.storelocator.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects pager page changes into the given state and tracks each change.
 */
suspend fun PagerPageSync(
    pagerState: PagerState,
    pageIndexState: MutableIntState
) {
    // distinctUntilChanged keeps a repeated page index from writing the state again or re-sending
    // the tracking event.
    snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect(
        PagerPageCollector(pageIndexState)
    )
}
