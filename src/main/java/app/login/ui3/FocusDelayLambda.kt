package app.login.ui3

import androidx.compose.ui.focus.FocusRequester as E_2
import kotlinx.coroutines.delay

class FocusDelayLambda(
    private val focusRequester: E_2
)
{
    suspend fun invoke() {
        // Waits 200 ms before requesting focus, so focus is requested only after the pause.
        delay(200L)
        focusRequester.requestFocus()
    }
}
