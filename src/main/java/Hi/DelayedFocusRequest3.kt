package Hi

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.delay

/**
 * Suspend function to delay and request focus.
 */
suspend fun DelayedFocusRequest3(focusHandler: FocusRequester) {
    // Waits 200 ms before requesting focus, which can only run inside a coroutine.
    delay(200L)
    focusHandler.requestFocus()
}
