package app.login.ui3

import androidx.compose.ui.focus.FocusRequester as E_2
import kotlinx.coroutines.delay

class DelayedFocusRequestLambda2(
    private val target: E_2
) {
    suspend operator fun invoke() {
        // This waits 200 ms before requesting focus on the target.
        delay(200L)
        target.requestFocus()
    }
}
