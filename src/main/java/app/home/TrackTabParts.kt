package app.home

import android.app.Dialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController
import app.account3.HomeViewModel
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem
import kotlinx.coroutines.CoroutineScope

/** The track tab's line under its header while the home page's data still loads. */
@Composable
fun ProgressIndicatorUnused(navController: NavController, homeViewModel: HomeViewModel) {
    LinearProgressIndicator(Modifier.fillMaxWidth().testTag("track_tab_progress"))
}

/**
 * The packages of one delivery date, each as its tracking card; [onItemAction] gets the package
 * whose options menu is opened and its place in the group.
 */
@Composable
fun GroupedTrackingCards(
    navController: NavController,
    onItemAction: (HomePageTrackItem, Int) -> Unit,
    list: List<HomePageTrackItem>,
    index: Int,
    homeViewModel: HomeViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    coroutineScope: CoroutineScope,
    size: Int,
) {
    Column(Modifier.fillMaxWidth().testTag("track_group_${index}_of_$size")) {
        list.forEachIndexed { position, item ->
            showTrackingCard(navController, { onItemAction(item, position) }, item, homeViewModel, showSnackBar, coroutineScope, false)
        }
    }
}

/** The prompts the home shows over the track list (the loaded, signed-in and signed-out ones), dismissed once the list shows. */
object PromptRegistry {
    var loadedPrompt: Dialog? = null
    var loadedPromptTime: Long = 0L
    var loadedSecondaryPrompt: Dialog? = null
    var loggedInPrompt: Dialog? = null
    var loggedInSecondaryPrompt: Dialog? = null
    var loggedOutPrompt: Dialog? = null
}

/** A track tab screen view's analytics fields, as key-value pairs. */
fun buildTrackingPairs(userData: UserDataPreference, tealiumId: String, screenTitle: String): Array<Pair<String, Any?>> =
    AnalyticsMapper.buildSimpleScreenViewParams(userData, tealiumId, screenTitle, "TrackList").toList().toTypedArray()

/** A promo card's link: the tutorial of its feature ([cardId] is the card's place in the list) opens. */
fun openPromoFeature(navController: NavController, cardId: String, name: com.galberio.mobile.android.util.SourceScreenName) {
    navController.navigate(com.galberio.mobile.android.navigation.destination.HomeDestination.TutorialScreenUI(cardId, false, name.name))
}

/** The What's New promo list's way on: back to where the user came from, to get started. */
@Composable
fun PromoNavigationButton(navController: NavController) {
    app.ui.AppButton(
        text = androidx.compose.ui.res.stringResource(com.galberio.mobile.android.R.string.get_started),
        modifier = Modifier.fillMaxWidth().testTag("promo_get_started"),
        onClick = { navController.popBackStack() },
    )
}

/** The notification prompt's buttons: enable notifications (PRIMARY) or open their settings (SECONDARY). */
enum class HomeNavigationTarget { PRIMARY, SECONDARY }

/** The round indicator of a tab whose content loads. */
@Composable
fun LoadingIndicator(size: androidx.compose.ui.unit.Dp) {
    androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth(), contentAlignment = androidx.compose.ui.Alignment.Center) {
        androidx.compose.material3.CircularProgressIndicator(Modifier.padding(top = size).size(size).testTag("loading_indicator"))
    }
}

/** Opens the tracking details of [trackingNumber], asked for from [source] (a notification, a link). */
@Composable
fun OpenTrackingDetails(trackingNumber: String, homeViewModel: HomeViewModel, navController: NavController, source: String) {
    androidx.compose.runtime.LaunchedEffect(trackingNumber) {
        homeViewModel.navigateToTrackingDetails(navController, trackingNumber, null)
    }
}

/**
 * The "To me" tab's packages: each delivery group the home page holds for the user (its title, then
 * its card with the group's shipments), in the order the page gives them.
 */
@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
@Composable
fun renderToMeSection(
    homeViewModel: HomeViewModel,
    coroutineScope: CoroutineScope,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: androidx.navigation.NavHostController,
    locationPermissionState: com.google.accompanist.permissions.MultiplePermissionsState,
    state: com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState?,
    onFmdEvent: (com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent) -> Unit,
) {
    val moreExpanded = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val openDialog = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val locationPermission = locationPermissionState.permissions.first()
    Column(Modifier.fillMaxWidth().verticalScroll(androidx.compose.foundation.rememberScrollState()).testTag("to_me_list")) {
        homeViewModel.homeState.value.toMeList.flatten().filter { it.shipments.isNotEmpty() }.forEach { group ->
            SectionTitle(group.displayGroupTitle, group.displayGroupTitle)
            ToMeShipmentGroupCard(
                group.displayGroupMilestone,
                group.displayGroupTimeValue,
                group.displayGroupActivity,
                group.shipments,
                navController,
                group.shipments.first().trackingNumber,
                group.fmdLocationInfo.progressStatus.isNotEmpty(),
                locationPermission,
                coroutineScope,
                moreExpanded,
                showSnackBar,
                openDialog,
                homeViewModel,
                state,
                { trackingNumber -> onFmdEvent(com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent.FetchFmd(trackingNumber)) },
                { item, _ -> homeViewModel.applyStatusOption(item) },
            )
        }
    }
}

/** The ways into What's New that the home tells apart (the "Suggested for you" card's link is WHATS_NEW). */
enum class WhatsNewEntryPoint { WHATS_NEW }
