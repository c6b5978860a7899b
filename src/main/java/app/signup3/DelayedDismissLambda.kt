/*
 * Waits 200 milliseconds, then requests focus on the held FocusRequester; cancelling the coroutine
 * during that wait skips the request.
 */
package app.signup3

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedDismissLambda(
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        focusRequester.requestFocus()
    }
}
