/*
 * Suspends until SheetState.hide finishes, so callers must invoke it from a coroutine.
 */
package app.preferences.ui

import androidx.compose.material3.SheetState
suspend fun hideSheet(state: SheetState) {
    state.hide()
}
