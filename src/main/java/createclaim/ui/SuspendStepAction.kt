/*
 * Suspending action that hides drawerState through SheetState.hide when invoked.
 */
package createclaim.ui

import androidx.compose.material3.SheetState
class SuspendStepAction(
    val drawerState: SheetState,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        drawerState.hide()
    }
}
