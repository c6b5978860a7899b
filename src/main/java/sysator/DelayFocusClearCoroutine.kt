package sysator

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun delayFocusClear(focusTarget: FocusRequester) {
    // Waits 100 ms before FocusRequester.b is called with the target.
    delay(100)
    focusTarget.requestFocus()
}
