package app.login.ui3

import androidx.compose.material3.SheetState as j6_2
/**
 * Runs the dialog state's suspending action from a coroutine.
 */
class SuspendingActionRunner(val dialogState: j6_2) {
    suspend operator fun invoke() {
        dialogState.show()
    }
}
