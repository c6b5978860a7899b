package sysator

import androidx.compose.ui.focus.E_2
import kotlinx.coroutines.delay

internal suspend fun delayFocusClear(focusTarget: E_2) {
    // Waits 100 ms before E_2.b is called with the target.
    delay(100)
    E_2.b(focusTarget)
}
