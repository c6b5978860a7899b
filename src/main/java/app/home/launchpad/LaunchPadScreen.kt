/*
 * Builds the launch pad screen from the home view model's state. It picks the first "to me" group
 * whose first shipment has a non-empty fmdUrl and turns it into an FMD card state; the card's map
 * flag and fetch status come from state held in the home view model. An effect keyed on that
 * card's tracking number reports a view and asks the FMD view model to fetch data once per
 * tracking number. The layout stacks search content, an optional quick-action sheet, and then
 * either pull-to-refresh content or a loading image.
 */
package app.home.launchpad

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.support.AppConfig
import app.home.LoadingImage
import app.home.PromoState.PromoHidden
import app.home.SearchResultContent
import app.account3.FmdViewModel
import app.account3.HomeViewModel
import app.home.fmd.mapToMeFmdUserState
import app.moremenu.actions.trackLaunchPadClick
import app.moremenu.actions.reportLaunchPadClick as trackToMePackageCard
import app.ui.QuickActionModalSheet
import app.ui.createQuickActionHandler
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardEvent
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardState
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * navController must be a NavHostController, because it is cast to that type for the search
 * content and the quick-action handler, and any other type throws a ClassCastException.
 */
@Suppress("OPT_IN_IS_NOT_ENABLED")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LaunchPadScreen(
    navController: NavController,
    homeViewModel: HomeViewModel,
    coroutineScope: CoroutineScope,
    onPackageCountClicked: (String) -> Unit,
    onRecentTrackClicked: () -> Unit
) {
    // The state object is kept rather than its value, so it is read again at layout time and when
    // the sheet items are built.
    val homeState = homeViewModel.homeStateFlow
    val context = LocalContext.current
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Controls whether the quick-action sheet is composed; it is passed to LaunchPadContent and
    // set back to false by the sheet's close handler.
    val showPermissionDialog = remember { mutableStateOf(false) }

    val fmdViewModel: FmdViewModel = hiltViewModel()
    val fmdState = mapToMeFmdUserState(fmdViewModel)
    //Condition for getting API Call for FMD Card
    val selectedTabList =homeViewModel.countSelectedFromMe.flatten()
    // Null when no group has a first shipment with an fmdUrl, which leaves fmdCardState null and
    // skips the FMD fetch effect.
    val toMeTabData = selectedTabList.firstOrNull { it.shipments.isNotEmpty() && it.shipments[0].fmdUrl.isNotEmpty()  }
    val fmdCardState = toMeTabData?.let {
        val (statusText,viewRequiredAction) = if (it.shipments.isNotEmpty()) {
            val shipment = it.shipments[0]
            // This is true only when a group time value exists and differs from the shipment
            // status. For example, "Today 2-4 PM" against "In transit" gives true, while an empty
            // time value gives false.
            val statusDescEnabled = it.displayGroupTimeValue.isNotEmpty() && shipment.currentStatusDescription != it.displayGroupTimeValue
            // The first non-empty text wins. For example, an empty group time and an empty status
            // with the milestone "Picked up" gives "Picked up", and all three empty gives "".
            val displayText = it.displayGroupTimeValue.takeIf { it.isNotEmpty() }
                ?: shipment.currentStatusDescription.takeIf { it.isNotEmpty() }
                ?: shipment.milestoneDescription.takeIf { it.isNotEmpty() }
                ?: ""
            displayText to statusDescEnabled
        } else "" to false

        // hasTimeWindow carries the flag computed above, and the map is disabled when the
        // configuration or its homepage section is missing.
        HomepageFMDCardState(
            trackingNumber = it.shipments.firstOrNull()?.trackingNumber ?: "",
            shipments = it.shipments,
            estimatedDelivery = statusText,
            hasTimeWindow = viewRequiredAction,
            enableFMDMap = homeViewModel.configurationResponse?.homepage?.summaryFMDCardEnabled?:false,
            isMapExpanded = homeViewModel.hideHiddenTrackingNumbers.value,
            fmdMapTrackingStatus = homeViewModel.checkedTrackingNumbers
        )
    }

    // The card's map follows the flag its state is built from; a shipment row opens its details.
    val event = HomepageFMDCardEvent(
        onToggleMapExpansion = {
            homeViewModel.hideHiddenTrackingNumbers.value = !homeViewModel.hideHiddenTrackingNumbers.value
        },
        onShipmentClick = { trackingNumber, nickname ->
            homeViewModel.navigateToTrackingDetails(navController, trackingNumber, nickname)
        }
    )
    // The effect reruns whenever the selected card's tracking number changes, including when it
    // changes to or from null.
    LaunchedEffect(key1 = fmdCardState?.trackingNumber) {
        if (fmdCardState!=null) {
            trackToMePackageCard(
                homeViewModel.userDataCopy.value,
                "Launch Pad EA View - FMD - Screen"
            )
            val toMeFMDUserEvent : ToMeFMDUserEvent

            fmdCardState?.let { tabData ->
                if (homeViewModel.checkedTrackingNumbers[tabData.trackingNumber] != true) {
                    homeViewModel.checkedTrackingNumbers[tabData.trackingNumber] = true
                    toMeFMDUserEvent = ToMeFMDUserEvent.FetchFmd(tabData.trackingNumber)
                    fmdViewModel.handleEvent(toMeFMDUserEvent)
                }
            }

        }
    }

    // Runs once per entry into composition. The user data is read before launching, so the report
    // uses the value from that moment, and the outer scope keeps the report running if the effect
    // leaves composition.
    LaunchedEffect(key1 = Unit) {
        val userData = homeViewModel.userDataCopy.value
        coroutineScope.launch {
            trackLaunchPadClick(userData, "")
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isSystemInDarkTheme()) AppColors.DarkBackground else AppColors.LightBackground)
    ) {
        // A single snapshot drives both the loading crossfade and the content, so both see the
        // same state within one composition.
        val currentHomeState = homeState.value
        SearchResultContent(
            navController as NavHostController, homeViewModel, coroutineScope, PromoHidden
        )
        // The divider is drawn only in dark theme.
        if (isSystemInDarkTheme()) {
            HorizontalDivider(color = AppColors.DarkDivider)
        }

        if (showPermissionDialog.value) {
            // The sheet gets its own copy of the current quick-action list.
            QuickActionModalSheet(
                items = ArrayList<Any?>(homeState.value.launchPadQuickActionBottomSheetList),
                onClose = {
                    coroutineScope.launch {
                        // The sheet is hidden first and only then removed by clearing the flag, so
                        // its hide animation can finish before it leaves composition.
                        bottomSheetState.hide()
                        showPermissionDialog.value = false
                    }
                },
                quickActionModalBottomSheetState = bottomSheetState,
                handler = createQuickActionHandler(
                    navController = navController as NavHostController,
                    context = context,
                    coroutineScope = coroutineScope,
                    onPackageCountClicked = onPackageCountClicked,
                    homeViewModel = homeViewModel,
                    libraryEnabled = true
                )
            )
        }
        // Content appears only when the home state is not loading and no global refresh is in
        // progress; otherwise the loading image is shown.
        Crossfade(targetState = currentHomeState.loading, label = "LaunchPad") { isLoading ->
            if (!isLoading && !AppConfig.isRefreshInProgress) {
                // Collected inside the crossfade branch, so the refresh indicator is observed only
                // while the content is shown.
                val isRefreshing = homeViewModel.isRefreshing.asStateFlow().collectAsState()
                PullToRefreshBox(
                    modifier = Modifier.fillMaxSize(),
                    isRefreshing = isRefreshing.value,
                    onRefresh = {
                        coroutineScope.launch {
                            // The refresh runs on the outer scope rather than a composition-bound
                            // one.
                            homeViewModel.refresh()
                        }
                    }
                ) {
                    LaunchPadContent(
                        showPermissionDialog,
                        navController,
                        context,
                        bottomSheetState,
                        currentHomeState,
                        event,
                        fmdCardState,
                        fmdState,
                        coroutineScope,
                        onRecentTrackClicked,
                        onPackageCountClicked,
                        homeViewModel,
                        fmdViewModel
                    )
                }
            } else {
                Column(
                    modifier = k_2.c(Modifier)
                        .fillMaxSize()
                        .background(if (isSystemInDarkTheme()) AppColors.DarkBackground else AppColors.LightBackground)
                ) {
                    LoadingImage(painterResource(2131165951), showAnimation = true)
                }
            }
        }
    }
}
