package app.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import app.account3.HomeViewModel

/** Moves the pager to page 2 or 1 for the "fromMeTab" type, depending on [HomeViewModel.isHomeReady]. */
class TabSwitchSuspendLambda(
    private val  tabName: String,
    private val  accountButtonViewModel: HomeViewModel,
    private val  pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any tab name other than "fromMeTab" leaves the pager where it is.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        if (tabName == "fromMeTab") {
            // The target page shifts by one depending on readiness, e.g. page 2 when ready, page 1
            // otherwise.
            if (accountButtonViewModel.isHomeReady()) {
                pagerState.animateScrollToPage(2)
            } else pagerState.animateScrollToPage(1)
        }
    }
}
