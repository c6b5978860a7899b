package app.preferences.ui

import androidx.compose.material3.SheetState as j6_2
/**
 * Runs only from a coroutine because the call on state may suspend.
 */
suspend fun SuspendOnceG(state: j6_2) {
    state.hide()
}
