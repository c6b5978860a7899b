package app.preferences.ui

import androidx.compose.material3.SheetState as j6_2
/**
 * Suspends until the sheet state finishes hiding, so callers must run it from a coroutine.
 */
suspend fun hideSheet(state: j6_2) {
    state.hide()
}
