package app.home.launchpad

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope as E_2
import androidx.compose.material3.SheetState as j6_2
import androidx.compose.runtime.MutableState as MutableState2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavController
import app.account3.FmdViewModel
import app.account3.HomeViewModel
import com.galberio.mobile.android.tracking.home.model.HomeState
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardEvent
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardState
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState
import kotlinx.coroutines.CoroutineScope
/**
 * Builds the home screen's lazy list contents from one snapshot of state and callbacks. Each
 * invocation re-adds every item, so the constructor values decide which optional sections appear.
 */
class HomeLazyColumnContent(
    val lazyScope: MutableState2,
    val navController: NavController,
    val context: Context,
    val colors: j6_2,
    val homeState: HomeState,
    val fmdCardEvent: HomepageFMDCardEvent,
    val fmdCardState: HomepageFMDCardState?,
    val toMeFmdUserState: ToMeFMDUserState,
    val trackingActions: CoroutineScope,
    val onRefresh: () -> Unit,
    val onNavigate: (String) -> Unit,
    val viewModel: HomeViewModel,
    val fmdActions: FmdViewModel,
) : (E_2) -> Unit {
    /**
     * Items are added in a fixed order: cached FMD block, FMD card, healthcare packages, recent
     * tracks, summary, quick actions, launch pad cards. Reordering these calls changes the
     * on-screen order.
     */
    override fun invoke(lazyListScope: E_2) {
        with(receiver = lazyListScope) {
            // The cached FMD composable always goes first, before any conditional item, so its
            // position stays fixed whatever data is present.
            b(
                FmdComposables.cachedComposable,
            )

            // The FMD card is added only when a card state exists. A null state leaves no
            // placeholder, so the items after it move up one slot.
            this@HomeLazyColumnContent.fmdCardState?.let { homepageFMDCardState ->
                b(
                    ComposableLambda(
                        key = -1463669962,
                        block = HomepageFmdCardItem(
                            fmdCardState = homepageFMDCardState,
                            fmdCardEvent = this@HomeLazyColumnContent.fmdCardEvent,
                            toMeFmdUserState = this@HomeLazyColumnContent.toMeFmdUserState,
                            fmdActions = this@HomeLazyColumnContent.fmdActions,
                        ),
                        tracked = true,
                    ),
                )
            }

            // The == true comparison treats both a null response and a null summary as absent, so
            // the healthcare item is skipped rather than shown empty.
            if (this@HomeLazyColumnContent.homeState.homeResponse?.homeHealthSummary?.isNotEmpty() == true) {
                b(
                    ComposableLambda(
                        key = 1168957084,
                        block = HealthcarePackagesItem(
                            homeState = this@HomeLazyColumnContent.homeState,
                            viewModel = this@HomeLazyColumnContent.viewModel,
                            navController = this@HomeLazyColumnContent.navController,
                        ),
                        tracked = true,
                    ),
                )
            }

            // An empty recentlyTracked list is treated like null through takeIf, so no section
            // header is rendered without rows.
            this@HomeLazyColumnContent.homeState.homeResponse?.homepageSummary?.recentlyTracked?.takeIf {
                it.isNotEmpty()
            }?.let { recentlyTracked ->
                b(
                    ComposableLambda(
                        key = -1688234573,
                        block = RecentTracksSection(
                            recentlyTracked = recentlyTracked,
                            onRefresh = this@HomeLazyColumnContent.onRefresh,
                            trackingActions = this@HomeLazyColumnContent.trackingActions,
                            viewModel = this@HomeLazyColumnContent.viewModel,
                            navController = this@HomeLazyColumnContent.navController,
                        ),
                        tracked = true,
                    ),
                )
            }

            // The summary section reads the view model's current state, not the passed-in home state.
            this@HomeLazyColumnContent.viewModel.uiState
                .value
                .homeResponse
                ?.homepageSummary
                ?.let { homeDataSummary ->
                    b(
                        ComposableLambda(
                            key = -728037300,
                            block = HomepageSummaryItem(
                                data = homeDataSummary,
                                viewModel = this@HomeLazyColumnContent.viewModel,
                                onNavigate = this@HomeLazyColumnContent.onNavigate,
                                trackingActions = this@HomeLazyColumnContent.trackingActions,
                                context = this@HomeLazyColumnContent.context,
                            ),
                            tracked = true,
                        ),
                    )
                }

            // Added unconditionally, so this section shows even when the home response is null or
            // empty; it is the only item that receives colors and lazyScope.
            b(
                ComposableLambda(
                    key = 588512576,
                    block = QuickActionsLibrarySection(
                        viewModel = this@HomeLazyColumnContent.viewModel,
                        navController = this@HomeLazyColumnContent.navController,
                        onNavigate = this@HomeLazyColumnContent.onNavigate,
                        trackingActions = this@HomeLazyColumnContent.trackingActions,
                        context = this@HomeLazyColumnContent.context,
                        colors = this@HomeLazyColumnContent.colors,
                        lazyScope = this@HomeLazyColumnContent.lazyScope,
                    ),
                    tracked = true,
                ),
            )

            // Added unconditionally as the last item, after quick actions.
            b(
                ComposableLambda(
                    key = -1898041057,
                    block = LaunchPadCardsSection(
                        navController = this@HomeLazyColumnContent.navController,
                        trackingActions = this@HomeLazyColumnContent.trackingActions,
                        viewModel = this@HomeLazyColumnContent.viewModel,
                    ),
                    tracked = true,
                ),
            )
        }
    }
}
