package createclaim.ui

import androidx.compose.material3.SheetState
/**
 * Suspends until drawerState.hide() returns, so callers resume only after it finishes.
 */
class SuspendCallLambda(
    private val drawerState: SheetState
) {
    suspend operator fun invoke() {
        drawerState.hide()
    }
}
