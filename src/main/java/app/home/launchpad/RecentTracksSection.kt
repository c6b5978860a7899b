/*
 * Shows the recent tracks list as one animated lazy list item. It passes the tracked packages, a
 * ViewAllHeader built from onViewAll, and a RecentTrackClickHandler for package taps.
 */
package app.home.launchpad

import com.galberio.mobile.android.tracking.home.model.RecentlyTracked
import app.account3.HomeViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

internal class RecentTracksSection(
    private val recentlyTracked: List<RecentlyTracked>,
    private val onViewAll: () -> Unit,
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel,
    private val navigator: NavController,
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
    ) {
        // Both handlers are remembered on their inputs, so a recomposition with the same scope,
        // view model, navigator and callback reuses them; recentlyTracked is passed straight
        // through.
        RecentTrackedList(
            recentlyTracked = recentlyTracked,
            modifier = with(p1) { Modifier.animateItem() },
            viewAllHeader = remember(onViewAll, scope, viewModel) { ViewAllHeader(onViewAll, scope, viewModel) },
            clickHandler = remember(scope, viewModel, navigator) { RecentTrackClickHandler(navigator, scope, viewModel) },
        )
    }
}
