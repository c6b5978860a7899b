/*
 * Opens the quick actions bottom sheet and logs the View All click. visibleState is set before
 * show() suspends for the sheet animation, and tracking runs only after show() returns, so a
 * cancelled show skips the tracking call.
 */
package app.home.launchpad

import app.account3.HomeViewModel
import app.moremenu.actions.trackLaunchPadClick
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class QuickActionsViewAllHandler(
    private val visibleState: MutableState<Boolean>,
    private val sheetState: SheetState,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        visibleState.value = true
        sheetState.show()
        trackLaunchPadClick(
            viewModel.userDataCopy.value,
            "Launch Pad View - Quick Actions Library - View All CTA",
        )
    }
}
