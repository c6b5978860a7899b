/*
 * Suspends 200 milliseconds, then asks the stored FocusRequester for focus; cancellation during
 * the delay prevents the request.
 */
package app.signup3

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedInvokeLambda(
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        focusRequester.requestFocus()
    }
}
