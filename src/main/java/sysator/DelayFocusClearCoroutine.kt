package sysator

import androidx.compose.ui.focus.FocusRequester as E_2
import kotlinx.coroutines.delay

internal suspend fun delayFocusClear(focusTarget: E_2) {
    // Waits 100 ms before E_2.b is called with the target.
    delay(100)
    focusTarget.requestFocus()
}
