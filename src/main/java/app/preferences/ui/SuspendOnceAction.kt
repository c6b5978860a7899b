/*
 * Suspends until the given bottom sheet has finished hiding.
 */
package app.preferences.ui

import androidx.compose.material3.SheetState
suspend fun SuspendOnceAction(state: SheetState) {
    state.hide()
}
