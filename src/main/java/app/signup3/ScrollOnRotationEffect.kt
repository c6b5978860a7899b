package app.signup3

import androidx.compose.runtime.MutableFloatState
import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.focus.FocusRequester
import app.home.SemanticsOrDismissAction
import kotlinx.coroutines.job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// After a short delay scrolls the screen in landscape, then registers the focus action on the scope's job
class ScrollOnRotationEffect(
    private val configuration: Configuration,
    private val scrollState: ScrollState,
    private val layoutInfo: MutableFloatState,
    private val focusRequester: FocusRequester
) {
    suspend fun run(scope: CoroutineScope) {
        // Waits 300 ms before reading the orientation or scrolling.
        delay(300)
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Scrolls to two thirds of f(); for example, 600 becomes 400.
            val scrollValue = (layoutInfo.floatValue / 1.5).toInt()
            scrollState.scrollTo(scrollValue)
        }
        // Registers the action on the job of this scope's context, passing 3
        // with the focus requester.
        scope.coroutineContext.job.invokeOnCompletion(
            SemanticsOrDismissAction(focusRequester, 3)
        )
    }
}
