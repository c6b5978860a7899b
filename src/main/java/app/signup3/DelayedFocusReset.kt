/*
 * Suspends the caller for 200 milliseconds before requesting focus on the stored requester.
 */
package app.signup3

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class DelayedFocusReset(
    private val focus: FocusRequester
) {
    suspend operator fun invoke() {
        delay(200)
        focus.requestFocus()
    }
}
