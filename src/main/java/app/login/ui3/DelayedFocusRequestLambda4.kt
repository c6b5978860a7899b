/*
 * Suspends 200 ms, then requests focus; cancellation during the wait means no request is made.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class DelayedFocusRequestLambda4(
    private val target: FocusRequester
) {
    suspend operator fun invoke() {
        delay(200L)
        target.requestFocus()
    }
}
