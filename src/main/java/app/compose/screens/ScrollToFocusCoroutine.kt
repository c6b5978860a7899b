/*
 * Waits 300 ms, scrolls the pin entry area in landscape only, then registers a completion handler
 * on the scope's job that runs ValidationStateSetter with the label focus requester and 1.
 */
package app.compose.screens

import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.focus.FocusRequester
import app.claims.ui.ValidationStateSetter
import kotlinx.coroutines.job
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Handles the scroll to focus coroutine.
 */
suspend fun scrollToFocusCoroutine(
    scope: CoroutineScope,
    configuration: Configuration,
    pinEntryScrollState: ScrollState,
    density: MutableFloatState,
    labelFocusRequester: FocusRequester
) {
                    delay(300L)
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // The scroll happens only in landscape; the offset is density.floatValue
                        // divided by 1.5, so 300 gives 200 px.
                        val px = (density.floatValue / 1.5).toInt()
                        pinEntryScrollState.scrollTo(px)
                    }
                    // The handler runs when the scope's job completes, whether normally or by
                    // cancellation, not when this function returns.
                    scope.coroutineContext.job
                        .invokeOnCompletion(ValidationStateSetter(labelFocusRequester, 1))
}
