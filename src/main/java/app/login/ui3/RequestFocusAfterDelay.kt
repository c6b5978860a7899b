/*
 * Suspends for 200 milliseconds, then requests focus; if the scope is cancelled during the wait,
 * no focus request happens.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RequestFocusAfterDelay(private val focus: FocusRequester) : suspend (CoroutineScope) -> Unit by {
    delay(200)
    focus.requestFocus()
}
