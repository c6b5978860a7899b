/*
 * Waits 200 milliseconds before requesting focus; cancelling the scope during that wait skips the
 * request.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RequestFocusAfterHold(private val focus: FocusRequester) : suspend (CoroutineScope) -> Unit by {
    delay(200)
    focus.requestFocus()
}
