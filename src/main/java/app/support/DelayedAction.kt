package app.support

import androidx.compose.material3.SheetState as j6_2
// Waits for the state's suspending operation to finish, then runs the action.
suspend fun j6_2.delayedAction(onAction: () -> Unit) {
    // Suspends until hide() returns, so the action never runs before it finishes.
    hide()
    onAction()
}
