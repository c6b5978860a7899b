/*
 * After a 200 millisecond delay, requests focus through the given FocusRequester; if cancelled
 * while delayed, no focus request happens.
 */
package app.signup3

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRunLambda(
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        focusRequester.requestFocus()
    }
}
