/*
 * Delays 200 milliseconds, then requests focus; if the scope is cancelled meanwhile, the request
 * never runs.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RequestFocusAfterSettle(private val focus: FocusRequester) : suspend (CoroutineScope) -> Unit by {
    delay(200)
    focus.requestFocus()
}
