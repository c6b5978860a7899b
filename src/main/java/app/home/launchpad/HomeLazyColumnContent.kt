/*
 * Builds the launch pad's home list: LaunchPadContent gives a full-size LazyColumn a
 * HomeLazyColumnContent, and the list calls that object with its LazyListScope to add one item per
 * section. Sections that need data are added only when that data is present. The cached
 * composable, quick actions and launch pad cards are added on every call. Each section item builds
 * a section object and calls it with its item scope. All inputs arrive through the constructor and
 * are only passed on to the sections.
 */
package app.home.launchpad

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.account3.FmdViewModel
import app.account3.HomeViewModel
import com.galberio.mobile.android.tracking.home.model.HomeState
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardEvent
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardState
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxSize
/**
 * Implements (LazyListScope) -> Unit so an instance can be passed directly as LazyColumn's
 * content. Its properties are never changed here; for example, colors and lazyScope go only to
 * QuickActionsLibrarySection.
 */
internal class HomeLazyColumnContent(
    val lazyScope: MutableState<Boolean>,
    val navController: NavController,
    val context: Context,
    val colors: SheetState,
    val homeState: HomeState,
    val fmdCardEvent: HomepageFMDCardEvent,
    val fmdCardState: HomepageFMDCardState?,
    val toMeFmdUserState: ToMeFMDUserState,
    val trackingActions: CoroutineScope,
    val onRefresh: () -> Unit,
    val onNavigate: (String) -> Unit,
    val viewModel: HomeViewModel,
    val fmdActions: FmdViewModel,
) : (LazyListScope) -> Unit {
    /**
     * The order of the item calls is the top-to-bottom order on screen, so inserting or moving one
     * shifts the index of every item after it.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        with(receiver = lazyListScope) {
            // This first item has no condition and uses the shared content lambda as it stands.
            item(content = FmdComposables.cachedComposable)

            // A null card state adds no item, so the FMD card and the views after it move up one
            // position.
            this@HomeLazyColumnContent.fmdCardState?.let { homepageFMDCardState ->
                item {
                    HomepageFmdCardItem(
                        homepageFMDCardState,
                        this@HomeLazyColumnContent.fmdCardEvent,
                        this@HomeLazyColumnContent.toMeFmdUserState,
                        this@HomeLazyColumnContent.fmdActions,
                    )(this)
                }
            }

            // A null homeResponse or a null summary makes the chain null, and comparing with true
            // treats that the same as an empty list, so no item is added.
            if (this@HomeLazyColumnContent.homeState.homeResponse?.homeHealthSummary?.isNotEmpty() == true) {
                item {
                    HealthcarePackagesItem(
                        this@HomeLazyColumnContent.homeState,
                        this@HomeLazyColumnContent.viewModel,
                        this@HomeLazyColumnContent.navController,
                    )(this)
                }
            }

            // takeIf turns an empty list into null. An empty recentlyTracked list therefore adds
            // no item, the same as a missing one.
            this@HomeLazyColumnContent.homeState.homeResponse?.homepageSummary?.recentlyTracked?.takeIf {
                it.isNotEmpty()
            }?.let { recentlyTracked ->
                item {
                    RecentTracksSection(
                        recentlyTracked,
                        this@HomeLazyColumnContent.onRefresh,
                        this@HomeLazyColumnContent.trackingActions,
                        this@HomeLazyColumnContent.viewModel,
                        this@HomeLazyColumnContent.navController,
                    )(this)
                }
            }

            // The summary section reads the view model's current state, not the passed-in home state.
            this@HomeLazyColumnContent.viewModel.homeState
                .value
                .homeResponse
                ?.homepageSummary
                ?.let { homeDataSummary ->
                    item {
                        // Only a null summary skips this item. Unlike recentlyTracked, an empty
                        // summary still gets a row.
                        HomepageSummaryItem(
                            homeDataSummary,
                            this@HomeLazyColumnContent.viewModel,
                            this@HomeLazyColumnContent.onNavigate,
                            this@HomeLazyColumnContent.trackingActions,
                            this@HomeLazyColumnContent.context,
                        )(this)
                    }
                }

            // Added on every call, whatever the home state, together with the launch pad cards
            // below.
            item {
                QuickActionsLibrarySection(
                    this@HomeLazyColumnContent.viewModel,
                    this@HomeLazyColumnContent.navController,
                    this@HomeLazyColumnContent.onNavigate,
                    this@HomeLazyColumnContent.trackingActions,
                    this@HomeLazyColumnContent.context,
                    this@HomeLazyColumnContent.colors,
                    this@HomeLazyColumnContent.lazyScope,
                )(this)
            }

            // Always the last item in the list.
            item {
                LaunchPadCardsSection(
                    this@HomeLazyColumnContent.navController,
                    this@HomeLazyColumnContent.trackingActions,
                    this@HomeLazyColumnContent.viewModel,
                )(this)
            }
        }
    }
}

/** The launch pad's list: its sections, in the order [HomeLazyColumnContent] adds them. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@androidx.compose.runtime.Composable
internal fun LaunchPadContent(
    lazyScope: MutableState<Boolean>,
    navController: NavController,
    context: Context,
    colors: SheetState,
    homeState: HomeState,
    fmdCardEvent: HomepageFMDCardEvent,
    fmdCardState: HomepageFMDCardState?,
    toMeFmdUserState: ToMeFMDUserState,
    trackingActions: CoroutineScope,
    onRefresh: () -> Unit,
    onNavigate: (String) -> Unit,
    viewModel: HomeViewModel,
    fmdActions: FmdViewModel,
) {
    // Each run of this composable builds a new HomeLazyColumnContent from the current arguments,
    // so the list's content reflects the latest values.
    androidx.compose.foundation.lazy.LazyColumn(
        modifier = androidx.compose.ui.Modifier.fillMaxSize(),
        content = HomeLazyColumnContent(
            lazyScope, navController, context, colors, homeState, fmdCardEvent, fmdCardState, toMeFmdUserState,
            trackingActions, onRefresh, onNavigate, viewModel, fmdActions,
        ),
    )
}
