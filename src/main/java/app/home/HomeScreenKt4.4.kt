package app.home

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel as hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures
import com.galberio.mobile.android.tracking.home.model.WhatsNewUiState
import components.HomeScaffold
import enrollment.EnrollmentSheet
import enrollment.InternationalEnrollmentSheet
import environment.SwitchEnvironmentDialog
import filter.LocationFilterSheet
import homecontent.HomeContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import location.LocationConfig
import location.LocationHandler
import app.melronix.viewmodel.StoreLocatorViewModel
import app.moremenu.actions.AppHubScreen as MoreTabScreen
import app.nav.tabs.NavTab
import app.ui.theme2.AppColors
import app.settings4.FeatureViewModel
import ship.ShipTabScreen
import app.raldedor.ShipmentViewModel
import app.support.AppConfig
import support.DateUtils
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import support.LocaleHelper
import app.support.Logger2 as Logger
import app.support.PickupsEligibility
import app.home.tabs.HomeTab
import app.home.tabs.HomeTabsScreen
import theme.isDarkTheme as isAppInDarkTheme
import app.account3.HomeViewModel

@SuppressLint("UnusedContentLambdaTargetStateParameter")
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun HomeScreen(
    selectedPage: Int,
    navController: NavController,
    tabItems: List<HomeTab>,
    pagerState: PagerState,
    scope: CoroutineScope,
    showDialog: MutableState<Boolean>,
    userPreference: UserDataPreference,
    homeViewModel: HomeViewModel,
    modalBottomSheetState: SheetState,
    dialogState: MutableState<Boolean>,
    defaultEnv: DefaultEnvironment,
    defaultVAEnv: DefaultVAEnvironment,
    switchEnvViewModel: FeatureViewModel,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit
) {
    val context = LocalContext.current
    val alertMessage = homeViewModel.alertMessage.collectAsState()
    val showLocationFilter = rememberSaveable { mutableStateOf(false) }
    val languageTag = context.resources.configuration.locales[0].toLanguageTag()
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val navigateToTab = homeViewModel.navigateToTab
    // This is a one-shot request. The previous selection is copied to bottomNavSelection before
    // switching to the home tab, and the flag is cleared here so the next recomposition does not
    // switch again.
    if (navigateToTab.value) {
        homeViewModel.bottomNavSelection.value = homeViewModel.selectedTab.value
        homeViewModel.onTabSelected(NavTab.HomeTab.route)
        navigateToTab.value = false
    }

    val homeContentViewModel: HomeContentViewModel = hiltViewModel()
    LaunchedEffect(Unit) {
        homeContentViewModel.loadContent()
    }

    // Re-localize the titles and the "from me" bucket dates whenever the device language changes
    LaunchedEffect(languageTag) {
        homeViewModel.homeTitle.value = context.getString(2131822303)
        homeViewModel.subtitle.value = context.getString(2131824236)
        // Non-empty bucket keys arrive as yyyyMMdd and are reformatted using en_US rules, for
        // example "20240115" becomes "01/15/2024". An empty key, or one the conversion returns as
        // empty, falls back to the localized home title, so the title must be set before this
        // mapping runs.
        val fromMeTabGroups = homeViewModel.homeState.value.fromMeTabGroups.map { tab ->
            var bucketKey = tab.bucketKey
            if (bucketKey.isNotEmpty()) {
                bucketKey = DateUtils.convertDate(
                    "yyyyMMdd", 3, "MM/dd/yyyy", bucketKey, locales = listOf("en_US")
                )
            }
            if (bucketKey.isEmpty()) {
                bucketKey = homeViewModel.homeTitle.value
            }
            tab.copy(bucketKey = bucketKey)
        }
        // The whole state is replaced by a copy so observers of mutableHomeState see a new value.
        // Mutating the groups in place would not trigger recomposition.
        homeViewModel.mutableHomeState.value =
            homeViewModel.homeState.value.copy(fromMeTabGroups = fromMeTabGroups)
    }

    val homeContent = homeContentViewModel.content.asStateFlow().collectAsState()
    val locationFilterSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val whatsNewSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { true })
    val infoSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { true })
    val whatsNewShown = rememberSaveable { mutableStateOf(false) }
    val showSnackbar = homeViewModel.showSnackbar.collectAsState().value
    val snackbarMessage = stringResource(2131822751)
    val snackbarAction = stringResource(2131824950)
    // The viewmodel flag is reset only after the snackbar request is issued. Without
    // onSnackbarShown the flag would stay true and the message would not be shown again on the
    // next true value.
    LaunchedEffect(showSnackbar) {
        if (showSnackbar) {
            showSnackBar(snackbarMessage, SnackbarDuration.Short, snackbarAction)
            homeViewModel.onSnackbarShown()
        }
    }
    // Sheet values changed by user gestures are reported to the viewmodel, so its flags stay in
    // step with swipes and taps outside the sheet.
    LaunchedEffect(whatsNewSheetState) {
        snapshotFlow { whatsNewSheetState.currentValue }
            .collect { homeViewModel.onWhatsNewSheetValueChanged(it) }
    }
    LaunchedEffect(infoSheetState) {
        snapshotFlow { infoSheetState.currentValue }
            .collect { homeViewModel.onInfoSheetValueChanged(it) }
    }
    val isDetailExpanded = homeViewModel.isDetailExpanded.collectAsState()
    val currentHomeTab = homeViewModel.currentHomeTab.collectAsState()

    // Each branch is a separate call site, so switching between logged in and logged out starts
    // the other effect and runs show or hide once for the new state.
    if (homeViewModel.isLoggedIn.value) {
        LaunchedEffect(Unit) {
            whatsNewSheetState.show()
        }
    } else {
        LaunchedEffect(Unit) {
            whatsNewSheetState.hide()
        }
    }
    // The same per-branch pattern as above: toggling showInfoSheet re-runs show or hide exactly
    // once per change.
    if (homeViewModel.showInfoSheet.value) {
        LaunchedEffect(Unit) {
            infoSheetState.show()
        }
    } else {
        LaunchedEffect(Unit) {
            infoSheetState.hide()
        }
    }

    val storeLocatorViewModel: StoreLocatorViewModel = hiltViewModel()
    val locationPermission = rememberPermissionState("android.permission.ACCESS_FINE_LOCATION")

    HomeScaffold(
        modifier = Modifier.pointerInput(Unit) {
            detectTapGestures(onTap = { focusManager.clearFocus() })
        },
        topBar = {
            HomeScreen(
                homeViewModel,
                navController,
                userPreference,
                scope,
                homeViewModel.launchPadIndex.value,
                homeViewModel.selectedTab.value,
                onLaunchPadBackNavigation = { homeViewModel.onLaunchPadBackNavigation() }
            )
        },
        bottomBar = {
            val isDetailsTab = currentHomeTab.value == HomeTab.Track::class
            // The bottom bar is hidden while the details tab of the track screen is expanded
            if (!isDetailsTab || homeViewModel.selectedTab.value != NavTab.TrackTab.route ||
                !isDetailExpanded.value
            ) {
                BottomNavigationBar(
                    homeViewModel.bottomNavItems,
                    homeViewModel.selectedTab.value,
                    homeViewModel.highlightedTab.value,
                    homeViewModel,
                    { homeViewModel.onTabSelected(it.route) }
                )
            }
        }
    ) { paddingValues ->
        val shipOptionTitle = stringResource(2131826431)
        val shipOptionMessage = stringResource(2131823198)
        Column(modifier = Modifier.padding(paddingValues)) {
            if (isAppInDarkTheme() && (homeViewModel.selectedTab.value == NavTab.MoreTab.route ||
                    homeViewModel.selectedTab.value == NavTab.TrackTab.route)
            ) {
                HorizontalDivider(
                    modifier = Modifier.padding(bottom = dimensionResource(2131166002)),
                    color = AppColors.dividerColor
                )
            }
            val shipmentViewModel: ShipmentViewModel = hiltViewModel()
            // The refresh is keyed on Unit, so it runs once when a home response first becomes
            // available within this composition, not on each later response.
            if (homeViewModel.homeState.value.homeResponse != null) {
                LaunchedEffect(Unit) {
                    shipmentViewModel.refreshRaldeDor(homeViewModel)
                }
            }
            Logger.d("Bottom Bar value : " + homeViewModel.bottomNavItems + " " + homeViewModel.selectedTab.value)
            when (homeViewModel.selectedTab.value) {
                NavTab.ShipTab.route -> {
                    ShipmentStateEffects(
                        getRaldeDorApiState = shipmentViewModel.shipmentState.value,
                        imsSessionState = shipmentViewModel.sessionState.value,
                        sharedSessionState = shipmentViewModel.userState.value
                    )
                    ShipTabScreen(
                        navController,
                        homeViewModel,
                        coroutineScope,
                        { selected ->
                            onShipOptionSelected(
                                selected, homeViewModel, scope, shipOptionTitle, pagerState, shipOptionMessage
                            )
                        },
                        { onShipTabRefresh(homeViewModel, coroutineScope, pagerState) }
                    )
                }

                NavTab.TrackTab.route -> {
                    HomeTabsScreen(
                        Modifier
                            .fillMaxSize()
                            .background(
                                if (isAppInDarkTheme()) AppColors.darkBackground else AppColors.lightBackground,
                                RectangleShape
                            ),
                        navController as NavHostController,
                        homeViewModel,
                        tabItems,
                        pagerState,
                        selectedPage,
                        null,
                        Color.Transparent,
                        null,
                        Modifier
                    )
                }

                NavTab.HomeTab.route -> {
                    // The lambda ignores its target state, which is why the unused-parameter lint
                    // warning is suppressed on this function.
                    AnimatedContent(
                        targetState = homeViewModel.selectedTab.value,
                        modifier = Modifier,
                        label = ""
                    ) {
                        HomeTabPage(
                            shipmentViewModel,
                            navController,
                            homeViewModel,
                            userPreference,
                            showSnackBar,
                            scope,
                            pagerState
                        )
                    }
                }

                NavTab.StoreTab.route -> {
                    // A new config and handler are built on every recomposition of this tab. The
                    // current location is taken from the last known fix, which may be null or
                    // stale.
                    val locationConfig = LocationConfig(0)
                    locationConfig.currentLocation = homeViewModel.locationRepository.lastLocation()
                    val locationHandler = LocationHandler {}
                    AnimatedContent(
                        targetState = homeViewModel.selectedTab.value,
                        modifier = Modifier,
                        label = ""
                    ) {
                        LocationsTabPage(
                            homeViewModel,
                            locationPermission,
                            homeContent,
                            coroutineScope,
                            locationFilterSheetState,
                            showLocationFilter,
                            navController,
                            storeLocatorViewModel,
                            showSnackBar,
                            locationConfig,
                            locationHandler
                        )
                    }
                }

                NavTab.MoreTab.route -> {
                    Box(modifier = Modifier) {
                        MoreTabScreen(
                            userPreference,
                            homeViewModel.configurationResponse,
                            navController as NavHostController,
                            { openUserProfile(userPreference, navController) },
                            { showDialog.value = true },
                            { homeViewModel.onMoreTabAction() },
                            { dialogState.value = true }
                        )
                    }
                }

                else -> {}
            }
        }
        if (showDialog.value) {
            showThankHeroDialog(LocalContext.current, showDialog, userPreference, scope)
        }
        if (dialogState.value) {
            SwitchEnvironmentDialog(LocalContext.current, dialogState, switchEnvViewModel, defaultEnv, defaultVAEnv)
        }
        // Keys are a boolean and the refresh flag, so a new deep link arriving while one is
        // already pending does not re-run the effect unless isRefreshRequested also changes.
        LaunchedEffect(homeViewModel.pendingDeepLink.value.isNotEmpty(), homeViewModel.isRefreshRequested.value) {
            homeViewModel.handlePendingDeepLink()
        }
    }

    // Decide whether the WhatsNew banner should be shown each time the app configuration changes
    LaunchedEffect(AppConfig.configState.value) {
        val selectedTab = homeViewModel.selectedTab.value
        val bannerData = homeViewModel.getWhatsNewBanner(context)
        if (bannerData != null) {
            val locale = LocaleHelper.toLocale(AppConfig.languageCode)
            // Country entries are trimmed before comparison, so " en_US" in the configuration
            // still matches the locale string "en_US".
            val isCountrySupported = bannerData.features.any { feature ->
                feature.supportedCountries.map { it.trim() }.contains(locale.toString())
            }
            val isPickupsAvailable = PickupsEligibility.isSchedulePickupEnabled(
                AppConfig.pickupsConfiguration.value,
                AppConfig.localeTag,
                AppConfig.pickupsFlag.value,
                null
            )
            val shipTab = NavTab.ShipTab
            val hasShipTab = homeViewModel.bottomNavItems.contains(shipTab)
            val isVersionSeen = bannerData.version == homeViewModel.lastSeenWhatsNewVersion.value
            // The banner needs every one of these at once: logged in, version not yet seen, a
            // feature for this country, pickups available, and the user on the expected tab. The
            // expected tab is Ship when the bottom bar has a Ship item, otherwise Track.
            homeViewModel.showWhatsNewSheet.value = homeViewModel.isLoggedIn.value && !isVersionSeen &&
                isCountrySupported && isPickupsAvailable &&
                (if (hasShipTab) selectedTab == shipTab.route else selectedTab == NavTab.TrackTab.route)
        }
    }
    // whatsNewShown is saveable, so the sheet is shown at most once per saved screen state even if
    // showWhatsNewSheet flips back to true or the activity is recreated.
    LaunchedEffect(homeViewModel.showWhatsNewSheet.value, whatsNewShown.value) {
        if (homeViewModel.showWhatsNewSheet.value && !whatsNewShown.value) {
            whatsNewShown.value = true
            whatsNewSheetState.show()
        }
    }

    // Banner data is fetched again here on every recomposition, separately from the effect above.
    // The sheet uses this copy.
    val whatsNewData = homeViewModel.getWhatsNewBanner(context)
    val whatsNewFeatures = whatsNewData?.features ?: emptyList()

    // WhatsNew bottom sheet
    if (homeViewModel.showWhatsNewSheet.value) {
        LaunchedEffect(Unit) {
            trackWhatsNewBannerView()
        }
        ModalBottomSheet(
            onDismissRequest = { dismissWhatsNewBanner(homeViewModel) },
            sheetState = whatsNewSheetState,
            scrimColor = Color.Black.copy(alpha = 0.32f),
            dragHandle = null
        ) {
            // require throws inside the sheet content when the banner has no features, so the show
            // decision above must never become true for an empty list. showWhatsNewSheet is only
            // set when getWhatsNewBanner returns data, but that data can still carry an empty
            // feature list and crash the composition here.
            require(whatsNewFeatures.isNotEmpty()) { "Features cannot be empty" }
            val locale = LocaleHelper.toLocale(AppConfig.languageCode)
            val majorFeatures = whatsNewFeatures.filter { it.isMajorFeature }
            val announcement = whatsNewFeatures.firstOrNull { feature ->
                feature.isAnnouncement &&
                    feature.supportedCountries.map { it.trim() }.contains(locale.toString())
            }
            // An announcement for the current locale takes precedence over every other layout, and
            // the announcement itself is excluded from the list passed alongside it. Example:
            // three features, one an announcement for "en_US", gives WhatsNewWithAnnouncement with
            // the other two.
            val whatsNewUiState: WhatsNewUiState = if (announcement != null) {
                WhatsNewUiState.WhatsNewWithAnnouncement(
                    announcement,
                    whatsNewFeatures.filter { !it.isAnnouncement }
                )
            } else if (whatsNewFeatures.size == 1 && majorFeatures.size == 1) {
                WhatsNewUiState.SingleMainFeature(majorFeatures.first(), whatsNewFeatures)
            } else if (whatsNewFeatures.size == 1 && majorFeatures.isEmpty()) {
                WhatsNewUiState.SingleNormalFeature(whatsNewFeatures.first(), whatsNewFeatures)
            } else if (majorFeatures.isEmpty()) {
                // With several features and none major, a fixed generic header built from resource
                // keys stands in for the main feature.
                WhatsNewUiState.MultiNoMainFeature(
                    WhatsNewBannerFeatures(
                        image = "feature_delivery",
                        title = "noMainGeneralTitle",
                        description = "noMainGeneralTitleDescription",
                        ctaTitle = "exploreWhatsNewCTA"
                    ),
                    whatsNewFeatures
                )
            } else {
                val mainFeature = majorFeatures.first()
                // The main feature is removed from the secondary list so it is not shown twice,
                // while the full list is still passed as the last argument. Example: features
                // [A(major), B, C] gives main A, secondary [B, C], all [A, B, C].
                WhatsNewUiState.MultiWithMainFeature(mainFeature, whatsNewFeatures - mainFeature, whatsNewFeatures)
            }
            renderWhatsNew(
                { closeWhatsNewBanner(scope, homeViewModel) },
                { feature ->
                    onWhatsNewPrimaryAction(
                        feature,
                        scope,
                        whatsNewData,
                        homeViewModel,
                        navController,
                        context,
                        whatsNewSheetState,
                        userPreference,
                        coroutineScope
                    )
                },
                { feature ->
                    onWhatsNewFeatureClick(feature, whatsNewData, navController, whatsNewFeatures, homeViewModel)
                },
                { homeViewModel.onWhatsNewBannerViewed() },
                whatsNewUiState,
                context,
                userPreference
            )
        }
    }

    // The sheet stays composed until its animation reaches Hidden, so hiding it animates out
    // instead of vanishing. Content is gated separately on showInfoSheet.
    if (infoSheetState.currentValue != SheetValue.Hidden) {
        ModalBottomSheet(
            onDismissRequest = {},
            sheetState = infoSheetState,
            scrimColor = Color.Black.copy(alpha = 0.32f),
            dragHandle = null
        ) {
            if (homeViewModel.showInfoSheet.value) {
                InfoSheetContent(
                    homeViewModel,
                    homeViewModel.sheetMessage.value,
                    { onInfoSheetConfirm(navController, infoSheetState, scope, homeViewModel) },
                    { hideInfoSheet(infoSheetState, scope, homeViewModel) },
                    true,
                    homeViewModel.sheetType.value,
                    { onInfoSheetSecondaryAction(navController, infoSheetState, scope, homeViewModel) }
                )
            }
        }
    }

    // One sheet state is shared by enrollment, alert, and location prompt content. The first true
    // condition wins, in that order.
    if (modalBottomSheetState.currentValue != SheetValue.Hidden) {
        ModalBottomSheet(
            onDismissRequest = { dismissEnrollmentSheet(modalBottomSheetState, coroutineScope, homeViewModel) },
            sheetState = modalBottomSheetState,
            scrimColor = Color.Black.copy(alpha = 0.32f),
            dragHandle = null
        ) {
            val sheetMessage = homeViewModel.sheetMessage
            if (homeViewModel.showEnrollmentDialog.value) {
                Box(
                    modifier = coil3.compose.k_2.c(Modifier.heightIn(max = dimensionResource(2131166000)))
                ) {
                    // Only en_US and es_US get the domestic enrollment sheet; every other locale
                    // tag gets the international one.
                    if (setOf("en_US", "es_US").contains(AppConfig.localeTag)) {
                        // This launches on every recomposition while the sheet is composed, so
                        // onEnrollmentSheetShown may run more than once.
                        scope.launch { homeViewModel.onEnrollmentSheetShown() }
                        EnrollmentSheet(
                            sheetMessage.value,
                            { onEnrollmentConfirm(navController, scope, homeViewModel) },
                            { onEnrollmentDismiss(scope, homeViewModel) },
                            true
                        )
                    } else {
                        InternationalEnrollmentSheet(
                            sheetMessage.value,
                            { onInternationalEnrollmentConfirm(navController, userPreference, scope, homeViewModel) },
                            { homeViewModel.onInternationalEnrollmentDismissed() },
                            AppConfig.internationalFlag,
                            AppConfig.internationalFlag
                        )
                    }
                }
            } else if (alertMessage.value.isNotEmpty()) {
                Box(modifier = Modifier.heightIn(max = dimensionResource(2131166000))) {
                    AlertSheet(
                        { onAlertSheetConfirm(navController, modalBottomSheetState, scope, homeViewModel) },
                        { hideAlertSheet(modalBottomSheetState, scope, homeViewModel) },
                        stringResource(2131825981),
                        stringResource(2131822206),
                        stringResource(2131825982)
                    )
                }
            } else if (homeViewModel.locationPromptState.value.value) {
                Box(modifier = Modifier.heightIn(max = dimensionResource(2131166000))) {
                    LocationPromptSheet(
                        scope,
                        { hideLocationPrompt(scope, modalBottomSheetState) },
                        { result -> onLocationPromptResult(result, scope, context, modalBottomSheetState) }
                    )
                }
            }
        }
    }

    // Kept composed until fully hidden, like the info sheet, so the filter sheet animates out
    // before leaving the tree.
    if (locationFilterSheetState.currentValue != SheetValue.Hidden) {
        ModalBottomSheet(
            onDismissRequest = { hideLocationFilter(coroutineScope, showLocationFilter, locationFilterSheetState) },
            sheetState = locationFilterSheetState,
            shape = RectangleShape,
            dragHandle = null
        ) {
            LocationFilterSheet(
                "",
                { selected ->
                    onLocationFilterSelected(
                        selected,
                        showLocationFilter,
                        locationFilterSheetState,
                        coroutineScope,
                        storeLocatorViewModel
                    )
                },
                showLocationFilter.value
            )
        }
    }
}
