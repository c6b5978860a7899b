/*
 * Waits 200 milliseconds in the calling coroutine, then requests focus on the given requester.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class FocusDelayLambda(
    private val focusRequester: FocusRequester
)
{
    suspend fun invoke() {
        delay(200L)
        focusRequester.requestFocus()
    }
}
