package app.login.ui3

import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableFloatState

class ScrollAndFocusLambda(
    private val configuration: Configuration,
    private val scrollState: ScrollState,
    private val density: MutableFloatState,
    private val focusRequester: FocusRequester
)
{
    suspend fun invoke(scope: CoroutineScope) {
        // Waits 300 ms before scrolling and focusing.
        delay(300)
        // In landscape the field may be off screen, so scroll down before focusing.
        if (configuration.orientation == ORIENTATION_LANDSCAPE) {
            // Scrolls by density.floatValue divided by 1.5, truncated; for example 300 gives 200.
            scrollState.scrollTo((density.floatValue / 1.5).toInt())
        }
        // Focus is requested inside the scope's coroutine context, after any landscape scroll.
        scope.coroutineContext.job.invokeOnCompletion {
            focusRequester.requestFocus()
        }
    }
}
