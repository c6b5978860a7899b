/*
 * Waits 300 ms and scrolls only in landscape, then defers a focus request until the given scope's
 * job completes.
 */
package app.login.ui3

import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job

suspend fun scrollToEndCoroutine(
    scope: CoroutineScope,
    configuration: Configuration,
    scrollState: ScrollState,
    density: MutableIntState,
    focusRequester: FocusRequester
) {
    delay(300)
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        // In landscape, scroll by two thirds of the measured height before focusing.
        val halfScreenHeight = (density.intValue / 1.5).toInt()
        // For example, a stored height of 900 scrolls to 600.
        scrollState.scrollTo(halfScreenHeight)
    }
    // Focus is not requested here but when that job ends, and that includes cancellation.
    scope.coroutineContext.job.invokeOnCompletion { focusRequester.requestFocus() }
}
