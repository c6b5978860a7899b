package app.signup3

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope

fun PagerScrollToPageAction(
    onScrollComplete: () -> Job,
    pagerState: PagerState,
    page: Int
): suspend CoroutineScope.() -> Unit {
    // The callback always runs first, so its effects land before the pager starts scrolling to the
    // page.
    return {
        // The callback runs before the pager is scrolled to [page]
        onScrollComplete()
        pagerState.animateScrollToPage(page)
    }
}
