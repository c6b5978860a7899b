/*
 * Logs the recent tracks Tab View CTA click with trackLaunchPadClick, reading the view model's
 * user data when the coroutine runs rather than when the logger is created.
 */
package app.home.launchpad

import app.account3.HomeViewModel
import app.moremenu.actions.trackLaunchPadClick
import kotlinx.coroutines.CoroutineScope

internal class TrackTabCtaLogger(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        trackLaunchPadClick(
            viewModel.userDataCopy.value,
            "Launch Pad View - Recent Tracks - Tab View CTA",
        )
    }
}
