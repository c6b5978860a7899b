package createclaim.ui

import androidx.compose.material3.SheetState as j6_2
/**
 * Suspends until drawerState.hide() returns, so callers resume only after it finishes.
 */
class SuspendCallLambda(
    private val drawerState: j6_2
) {
    suspend operator fun invoke() {
        drawerState.hide()
    }
}
