package app.home

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.account.ResultState
import app.account3.HomeViewModel
import app.home.launchpad.LaunchPadScreen
import app.melronix.viewmodel.StoreLocatorViewModel
import app.raldedor.ShipmentViewModel
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerData
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import location.LocationConfig
import location.LocationHandler
import app.locator.FindLocationScreen
import app.qrcode2.QrViewModel
import app.screens.actions.StoreLocatorScreen
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import storelocator.mapper.storeLocatorEvents
import storelocator.mapper.storeLocatorState

/** A text typed in the search while the app was in the background, handed to the home once. */
object InternationFeatureOnOFF {
    @JvmField var enabled: Boolean = false
    @JvmField var value: String = ""
}

/** The error of a home page load, shown as a snackbar once. */
@Composable
fun HomeScaffold(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    homeViewModel: HomeViewModel,
    navController: NavController,
) {
    val error = homeViewModel.errorMessage.collectAsState()
    LaunchedEffect(error.value) {
        if (error.value.isNotEmpty()) {
            showSnackBar(error.value, SnackbarDuration.Short, "")
            homeViewModel.errorMessage.value = ""
        }
    }
}

/** The error notice of the track button: shown while the home state holds an error. */
@Composable
fun ShowAlertDialog(homeViewModel: HomeViewModel, isTrackButtonClicked: Boolean) {
    val state = homeViewModel.homeState.value
    if (isTrackButtonClicked && state.error) {
        app.ui.AppDialogs.ConfirmDialog(
            message = state.errorMessage.orEmpty(),
            onConfirm = { homeViewModel.homeState.value = state.copy(error = false) },
            onDismiss = { homeViewModel.homeState.value = state.copy(error = false) },
        )
    }
}

/** The ship tab's loads: one that ended in an error shows its message. */
@Composable
fun ShipmentStateEffects(
    getRaldeDorApiState: ResultState<*>,
    imsSessionState: ResultState<*>,
    sharedSessionState: ResultState<*>,
) {
    val failure = listOf(getRaldeDorApiState, imsSessionState, sharedSessionState).firstNotNullOfOrNull { it.data as? Throwable }
    if (failure != null) {
        Text(text = failure.message.orEmpty(), style = MaterialTheme.typography.bodySmall)
    }
}

/** The home tab of the bottom navigation: the launch pad. */
@Composable
fun HomeTabPage(
    shipmentViewModel: ShipmentViewModel,
    navController: NavController,
    homeViewModel: HomeViewModel,
    userPreference: UserDataPreference,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    scope: CoroutineScope,
    pagerState: PagerState,
) {
    LaunchPadScreen(
        navController, homeViewModel, scope,
        { homeViewModel.onTabSelected(app.nav.tabs.NavTab.TrackTab.route) },
        { homeViewModel.onTabSelected(app.nav.tabs.NavTab.TrackTab.route) }
    )
}

/**
 * The locations tab: for a signed-in user the store page (her store or the nearest one, and the
 * pass's QR code), as the first commit's store tab chooses it; otherwise the store finder, around the
 * device's last position once location may be used.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
@Composable
fun LocationsTabPage(
    homeViewModel: HomeViewModel,
    locationPermission: PermissionState,
    homeContent: State<*>,
    coroutineScope: CoroutineScope,
    locationFilterSheetState: SheetState,
    showLocationFilter: MutableState<Boolean>,
    navController: NavController,
    storeLocatorViewModel: StoreLocatorViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    locationConfig: LocationConfig,
    locationHandler: LocationHandler,
) {
    if (!locationPermission.status.isGranted) {
        LaunchedEffect(Unit) { homeViewModel.locationPromptState.value.value = true }
    } else {
        locationConfig.currentLocation?.let { locationHandler.onLocation(it) }
    }
    if (homeViewModel.repository.isLoggedIn()) {
        val qrViewModel: QrViewModel = hiltViewModel()
        StoreLocatorScreen(
            navController as NavHostController, qrViewModel, showSnackBar,
            { navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute) },
            storeLocatorViewModel.storeLocatorState(), storeLocatorViewModel.storeLocatorEvents()
        )
        return
    }
    Column(Modifier.fillMaxWidth()) {
        TextButton(onClick = {
            showLocationFilter.value = true
            coroutineScope.launch { locationFilterSheetState.show() }
        }) { Text(stringResource(R.string.store_locator_nearby)) }
        FindLocationScreen(
            null, navController, storeLocatorViewModel.storeLocatorState(), storeLocatorViewModel.storeLocatorEvents(),
            { message, duration, action -> showSnackBar(message, duration, action.orEmpty()) }
        )
    }
}

/** The More tab's profile card: the account hub, or for a guest the sign-in that leads on to it. */
fun openUserProfile(userPreference: UserDataPreference, navController: NavController) =
    navigateToProfile(navController, userPreference.loginStatus != com.galberio.mobile.android.login.userlogin.LoginStatus.LoggedOut)

/** Asks whether the app may use the device's location; [onResult] gets the answer. */
@Composable
fun LocationPromptSheet(scope: CoroutineScope, onDismiss: () -> Unit, onResult: (Boolean) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(dimensionResource(2131165318))) {
        Text(stringResource(R.string.store_locator_nearby_desc), style = MaterialTheme.typography.bodyLarge)
        Button(onClick = { onResult(true) }) { Text(stringResource(R.string.okay)) }
        TextButton(onClick = { onResult(false); onDismiss() }) { Text(stringResource(R.string.txt_closed)) }
    }
}

/** The home's information sheet: a title, a message, a confirm and a secondary action. */
@Composable
fun InfoSheetContent(
    homeViewModel: HomeViewModel,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    showClose: Boolean,
    type: String,
    onSecondary: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(dimensionResource(2131165318))) {
        if (showClose) TextButton(onClick = onDismiss) { Text(stringResource(R.string.txt_closed)) }
        if (type.isNotEmpty()) Text(type, style = MaterialTheme.typography.titleMedium)
        Text(message, style = MaterialTheme.typography.bodyMedium)
        Button(onClick = onConfirm) { Text(stringResource(R.string.okay)) }
        TextButton(onClick = onSecondary) { Text(stringResource(R.string.txt_closed)) }
    }
}

/** The alert sheet: a title, a message and its confirm / dismiss buttons. */
@Composable
fun AlertSheet(onConfirm: () -> Unit, onDismiss: () -> Unit, title: String, message: String, confirmText: String) {
    Column(Modifier.fillMaxWidth().padding(dimensionResource(2131165318))) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(message, style = MaterialTheme.typography.bodyMedium)
        Button(onClick = onConfirm) { Text(confirmText) }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.txt_closed)) }
    }
}

/** A ship option was chosen: its page, or the notice when the pager has no page for it. */
fun onShipOptionSelected(
    selected: Int, homeViewModel: HomeViewModel, scope: CoroutineScope, title: String, pagerState: PagerState, message: String
) {
    if (selected in 0 until pagerState.pageCount) {
        scope.launch { pagerState.animateScrollToPage(selected) }
    } else {
        homeViewModel.sheetType.value = title
        homeViewModel.sheetMessage.value = message
        homeViewModel.showInfoSheet.value = true
    }
}

/** Pull to refresh on the ship tab: the home page is loaded again and the first page shows. */
fun onShipTabRefresh(homeViewModel: HomeViewModel, scope: CoroutineScope, pagerState: PagerState) {
    scope.launch {
        homeViewModel.refreshHome()
        pagerState.scrollToPage(0)
    }
}

/** The What's New sheet is closed with its cross: the version counts as seen. */
fun closeWhatsNewBanner(scope: CoroutineScope, homeViewModel: HomeViewModel) {
    scope.launch { dismissWhatsNewBanner(homeViewModel) }
    homeViewModel.showWhatsNewSheet.value = false
}

/** The What's New sheet's call to action: the feature's own action, then the sheet closes. */
@OptIn(ExperimentalMaterial3Api::class)
fun onWhatsNewPrimaryAction(
    feature: WhatsNewBannerFeatures,
    scope: CoroutineScope,
    whatsNewData: WhatsNewBannerData?,
    homeViewModel: HomeViewModel,
    navController: NavController,
    context: Context,
    sheetState: SheetState,
    userPreference: UserDataPreference,
    coroutineScope: CoroutineScope,
) {
    whatsNewData?.let { homeViewModel.onWhatsNewBannerViewed(it.version) }
    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
        homeViewModel.showWhatsNewSheet.value = false
        WhatsNewBannerClickHandler(homeViewModel, navController, context)(feature)
    }
}

/** A feature of the sheet is tapped: its detail opens. */
fun onWhatsNewFeatureClick(
    feature: WhatsNewBannerFeatures,
    whatsNewData: WhatsNewBannerData?,
    navController: NavController,
    features: List<WhatsNewBannerFeatures>,
    homeViewModel: HomeViewModel,
) {
    whatsNewData?.let { homeViewModel.onWhatsNewBannerViewed(it.version) }
    homeViewModel.showWhatsNewSheet.value = false
    navController.currentBackStackEntry?.savedStateHandle?.set("WHATS_NEW_FEATURES", ArrayList(features))
    navController.currentBackStackEntry?.savedStateHandle?.set("WHATS_NEW_FEATURE", feature)
    navController.navigate(com.galberio.mobile.android.navigation.destination.Destination.WhatsNewDetailScreen(whatsNewData ?: WhatsNewBannerData()))
}

@OptIn(ExperimentalMaterial3Api::class)
private fun hideSheet(sheetState: SheetState, scope: CoroutineScope, after: () -> Unit) {
    scope.launch { sheetState.hide() }.invokeOnCompletion { after() }
}

/** The info sheet's confirm: the sheet closes and the home page is loaded again. */
@OptIn(ExperimentalMaterial3Api::class)
fun onInfoSheetConfirm(navController: NavController, sheetState: SheetState, scope: CoroutineScope, homeViewModel: HomeViewModel) =
    hideSheet(sheetState, scope) { homeViewModel.showInfoSheet.value = false; homeViewModel.refreshHomeData() }

@OptIn(ExperimentalMaterial3Api::class)
fun hideInfoSheet(sheetState: SheetState, scope: CoroutineScope, homeViewModel: HomeViewModel) =
    hideSheet(sheetState, scope) { homeViewModel.showInfoSheet.value = false }

/** The info sheet's secondary action: the sheet closes and the login opens. */
@OptIn(ExperimentalMaterial3Api::class)
fun onInfoSheetSecondaryAction(navController: NavController, sheetState: SheetState, scope: CoroutineScope, homeViewModel: HomeViewModel) =
    hideSheet(sheetState, scope) {
        homeViewModel.showInfoSheet.value = false
        navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute)
    }

@OptIn(ExperimentalMaterial3Api::class)
fun dismissEnrollmentSheet(sheetState: SheetState, scope: CoroutineScope, homeViewModel: HomeViewModel) =
    hideSheet(sheetState, scope) { homeViewModel.showEnrollmentDialog.value = false; homeViewModel.alertMessage.value = "" }

/** The enrollment sheet's confirm: the membership is reactivated. */
fun onEnrollmentConfirm(navController: NavController, scope: CoroutineScope, homeViewModel: HomeViewModel) {
    homeViewModel.showEnrollmentDialog.value = false
    scope.launch { homeViewModel.onReAppProvisioning() }
}

fun onEnrollmentDismiss(scope: CoroutineScope, homeViewModel: HomeViewModel) {
    homeViewModel.showEnrollmentDialog.value = false
}

/** Outside the US the enrollment goes through the login (a guest) or the start-up again. */
fun onInternationalEnrollmentConfirm(
    navController: NavController, userPreference: UserDataPreference, scope: CoroutineScope, homeViewModel: HomeViewModel
) {
    homeViewModel.showEnrollmentDialog.value = false
    if (userPreference.loginStatus == com.galberio.mobile.android.login.userlogin.LoginStatus.LoggedOut) {
        navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute)
    } else {
        scope.launch { homeViewModel.onReAppProvisioning() }
    }
}

/** The alert's confirm: the alert is cleared and the home page is loaded again. */
@OptIn(ExperimentalMaterial3Api::class)
fun onAlertSheetConfirm(navController: NavController, sheetState: SheetState, scope: CoroutineScope, homeViewModel: HomeViewModel) =
    hideSheet(sheetState, scope) { homeViewModel.alertMessage.value = ""; homeViewModel.refreshHomeData() }

@OptIn(ExperimentalMaterial3Api::class)
fun hideAlertSheet(sheetState: SheetState, scope: CoroutineScope, homeViewModel: HomeViewModel) =
    hideSheet(sheetState, scope) { homeViewModel.alertMessage.value = "" }

@OptIn(ExperimentalMaterial3Api::class)
fun hideLocationPrompt(scope: CoroutineScope, sheetState: SheetState) = hideSheet(sheetState, scope) {}

/** The location prompt's answer: a yes opens the app's settings, where location is allowed. */
@OptIn(ExperimentalMaterial3Api::class)
fun onLocationPromptResult(result: Boolean, scope: CoroutineScope, context: Context, sheetState: SheetState) {
    hideSheet(sheetState, scope) {}
    if (result) {
        context.startActivity(
            android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(android.net.Uri.fromParts("package", context.packageName, null))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
fun hideLocationFilter(scope: CoroutineScope, showLocationFilter: MutableState<Boolean>, sheetState: SheetState) =
    hideSheet(sheetState, scope) { showLocationFilter.value = false }

/**
 * A location type was chosen in the filter: the store locator is handed the sheet's options (LocatorFilters', an
 * option's id its position) with that one chosen, and the sheet closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun onLocationFilterSelected(
    selected: Int,
    showLocationFilter: MutableState<Boolean>,
    sheetState: SheetState,
    scope: CoroutineScope,
    storeLocatorViewModel: StoreLocatorViewModel,
) {
    storeLocatorViewModel.filterOptionsFlow.value = filters.LocatorFilters.filterKeys.mapIndexed { id, key -> storelocator.FilterType(id, key, false, key) }
    storeLocatorViewModel.onFilterSelected(selected, true)
    hideLocationFilter(scope, showLocationFilter, sheetState)
}

/** The served countries are loaded from the app's assets when the home starts. */
fun app.globalization.GlobalizationEvent.initLoadLocation(assets: android.content.res.AssetManager, homeViewModel: HomeViewModel) =
    onFetchCountries(assets)

/**
 * The location preferences of the home: the global country list is loaded, and the push reminder's
 * eligibility follows the home's own flag.
 */
suspend fun app.globalization.GlobalizationEvent.locationPrefHandler(
    title: String, homeViewModel: HomeViewModel, navController: NavController, entry: androidx.navigation.NavBackStackEntry
) {
    onFetchGlobalCountries(navController.context)
    setPushNotificationReminderPopupEligibility(homeViewModel.showPushReminder.value)
}
