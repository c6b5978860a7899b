/*
 * Waits 300 ms, scrolls only in landscape, then arranges a focus request for when the calling
 * scope's job completes.
 */
package Hi

import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.job
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
class ScrollAfterDelayCoroutine(
    private val configuration: Configuration,
    private val scrollState: ScrollState,
    private val density: MutableFloatState,
    private val focusRequester: FocusRequester
) {

    suspend operator fun invoke(context: CoroutineScope) {
        delay(300L)
        when (configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {

                // For example, a floatValue of 900f gives 600; toInt truncates, so 100f gives 66.
                val scrollValue = (density.floatValue / 1.5).toInt()

                scrollState.scrollTo(scrollValue)
            }
        }
        // Portrait also reaches this line, and if the job has already completed, the handler runs
        // at once.
        context.coroutineContext.job.invokeOnCompletion(FocusRequestAction(focusRequester, 0))
    }
}
