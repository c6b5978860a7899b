/*
 * Logs the package card CTA click of the recent tracks section with trackLaunchPadClick and the
 * user data read when it runs; RecentTrackClickHandler launches it as a coroutine block.
 */
package app.home.launchpad

import app.account3.HomeViewModel
import app.moremenu.actions.trackLaunchPadClick
import kotlinx.coroutines.CoroutineScope

internal class PackageCardCtaLogger(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        trackLaunchPadClick(
            viewModel.userDataCopy.value,
            "Launch Pad View - Recent Tracks - Package Card CTA",
        )
    }
}
