/*
 * Opens the bottom sheet held by dialogState, suspending while show() runs.
 */
package app.login.ui3

import androidx.compose.material3.SheetState
class SuspendingActionRunner(val dialogState: SheetState) {
    suspend operator fun invoke() {
        dialogState.show()
    }
}
