/*
 * Composes the home screen: a scaffold whose body switches among the ship, track, home, store and
 * more tabs, with a toolbar, a pager of tracking tabs and several modal bottom sheets. HomeContent
 * creates a coroutine scope and calls the route-level HomeScreen. That overload runs one-time and
 * state-driven effects against HomeViewModel, then composes TrackingContent and HomeScaffold.
 * showHomePager and showSearchPager build a list of HomeTab pages and a PagerState whose start
 * page comes from route arguments, mirror the pager's page into a tab index, and pass both to the
 * pager-level HomeScreen. That overload reads shared view-model state, such as the selected tab,
 * sheet flags and what's-new data, to pick the tab content and to open or close its sheets.
 */
@file:JvmName("HomeScreenKt4")

package app.home

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.account3.HomeViewModel
import app.analytics3.AppState
import app.nav.Logger2 as AppNav
import app.nav.tabs.NavTab.MoreTab
import app.support.ActionIds
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.LocaleConfig
import app.ui.AppToolbar
import app.ui.ClickableActionRow
import app.ui.TitleWithDescription
import coil3.compose.c
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.galberio.mobile.android.navigation.destination.HomeDestination
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import app.settings4.FeatureViewModel
import app.home.tabs.HomeTab
import androidx.compose.ui.platform.LocalContext
import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import app.ui.AppDialogs
import app.globalization.GlobalizationEvent
import app.settings4.FeatureViewModel as SwitchEnvViewModel
import app.support.DefaultEnvironment as EnvConfig
import app.support.DefaultVAEnvironment as VAEnvConfig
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures
import com.galberio.mobile.android.tracking.home.model.WhatsNewUiState
import components.HomeScaffold
import enrollment.EnrollmentSheet
import enrollment.InternationalEnrollmentSheet
import environment.SwitchEnvironmentDialog
import filter.LocationFilterSheet
import homecontent.HomeContentViewModel
import kotlinx.coroutines.flow.asStateFlow
import location.LocationConfig
import location.LocationHandler
import app.melronix.viewmodel.StoreLocatorViewModel
import app.moremenu.actions.AppHubScreen as MoreTabScreen
import app.nav.tabs.NavTab
import app.ui.theme2.AppColors
import ship.ShipTabScreen
import app.raldedor.ShipmentViewModel
import support.DateUtils
import support.LocaleHelper
import app.support.Logger2 as Logger
import app.support.PickupsEligibility
import app.home.tabs.HomeTabsScreen
import theme.isDarkTheme as isAppInDarkTheme

// Loads the home data once per app start and starts the matching performance trace.
@Composable
fun loadHomeData(homeViewModel: HomeViewModel) {
    // Read through property delegation, so this is the state's value at composition time; it
    // decides which of the two traces below is started.
    val hasNavigatedToHomeScreen by homeViewModel.hasNavigatedToHomeScreen

    // Check-and-set on a global flag: everything in this block runs only on a composition that
    // finds the flag false, and every later call skips it while the flag stays true.
    if (!AppConfig.IS_APP_LOAD.value) {
        // The flag is set before any call below, so a call that throws does not cause the block to
        // be retried on the next composition.
        AppConfig.IS_APP_LOAD.value = true
        homeViewModel.fetchNotifications()

        // Start traces based on the user type
        if (hasNavigatedToHomeScreen) {
            // Start the MyChoice trace when the user has navigated to the HomeScreen
            AppState.homePageTrace = AppNav.getTrace("Homepage Screen Data Loading MyChoice Trace")
        }

        // The two trace conditions exclude each other. A user who has navigated gets the first
        // trace. A user who has not, and whose login status is anything but LoggedOut, gets the
        // second. A logged-out user who has not navigated gets neither.
        if (!hasNavigatedToHomeScreen && homeViewModel.preferenceUtils.value.loginStatus != LoginStatus.LoggedOut) {
            // Start the non-MyChoice trace if the user is logged in but hasn't navigated to the HomeScreen
            AppState.homeScreenDataLoadingTrace = AppNav.getTrace("Homepage Screen Data Loading Non MyChoice Trace")
        }

        // The update check runs inside the same one-time block, after any trace has been assigned,
        // whatever the user type.
        homeViewModel.appUpdateCheck()
    }
}

/**
 * Top-bar toolbar. On the home tab the profile slot holds a greeting, followed by action rows:
 * marketplace (logged in, listed country and advance-search check), the news-summary action (when
 * isNewsSummaryEnabled returns true) and tracking (always). On the More tab the title from
 * titleResId goes into topBarValue; on any other tab that value is an empty string.
 */
@Composable
fun HomeScreen(homeViewModel: HomeViewModel, navController: NavController, userPreference: UserDataPreference, scope: CoroutineScope, titleResId: Int, selectedBottomTab: String, onLaunchPadBackNavigation: () -> Unit) {
    // The focus manager is captured at composition so that the search-icon callback can move focus
    // later, outside composition.
    val focusManager: FocusManager = LocalFocusManager.current
    Row(modifier = Modifier.c()) {
        AppToolbar(
            title = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.home)),
            searchBarContent = "",
            icon = painterResource(id = R.drawable.dot_menu),
            topBarValue = if (selectedBottomTab == MoreTab.tabName) stringResource(id = titleResId) else "",
            contentDescription = ContentDescription.HOME,
            header = stringResource(id = R.string.default_profile_title) + stringResource(id = R.string.profile_title_suffix),
            onSearchIconClick = {
                scope.launch {
                    // The search icon opens no screen. It moves keyboard focus to the next
                    // focusable element, from a coroutine launched on the caller's scope.
                    focusManager.moveFocus(FocusDirection.Next)
                }
            },
            subtitle = "",
            profileComposable = {
                if (selectedBottomTab == app.nav.tabs.NavTab.HomeTab.tabName) {
                    // The first character is uppercased with root-locale rules and the rest is
                    // kept as is, so "ab cd" becomes "Ab cd". A blank name passes through
                    // unchanged and a null name stays null.
                    val profileName = homeViewModel.preferenceUtils.value.profileName?.let {
                        if (it.isNotBlank()) it.substring(0, 1).uppercase(Locale.ROOT) + it.substring(1) else it
                    }
                    // Only the first space-separated word is shown; with a null profile name the
                    // greeting shows the heading alone.
                    val userNameInBold = profileName?.split(" ")?.get(0).orEmpty()
                    // The title is the localized heading, a space, then the first word. An empty
                    // first word leaves the title as the heading followed by a space.
                    TitleWithDescription(
                        title = "${stringResource(R.string.heading_hi)} $userNameInBold",
                        cntDescTitle = "",
                        testTagTitle = "",
                        null
                    )
                }
                var isShowMarketplace = false
                if (homeViewModel.sessionManager.isUserLoggedIn()) {
                    // The country comes from the user-selected locale held on the app context, not
                    // from the device configuration, and is looked up only for logged-in users.
                    // Logged-out users never get the marketplace row.
                    val countryCode = LocaleConfig.getUserSelectedLocale(AppConfig.appContext).country
                    if (ActionIds.countriesWithMarketPlaceSearch.contains(countryCode)) {
                        // Being in a listed country is not enough: the view model's advance-search
                        // check for that country code must also return true.
                        isShowMarketplace = homeViewModel.isAdvanceSearchPreEnabled(countryCode)
                    }
                }

                if (isShowMarketplace) {
                    // Navigation is delegated to PreferenceSaveLaunchPad with this screen's scope
                    // and nav controller. The row itself holds no state.
                    ClickableActionRow(
                        drawableRes = painterResource(id = R.drawable.upsmarketplace),
                        onClick = {
                            PreferenceSaveLaunchPad.navigateToMarketPlaceDashBoard(
                                scope,
                                navController
                            )
                        },
                        contentDescription = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.marketplace)),
                        otherContentDescription = stringResource(id = R.string.marketplaceDescription)
                    )
                }
                val isShowContent = homeViewModel.isNewsSummaryEnabled()
                if (isShowContent) {
                    // The click passes the user preference, the view model, the scope and the
                    // current bottom tab to PreferenceSaveLaunchPad.navigatToWayFinder.
                    ClickableActionRow(
                        drawableRes = painterResource(id = R.drawable.wayfinder_voice_svg),
                        onClick = {
                            PreferenceSaveLaunchPad.navigatToWayFinder(
                                userPreference,
                                homeViewModel,
                                scope,
                                selectedBottomTab
                            )
                        },
                        contentDescription = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.marketplace)),
                        otherContentDescription = stringResource(id = R.string.marketplaceDescription)
                    )
                }
                ClickableActionRow(
                    drawableRes = painterResource(id = R.drawable.track),
                    onClick = {
                        PreferenceSaveLaunchPad.navigateToTracking(
                            navController,
                            userPreference,
                            scope,
                            selectedBottomTab
                        )
                    },
                    contentDescription = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.track)),
                    otherContentDescription = stringResource(id = R.string.track))
            }
        )
    }
}

/**
 * Pager setup for the two-page variant (Track, then Delivered). It builds the tab list, picks the
 * start page, keeps an index in step with the pager and forwards everything to the pager-level
 * HomeScreen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showHomePager(
    navController: NavController,
    coroutineScope: CoroutineScope,
    showDialog: MutableState<Boolean>,
    userPreference: UserDataPreference,
    homeViewModel: HomeViewModel,
    modalBottomSheetState: SheetState,
    entry: NavBackStackEntry,
    dialogState: MutableState<Boolean>,
    defaultEnv: DefaultEnvironment,
    defaultVAEnv: DefaultVAEnvironment,
    switchEnvViewModel: FeatureViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // Route arguments are decoded from the back stack entry's typed route; only mellaTiaFlag is
    // used here.
    val args = entry.toRoute<HomeDestination.HomeScreen>()
    val context = LocalContext.current
    // List of tabs to display
    val listName = listOf(HomeTab.Track(navController, homeViewModel, showSnackBar, coroutineScope, homeViewModel.trackTabFlag.value), HomeTab.Delivered(navController, homeViewModel, coroutineScope, showSnackBar))
    // Pager state for handling page changes; opened for more packages it starts on the second tab
    val pagerState = if (args.mellaTiaFlag == "morePackages" || AppConfig.testFlag == "morePackages") {
        // "morePackages", from either the route or AppConfig.testFlag, opens on page 1
        // (Delivered). The pageCount lambda reads the list size, so it reports 2.
        rememberPagerState(initialPage = 1, pageCount = { listName.size })
    } else {
        // With no such flag the pager starts on its default first page, Track.
        rememberPagerState(pageCount = { listName.size })
    }

    // Plain remember: the index starts at 0 and is rebuilt after recreation. On the first
    // composition it can therefore read 0 even when the pager opened on page 1, until the
    // collector below writes the real page.
    var tabIndex = remember {
        mutableIntStateOf(0)
    }

    // snapshotFlow emits the current page at once and again on every change, so the index follows
    // swipes and programmatic scrolls. Keying on pagerState restarts the collector only if a
    // different state object is remembered.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            tabIndex.intValue = page
        }
    }

    // Keyed on the index, so each page change stores that tab's localized title in
    // homeViewModel.tabDelay. An index outside the list stores an empty string.
    LaunchedEffect(tabIndex.intValue) {
        homeViewModel.tabDelay = listName.getOrNull(tabIndex.intValue)?.let { context.getString(it.titleRes) } ?: ""
    }

    // The synced index is passed as selectedPage, next to the pager state that drives the actual
    // paging.
    HomeScreen(
        selectedPage = tabIndex.intValue,
        navController = navController,
        tabItems = listName,
        pagerState = pagerState,
        scope = coroutineScope,
        showDialog = showDialog,
        userPreference = userPreference,
        homeViewModel = homeViewModel,
        modalBottomSheetState = modalBottomSheetState,
        dialogState = dialogState,
        defaultEnv = defaultEnv,
        defaultVAEnv = defaultVAEnv,
        switchEnvViewModel = switchEnvViewModel,
        showSnackBar = showSnackBar
    )
}

/**
 * Four-page variant. The page numbers chosen below depend on the list order Track, ToMe, FromMe,
 * Delivered.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSearchPager(
    navController: NavController,
    coroutineScope: CoroutineScope,
    showDialog: MutableState<Boolean>,
    userPreference: UserDataPreference,
    homeViewModel: HomeViewModel,
    modalBottomSheetState: SheetState,
    entry: NavBackStackEntry,
    dialogState: MutableState<Boolean>,
    defaultEnv: DefaultEnvironment,
    defaultVAEnv: DefaultVAEnvironment,
    switchEnvViewModel: FeatureViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val context = LocalContext.current
    // List of tabs to display
    val listName = listOf(
        HomeTab.Track(navController, homeViewModel, showSnackBar, coroutineScope, homeViewModel.trackTabFlag.value),
        HomeTab.ToMe(navController, homeViewModel, coroutineScope, showSnackBar),
        HomeTab.FromMe(navController, homeViewModel, coroutineScope, showSnackBar),
        HomeTab.Delivered(navController, homeViewModel, coroutineScope, showSnackBar)
    )
    // Captured once so that every pageCount lambda below reports 4.
    val size = listName.size

    val args = entry.toRoute<HomeDestination.HomeScreen>()
    val mellaTiaFlag = args.mellaTiaFlag
    // tabToLandOn names the page to open; it is used only when no "fromSearch" flag is present.
    val tabName = args.tabToLandOn
    // Pager state for handling page changes; the start page follows the route's tab name or flags
    val pagerState = if (mellaTiaFlag == "fromSearch" || AppConfig.testFlag == "fromSearch") {
        // The branches are checked in order, and the first match wins: "fromSearch" from the route
        // or AppConfig.testFlag opens page 0. A non-empty tab name maps "toMeTab" to 1,
        // "fromMeTab" to 2, "deliveredTab" to 3, and any other name to 0. With no tab name the
        // page depends on "morePackages". Example: no fromSearch and tabToLandOn "deliveredTab"
        // opens Delivered.
        rememberPagerState(pageCount = { size })
    } else if (!tabName.isNullOrEmpty()) {
        when (tabName) {
            "toMeTab" -> rememberPagerState(initialPage = 1, pageCount = { size })
            "fromMeTab" -> rememberPagerState(initialPage = 2, pageCount = { size })
            "deliveredTab" -> rememberPagerState(initialPage = 3, pageCount = { size })
            else -> rememberPagerState(initialPage = 0, pageCount = { size })
        }
    } else if (args.mellaTiaFlag != "morePackages" && AppConfig.testFlag != "morePackages") {
        // Reached only with no fromSearch flag and a null or empty tab name. Without
        // "morePackages" in the route or test flag it opens ToMe.
        rememberPagerState(initialPage = 1, pageCount = { size })
    } else {
        // With "morePackages" this pager opens FromMe at index 2, whereas the two-page pager uses
        // index 1 for the same flag.
        rememberPagerState(initialPage = 2, pageCount = { size })
    }

    // rememberSaveable, unlike the two-page variant, so the index survives recreation. The
    // collector below still overwrites it with the pager's page once it runs.
    var tabIndex = rememberSaveable {
        mutableIntStateOf(0)
    }

    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            tabIndex.intValue = page
        }
    }

    // Same title bookkeeping as the two-page pager; indexes 0 to 3 map to the four tabs in list
    // order.
    LaunchedEffect(tabIndex.intValue) {
        homeViewModel.tabDelay = listName.getOrNull(tabIndex.intValue)?.let { context.getString(it.titleRes) } ?: ""
    }

    // The saveable index becomes selectedPage for the pager-level screen.
    HomeScreen(
        selectedPage = tabIndex.intValue,
        navController = navController,
        tabItems = listName,
        pagerState = pagerState,
        scope = coroutineScope,
        showDialog = showDialog,
        userPreference = userPreference,
        homeViewModel = homeViewModel,
        modalBottomSheetState = modalBottomSheetState,
        dialogState = dialogState,
        defaultEnv = defaultEnv,
        defaultVAEnv = defaultVAEnv,
        switchEnvViewModel = switchEnvViewModel,
        showSnackBar = showSnackBar
    )
}

/**
 * The home screen as the home graph's router shows it: [HomeScreen] with a coroutine scope of its
 * own for the work that the screen's dialogs and effects start.
 */
@Composable
fun HomeContent(
    navController: NavController,
    homeViewModel: HomeViewModel,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    currentBackStackEntry: NavBackStackEntry,
    featureViewModel: SwitchEnvViewModel,
    deepLinkParams: EnvConfig,
    environment: VAEnvConfig,
    scanTipScreenContent: MutableState<Boolean>,
    globalizationEvents: GlobalizationEvent?,
) {
    // The scope is tied to HomeContent's place in composition, so work launched through it is
    // cancelled when HomeContent leaves.
    val coroutineScope = rememberCoroutineScope()
    // Arguments are passed by position: scanTipScreenContent becomes dialogState and
    // globalizationEvents becomes globalizationEvent in the route-level overload.
    HomeScreen(
        navController, homeViewModel, showSnackbar, currentBackStackEntry, featureViewModel,
        deepLinkParams, environment, scanTipScreenContent, globalizationEvents, coroutineScope,
    )
}

/**
 * Route-level home screen. It decodes the route, makes back press finish the activity, and runs
 * effects for the cookie destination, worker-id startup, enrollment token, consent dialog,
 * location preferences, resume callback, service-level dialog, address-book retrieval and
 * redirects. It then composes TrackingContent, the cancel-shipment result and HomeScaffold.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    navController: NavController,
    homeViewModel: HomeViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    entry: NavBackStackEntry,
    switchEnvViewModel: SwitchEnvViewModel,
    defaultEnv: EnvConfig,
    defaultVAEnv: VAEnvConfig,
    dialogState: MutableState<Boolean>,
    globalizationEvent: GlobalizationEvent?,
    coroutineScope: CoroutineScope,
) {
    // Only fromLogin is read from the decoded route; it picks the segment used for address-book
    // retrieval below.
    val screen = entry.toRoute<HomeDestination.HomeScreen>()
    // A false-initialized mutable state handed to TrackingContent.
    val trackingId = remember { mutableStateOf(false) }
    val assets = LocalContext.current.assets
    // A safe cast: if the context is not an Activity, the value is null and back press does
    // nothing.
    val activity = LocalContext.current as? Activity
    // Always enabled, so system back on this screen finishes the host activity instead of popping
    // the navigation back stack.
    BackHandler(true) { activity?.finish() }
    val context = LocalContext.current
    val userDataPreference = homeViewModel.userDataCopy.value
    // confirmValueChange refuses the Hidden value, so this sheet state cannot be swiped or tapped
    // away by the user.
    val sheetState = rememberModalBottomSheetState(confirmValueChange = { it != SheetValue.Hidden })
    // Unlike the sheets that skip the half-height stop, this one allows a partially expanded
    // state.
    val tabSelectBar = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // Passed to showWorkId, which hands it on to handleStartupStatus; while it is true the
    // confirm/decline dialog below is composed.
    val isEnrollmentDialogVisible = remember { mutableStateOf(false) }

    // Only the confirm callback does anything: it launches re-provisioning and clears the flag.
    // The other two callbacks are empty.
    if (isEnrollmentDialogVisible.value)
    showConfirmDeclineDialog(
        {
            // The coroutine is launched on the caller-supplied scope, so it keeps running after
            // the dialog leaves composition.
            coroutineScope.launch { homeViewModel.onReAppProvisioning() }
            isEnrollmentDialogVisible.value = false
        },
        { },
        { })

    val cookieState = homeViewModel.cookieState.collectAsState()
    // Keyed on the value, so navigation happens once for each distinct cookie state. Only a
    // ConsentLoginDestination navigates, and a null cookie is sent as an empty string.
    LaunchedEffect(key1 = cookieState.value) {
        val cookieValue = cookieState.value
        if (cookieValue is LoginAndSignUpDestination.ConsentLoginDestination) {
            app.navigation.destination.TopLevelDestination.appendOneTrustDestination(
                cookieValue.cookie ?: "",
                navController
            )
        }
    }

    // Called on every composition; it acts only when AppConfig.workerId is non-empty and differs
    // from its placeholder text.
    showWorkId(
        context = context,
        homeViewModel = homeViewModel,
        isEnrollmentDialogVisible = isEnrollmentDialogVisible
    )

    // The effect calls receivedValidToken once when this branch enters composition. It runs again
    // only if the token becomes null and later non-null again.
    if (homeViewModel.enrollmentToken != null) {
        DisposableEffect(Unit) {
            homeViewModel.receivedValidToken()
            onDispose { }
        }
    }

    // show consent dialog if consent is not accepted yet
    if (!homeViewModel.repository.isConsentAccepted() && (homeViewModel.isConsentShown.value)) {
        // The link texts join resource strings with AutomationStrings.appendSuffix; privacy and
        // understand share a prefix but use different suffixes.
        val difference =
            AutomationStrings.appendSuffix(
                stringResource(R.string.difference),
                stringResource(R.string.privacy_message)
            )
        val understand = AutomationStrings.appendSuffix(
            stringResource(R.string.ups_security),
            stringResource(R.string.ups_security_message)
        )
        val privacy = AutomationStrings.appendSuffix(
            stringResource(R.string.ups_security),
            stringResource(R.string.privacy_message)
        )
        val consentTitle = stringResource(R.string.new_ups_app_consent_title)
        // Confirming stores acceptance in the repository, so the outer condition is false on the
        // next composition. It then navigates with the current cookie state's cookie, or an empty
        // string when that is null.
        AppDialogs.ConfirmDialog(
            title = consentTitle,
            message = AutomationStrings.joinWithUnderscore(stringResource(R.string.consent)),
            consentTitle = AutomationStrings.joinWithUnderscore(stringResource(R.string.new_ups_app_consent_title)),
            consentText = AutomationStrings.joinWithUnderscore(stringResource(R.string.consent)),
            termsText = AutomationStrings.joinWithUnderscore(""),
            termsLinkText = difference,
            alreadyDialogText = privacy,
            alreadyDialogLinkText = understand,
            onConfirm = {
                homeViewModel.repository.setConsentAccepted(true)
                app.navigation.destination.TopLevelDestination.appendOneTrustDestination(
                    homeViewModel.cookieState.value?.cookie ?: "",
                    navController
                )
            })
    }

    // Read once per composition and passed to ShowAlertDialog.
    val isTrackButtonClicked = homeViewModel.hasPickupCopy.value

    // Resolved here because stringResource can only be called in composition, not inside the
    // LaunchedEffect.
    val title = stringResource(R.string.redeemed_upsr_rewards_title)
    // Runs once on entry, calling initLoadLocation and then locationPrefHandler. Both calls are
    // skipped when globalizationEvent is null.
    LaunchedEffect(Unit) {
        globalizationEvent?.initLoadLocation(assets, homeViewModel)
        globalizationEvent?.locationPrefHandler(title, homeViewModel, navController, entry)
    }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so a new owner gets a fresh observer and the old one is
    // removed. Adding an observer to an already resumed lifecycle delivers ON_RESUME at once, so
    // onResume also runs when the observer is registered.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                homeViewModel.onResume()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    val isServiceLevelChange = homeViewModel.getServiceLevelShipments
    // The OK dialog is composed on every composition while the state is true; its button calls
    // onOkUpdate.
    if (isServiceLevelChange.value) {
        showOkDialog { homeViewModel.onOkUpdate() }
    }

    ShowAlertDialog(homeViewModel, isTrackButtonClicked)

    // This runs in composition, not in an effect. It copies the pending text into lastSessionText
    // and then clears both fields, so each time enabled is set the copy happens once.
    if(InternationFeatureOnOFF.enabled){
        val lastTypedTextInBackground = InternationFeatureOnOFF.value
        homeViewModel.lastSessionText.value=lastTypedTextInBackground
        InternationFeatureOnOFF.enabled=false
        InternationFeatureOnOFF.value=""
    }

    // Runs once on entry, with the user data copy read at this composition.
    LaunchedEffect(Unit) {
        homeViewModel.handleExternalRedirection(navController, userDataPreference)
    }
    // The SELECTED_BOTTOM_TAB saved-state entry of the current back stack entry, observed as
    // LiveData. It is null when there is no current entry.
    val tabSelection = navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("SELECTED_BOTTOM_TAB")
    val viewReload = tabSelection?.observeAsState()
    // Coming from login always uses the store tab route; otherwise the last observed saved tab is
    // used, if there is one. This runs in composition, so the call repeats on each recomposition
    // of this screen.
    if(screen.fromLogin==true) {
        homeViewModel.retrieveAddressBookUseCase(app.nav.tabs.NavTab.StoreTab.route)
    }else{
        viewReload?.value?.let { segment ->
            homeViewModel.retrieveAddressBookUseCase(segment)
        }
    }

    // Runs once on entry, on the caller-supplied scope.
    LaunchedEffect(Unit) {
        homeViewModel.handleWhatsNewRedirect(context, navController, userDataPreference, coroutineScope)
    }


    // TrackingContent receives both local sheet states, the route entry and the environment-switch
    // values.
    TrackingContent(
        homeViewModel,
        coroutineScope,
        sheetState,
        navController,
        showSnackBar,
        trackingId,
        userDataPreference,
        tabSelectBar,
        entry,
        dialogState,
        defaultEnv,
        defaultVAEnv,
        switchEnvViewModel
    )
    // Shows the cancel-shipment result through the same snackbar callback and scope.
    showCancelShipmentResult(homeViewModel, context, showSnackBar, coroutineScope)

    HomeScaffold(showSnackBar, homeViewModel, navController)


}

/**
 * Starts startup-status handling when a worker id is present. Because the check runs in
 * composition, handleStartupStatus is called on every composition while the id stays set.
 */
@Composable
fun showWorkId(
    context: Context,
    homeViewModel: HomeViewModel,
    isEnrollmentDialogVisible: MutableState<Boolean>
) {
    val workId = AppConfig.workerId.value
    // Example: "" and "WORK ID NOT AVAILABLE" both skip the call; any other text passes.
    if (workId.isNotEmpty() && !workId.contentEquals("WORK ID NOT AVAILABLE")) {
        handleStartupStatus(workId,homeViewModel,context,isEnrollmentDialogVisible)
       }
}

/**
 * Pager-level home screen. It builds the scaffold with the toolbar as top bar and a bottom
 * navigation bar, then composes one tab's content chosen by homeViewModel.selectedTab. It also
 * hosts the what's-new, info, enrollment/alert/location-prompt and location-filter sheets. The
 * lint suppression covers AnimatedContent lambdas that do not use their target state.
 */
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
    // A non-empty alert message selects the alert content inside the shared modal sheet, unless
    // the enrollment content takes priority.
    val alertMessage = homeViewModel.alertMessage.collectAsState()
    // Saveable, so the open state of the filter sheet survives recreation.
    val showLocationFilter = rememberSaveable { mutableStateOf(false) }
    // The first locale's tag keys the localization effect below, so a change of device language
    // restarts it.
    val languageTag = context.resources.configuration.locales[0].toLanguageTag()
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val navigateToTab = homeViewModel.navigateToTab
    // A navigateToTab request is handled in composition. The current tab is saved as
    // bottomNavSelection before onTabSelected switches to the home tab, and clearing the flag
    // makes each request act once.
    if (navigateToTab.value) {
        homeViewModel.bottomNavSelection.value = homeViewModel.selectedTab.value
        homeViewModel.onTabSelected(NavTab.HomeTab.route)
        navigateToTab.value = false
    }

    // Obtained from the nearest ViewModelStoreOwner; loadContent runs once each time this screen
    // enters composition.
    val homeContentViewModel: HomeContentViewModel = hiltViewModel()
    LaunchedEffect(Unit) {
        homeContentViewModel.loadContent()
    }

    // Re-localize the titles and the "from me" bucket dates whenever the device language changes
    LaunchedEffect(languageTag) {
        homeViewModel.homeTitle.value = context.getString(2131822303)
        homeViewModel.subtitle.value = context.getString(2131824236)
        // Bucket keys still in yyyyMMdd form are reformatted using en_US rules, for example
        // "20240115" becomes "01/15/2024"; keys already reformatted are kept. An empty key, or one the conversion returns as
        // empty, falls back to the localized home title, so the title must be set before this
        // mapping runs.
        val fromMeTabGroups = homeViewModel.homeState.value.fromMeTabGroups.map { tab ->
            var bucketKey = tab.bucketKey
            // Only exactly eight digits qualify. "2024115" (seven digits) and "2024-01-15" are
            // left as they are.
            if (bucketKey.length == 8 && bucketKey.all { it.isDigit() }) {
                bucketKey = DateUtils.convertDate(
                    "yyyyMMdd", 3, "MM/dd/yyyy", bucketKey, locales = listOf("en_US")
                )
            }
            if (bucketKey.isEmpty()) {
                bucketKey = homeViewModel.homeTitle.value
            }
            tab.copy(bucketKey = bucketKey)
        }
        // The whole home state is replaced with a copy, so observers of the mutable state see the
        // new groups.
        homeViewModel.mutableHomeState.value =
            homeViewModel.homeState.value.copy(fromMeTabGroups = fromMeTabGroups)
    }

    // Collected so that the store tab page gets the loaded content as state.
    val homeContent = homeContentViewModel.content.asStateFlow().collectAsState()
    val locationFilterSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val whatsNewSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { true })
    val infoSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { true })
    // Saveable guard that lets the what's-new sheet be opened at most once per saved screen
    // instance, including across recreation.
    val whatsNewShown = rememberSaveable { mutableStateOf(false) }
    val showSnackbar = homeViewModel.showSnackbar.collectAsState().value
    val snackbarMessage = stringResource(2131822751)
    val snackbarAction = stringResource(2131824950)
    // Keyed on the flag: when it becomes true the snackbar is shown with the two resolved strings,
    // then onSnackbarShown is called.
    LaunchedEffect(showSnackbar) {
        if (showSnackbar) {
            showSnackBar(snackbarMessage, SnackbarDuration.Short, snackbarAction)
            homeViewModel.onSnackbarShown()
        }
    }
    // Reports every settled value of the sheet to the view model, including the first one when
    // collection starts.
    LaunchedEffect(whatsNewSheetState) {
        snapshotFlow { whatsNewSheetState.currentValue }
            .collect { homeViewModel.onWhatsNewSheetValueChanged(it) }
    }
    // Same reporting for the info sheet state.
    LaunchedEffect(infoSheetState) {
        snapshotFlow { infoSheetState.currentValue }
            .collect { homeViewModel.onInfoSheetValueChanged(it) }
    }
    val isDetailExpanded = homeViewModel.isDetailExpanded.collectAsState()
    val currentHomeTab = homeViewModel.currentHomeTab.collectAsState()

    // Each branch holds its own LaunchedEffect(Unit). A change in isLoggedIn removes one effect
    // and starts the other, so the sheet state is shown or hidden once per switch.
    if (homeViewModel.isLoggedIn.value) {
        LaunchedEffect(Unit) {
            whatsNewSheetState.show()
        }
    } else {
        LaunchedEffect(Unit) {
            whatsNewSheetState.hide()
        }
    }
    // The same branch switching drives the info sheet. The sheet below stays composed until its
    // state settles at Hidden.
    if (homeViewModel.showInfoSheet.value) {
        LaunchedEffect(Unit) {
            infoSheetState.show()
        }
    } else {
        LaunchedEffect(Unit) {
            infoSheetState.hide()
        }
    }

    // Obtained once here so that the store tab page and the filter-sheet callback share one
    // instance.
    val storeLocatorViewModel: StoreLocatorViewModel = hiltViewModel()
    // The fine-location permission state is handed to the locations tab page.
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
                // The bar is hidden only when all three conditions hold. Example: with Track as
                // the current home tab and details expanded but the ship tab selected, the bar
                // still shows. A click forwards only the item's route to onTabSelected.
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
        // Both strings are resolved in composition for the ship-option callback.
        val shipOptionMessage = stringResource(2131823198)
        Column(modifier = Modifier.padding(paddingValues)) {
            // The divider appears only in dark theme on the More or Track tab.
            if (isAppInDarkTheme() && (homeViewModel.selectedTab.value == NavTab.MoreTab.route ||
                    homeViewModel.selectedTab.value == NavTab.TrackTab.route)
            ) {
                HorizontalDivider(
                    modifier = Modifier.padding(bottom = dimensionResource(2131166002)),
                    color = AppColors.dividerColor
                )
            }
            // The refresh runs once when this branch enters composition with a home response
            // present, and again whenever the response goes from null to non-null.
            val shipmentViewModel: ShipmentViewModel = hiltViewModel()
            if (homeViewModel.homeState.value.homeResponse != null) {
                LaunchedEffect(Unit) {
                    shipmentViewModel.refreshRaldeDor(homeViewModel)
                }
            }
            Logger.d("Bottom Bar value : " + homeViewModel.bottomNavItems + " " + homeViewModel.selectedTab.value)
            // Routes are compared as strings; any unmatched route renders nothing under the
            // divider.
            when (homeViewModel.selectedTab.value) {
                NavTab.ShipTab.route -> {
                    ShipmentStateEffects(
                        getRaldeDorApiState = shipmentViewModel.shipmentState.value,
                        imsSessionState = shipmentViewModel.sessionState.value,
                        sharedSessionState = shipmentViewModel.userState.value
                    )
                    // Option selection uses the caller's scope and refresh uses the scope
                    // remembered here; both receive the same pager state.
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
                    // Requires the nav controller to be a NavHostController; the cast throws if it
                    // is not.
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
                        selectedPage
                    )
                }

                NavTab.HomeTab.route -> {
                    // The content lambda ignores its target state, which is what the lint
                    // suppression on this function covers.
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
                    // A new config is built on every composition of this branch and seeded with
                    // the repository's last known location.
                    val locationConfig = LocationConfig(0)
                    locationConfig.currentLocation = homeViewModel.locationRepository.lastLocation()
                    // Created with an empty callback.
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
                        // The callbacks open the user profile, set showDialog (thank-hero dialog),
                        // select the store tab, and set dialogState (switch-environment dialog).
                        MoreTabScreen(
                            userPreference,
                            homeViewModel.configurationResponse,
                            navController as NavHostController,
                            { openUserProfile(userPreference, navController) },
                            { showDialog.value = true },
                            // "My QR code": the QR card of the store tab.
                            { homeViewModel.onTabSelected(NavTab.StoreTab.route) },
                            { dialogState.value = true }
                        )
                    }
                }

                else -> {}
            }
        }
        // Both dialogs depend on MutableState objects supplied by the caller, so code that closes
        // them must reset those same objects.
        if (showDialog.value) {
            showThankHeroDialog(LocalContext.current, showDialog, userPreference, scope)
        }
        if (dialogState.value) {
            SwitchEnvironmentDialog(LocalContext.current, dialogState, switchEnvViewModel, defaultEnv, defaultVAEnv)
        }
        // Keyed on whether a deep link is pending and on the refresh flag. The handler runs on
        // entry and whenever either value changes, including when a pending link is cleared.
        LaunchedEffect(homeViewModel.pendingDeepLink.value.isNotEmpty(), homeViewModel.isRefreshRequested.value) {
            homeViewModel.handlePendingDeepLink()
        }
    }

    // Decide whether the WhatsNew banner should be shown each time the app configuration changes
    LaunchedEffect(AppConfig.configState.value) {
        // The selected tab is read once when the effect starts; a later tab change alone does not
        // rerun it.
        val selectedTab = homeViewModel.selectedTab.value
        val bannerData = homeViewModel.getWhatsNewBanner(context)
        // Null banner data leaves showWhatsNewSheet unchanged.
        if (bannerData != null) {
            val locale = LocaleHelper.toLocale(AppConfig.languageCode)
            // A feature matches when its trimmed country list contains the locale's string form,
            // such as "en_US", so an entry " en_US" still matches.
            val isCountrySupported = bannerData.features.any { feature ->
                feature.supportedCountries.map { it.trim() }.contains(locale.toString())
            }
            // Pickup eligibility uses the pickups configuration, locale tag and flag from
            // AppConfig, with null as the last argument.
            val isPickupsAvailable = PickupsEligibility.isSchedulePickupEnabled(
                AppConfig.pickupsConfiguration.value,
                AppConfig.localeTag,
                AppConfig.pickupsFlag.value,
                null
            )
            val shipTab = NavTab.ShipTab
            val hasShipTab = homeViewModel.bottomNavItems.contains(shipTab)
            val isVersionSeen = bannerData.version == homeViewModel.lastSeenWhatsNewVersion.value
            // All conditions must hold. Example: with the ship tab in the bottom nav and the user
            // on the track tab, the result is false; without a ship tab, the track tab is
            // required.
            homeViewModel.showWhatsNewSheet.value = homeViewModel.isLoggedIn.value && !isVersionSeen &&
                isCountrySupported && isPickupsAvailable &&
                (if (hasShipTab) selectedTab == shipTab.route else selectedTab == NavTab.TrackTab.route)
        }
    }
    // whatsNewShown is set before show(), so the sheet is opened at most once even while
    // showWhatsNewSheet stays true.
    LaunchedEffect(homeViewModel.showWhatsNewSheet.value, whatsNewShown.value) {
        if (homeViewModel.showWhatsNewSheet.value && !whatsNewShown.value) {
            whatsNewShown.value = true
            whatsNewSheetState.show()
        }
    }

    // Read again in composition for the sheet content and callbacks; there are no features when
    // there is no banner.
    val whatsNewData = homeViewModel.getWhatsNewBanner(context)
    val whatsNewFeatures = whatsNewData?.features ?: emptyList()

    // WhatsNew bottom sheet
    if (homeViewModel.showWhatsNewSheet.value) {
        // The banner view is tracked once each time this branch enters composition.
        LaunchedEffect(Unit) {
            trackWhatsNewBannerView()
        }
        ModalBottomSheet(
            onDismissRequest = { dismissWhatsNewBanner(homeViewModel) },
            sheetState = whatsNewSheetState,
            scrimColor = Color.Black.copy(alpha = 0.32f),
            dragHandle = null
        ) {
            // Throws IllegalArgumentException when the list is empty, so showWhatsNewSheet must
            // only be true when the banner has features.
            require(whatsNewFeatures.isNotEmpty()) { "Features cannot be empty" }
            val locale = LocaleHelper.toLocale(AppConfig.languageCode)
            val majorFeatures = whatsNewFeatures.filter { it.isMajorFeature }
            // The announcement must carry the flag and list the current locale; the first such
            // feature wins.
            val announcement = whatsNewFeatures.firstOrNull { feature ->
                feature.isAnnouncement &&
                    feature.supportedCountries.map { it.trim() }.contains(locale.toString())
            }
            // Checked in order: an announcement, then one major feature alone, then one normal
            // feature alone, then several with no major feature, otherwise the first major feature
            // as main. Example: three features, two major, no matching announcement gives
            // MultiWithMainFeature with the first major feature as main and the other two as the
            // rest.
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
                // The fixed headline values are used instead of any feature's data, with the full
                // list attached.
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
                // Subtracting removes only the first element equal to the main feature; the full
                // list is passed as well.
                WhatsNewUiState.MultiWithMainFeature(mainFeature, whatsNewFeatures - mainFeature, whatsNewFeatures)
            }
            // The callbacks close the banner, run a feature's primary action, open a clicked
            // feature, and mark the banner as viewed.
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

    // Dismiss requests do nothing here; the sheet closes through the confirm, hide and
    // secondary-action callbacks. The content is drawn only while showInfoSheet is true.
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

    // The caller's sheet state hosts three contents by priority: enrollment, then the alert when
    // alertMessage is non-empty, then the location prompt. If none applies, the sheet is empty.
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
                    modifier = coil3.compose.k_2.c(Modifier.heightIn(min = dimensionResource(2131166000)))
                ) {
                    // Only the en_US and es_US tags get the domestic sheet; every other tag, such
                    // as en_GB, gets the international one.
                    if (setOf("en_US", "es_US").contains(AppConfig.localeTag)) {
                        // This runs once each time the domestic sheet enters composition, not on
                        // every recomposition.
                        LaunchedEffect(Unit) { homeViewModel.onEnrollmentSheetShown() }
                        EnrollmentSheet(
                            sheetMessage.value,
                            { onEnrollmentConfirm(navController, scope, homeViewModel) },
                            { onEnrollmentDismiss(scope, homeViewModel) },
                            true
                        )
                    } else {
                        // AppConfig.internationalFlag is passed for both trailing arguments.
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
                Box(modifier = Modifier.heightIn(min = dimensionResource(2131166000))) {
                    // The confirm and hide callbacks both act on the caller's sheet state and
                    // scope.
                    AlertSheet(
                        { onAlertSheetConfirm(navController, modalBottomSheetState, scope, homeViewModel) },
                        { hideAlertSheet(modalBottomSheetState, scope, homeViewModel) },
                        stringResource(2131825981),
                        stringResource(2131822206),
                        stringResource(2131825982)
                    )
                }
            } else if (homeViewModel.locationPromptState.value.value) {
                Box(modifier = Modifier.heightIn(min = dimensionResource(2131166000))) {
                    // Hiding and results both receive the shared sheet state, so they can close
                    // the sheet that hosts them.
                    LocationPromptSheet(
                        scope,
                        { hideLocationPrompt(scope, modalBottomSheetState) },
                        { result -> onLocationPromptResult(result, scope, context, modalBottomSheetState) }
                    )
                }
            }
        }
    }

    // The location filter sheet has a rectangular shape and the default scrim. Dismissal goes
    // through hideLocationFilter with both the open flag and the sheet state.
    if (locationFilterSheetState.currentValue != SheetValue.Hidden) {
        ModalBottomSheet(
            onDismissRequest = { hideLocationFilter(coroutineScope, showLocationFilter, locationFilterSheetState) },
            sheetState = locationFilterSheetState,
            shape = RectangleShape,
            dragHandle = null
        ) {
            // A selection passes the saveable open flag, the sheet state, the local scope and the
            // shared store locator view model to onLocationFilterSelected.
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
