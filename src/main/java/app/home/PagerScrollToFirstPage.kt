/*
 * Suspending callback that jumps the given pager to its first page without animation.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollToFirstPage(val target: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.scrollToPage(0)
    }
}
