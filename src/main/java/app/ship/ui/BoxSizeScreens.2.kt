package app.ship.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.addressbook.viewmodel.PackageShipViewModel
import app.home.tabs.HomeTab
import app.home.tabs.HomeTab.CustomTab
import app.home.tabs.HomeTab.FavouritesTab
import app.home.tabs.HomeTab.PackagingTab
import app.home.tabs.HomeTabsContent
import app.home.RefreshHomeAction
import app.shipping2.CardItem
import app.support.joinWithUnderscore
import app.support.logEvent
import app.support.mapAnalyticsEvent
import app.support.mapAnalyticsPage
import app.support.trackEvent
import app.ui.ShipperDetailsSection
import app.ui.AppScaffold as ThemedScaffold
import app.ui.testTagsAsResourceId
import theme.isDarkTheme
import app.ui.theme2.AppColors
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch

@Composable
fun NavigationButton(onNavigation: () -> Unit) {
    val backStackEntryForBoxSize = stringResource(R.string.backstackentryname_boxsize)
    ShipperDetailsSection(
        sectionTitle = joinWithUnderscore(stringResource(R.string.all_box_sizes)),
        analyticPageName = joinWithUnderscore(stringResource(R.string.backstackentryname_boxsize)),
        image = painterResource(R.drawable.search_box),
        contentCDName = backStackEntryForBoxSize,
        onNavigation = onNavigation,
        analyticEventName = stringResource(R.string.choose_appropriate_shipping_box),
        contentDescription = stringResource(R.string.all_box_sizes_description),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AllBoxSizesScreen(
    navController: NavController,
    entry: NavBackStackEntry,
    entryFieldViewModel: EntryFieldViewModel,
    packageShipViewModel: PackageShipViewModel?,
    homeData: List<CardItem>?,
) {
    val args = entry.toRoute<ShipDestination.AllBoxSizesScreen>()
    val isLoggedIn = args.isLoggedIn

    // Partial expansion is skipped, so the sheet is either hidden or fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var openBottomSheet by remember {
        mutableStateOf(false)
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()

    // Clears the open flag only after the hide animation finishes and the sheet is really
    // invisible, so the sheet is not removed mid-animation. Returns the completion handle so
    // InfoBanner can pass it through as its click result.
    val closeBottomSheet: () -> DisposableHandle = {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) {
                openBottomSheet = false
            }
        }
    }

    // Hides the soft keyboard first so it does not cover the sheet, then sets the flag so
    // ModalBottomSheet enters composition before show() animates it.
    val openBottomSheetWithInformation: () -> Unit = {
        keyboardController?.hide()
        openBottomSheet = true
        scope.launch { sheetState.show() }
    }

    val selectedTabIndex = remember {
        mutableIntStateOf(0)
    }

    // Order fixes the page indices: 0 favourites, 1 custom, 2 packaging. The analytics branches
    // and selectedTabIndex depend on this order.
    val tabs = listOf(
        FavouritesTab(
            navController = navController,
            backStackEntry = entry,
            isLoggedIn = isLoggedIn,
            userDataPreference = entryFieldViewModel.userDataPreference.value as UserDataPreference,
            openBottomSheetWithInformation,
            homeData = homeData
        ),
        CustomTab(entryFieldViewModel, navController, openBottomSheetWithInformation),
        PackagingTab(selectedTabIndex.intValue, packageShipViewModel, navController)
    )

    // Page count is read lazily from the tab list, here always three.
    val pagerState = rememberPagerState { tabs.size }

    // Starts visible for logged-in users; the saved-state flag below may override it once.
    val bannerVisible = remember { mutableStateOf(isLoggedIn) }

    // Picks up the refresh flag left in the saved state by the next screen
    LaunchedEffect(Unit) {
        if (entry.savedStateHandle.contains("isHomeDataRefreshRequired")) {
            // The key is checked on this entry's saved state but read from the current back stack
            // entry's; these are the same only while this screen is on top. A missing or null
            // value hides the banner.
            bannerVisible.value = navController.currentBackStackEntry!!.savedStateHandle
                .get<Boolean>("isHomeDataRefreshRequired") ?: false
        }
    }

    LaunchedEffect(pagerState) {
        // Emits the current page once at start, then on each change. Index 0 logs nothing here;
        // only pages 1 and 2 send analytics, so adding or reordering tabs needs these branches
        // kept in step with the list below.
        snapshotFlow { pagerState.currentPage }
            .collect {
                // Keeps the shared index in step with swipes as well as tab taps, since the tab
                // row and the packaging tab read this value.
                selectedTabIndex.intValue = it
                // Cast fails with ClassCastException if the preference holds any other type; the
                // same cast is made when building the favourites tab.
                val userDataPreference = entryFieldViewModel.userDataPreference.value as UserDataPreference
                when (selectedTabIndex.intValue) {
                    1 -> {
                        val analyticsEventObject = mapAnalyticsEvent(
                            userDataPreference,
                            "ShipAPackage/AllBoxSizes/CustomTabClick",
                            "Ship a Package: Package Details - All Box Sizes - Custom",
                            "ShipAPackage"
                        )
                        trackEvent(
                            "Ship a Package: Package Details - All Box Sizes - Custom",
                            analyticsEventObject
                        )

                        val analyticsPageObject = mapAnalyticsPage(
                            userDataPreference,
                            "ShipAPackage/AllBoxSizes/Custom",
                            "Ship a Package: Package Selection - All Box Types: Custom Screen",
                            "ShipAPackage",
                            null,
                            null
                        )

                        logEvent("Ship a Package: Package Selection - All Box Types: Custom Screen", analyticsPageObject)
                    }
                    2 -> {
                        val analyticsEventObject = mapAnalyticsEvent(
                            userDataPreference,
                            "ShipAPackage/AllBoxSizes/UpsPackagingTabClick",
                            "Ship a Package: Package Details - All Box Sizes - UPS Boxes",
                            "ShipAPackage"
                        )
                        trackEvent(
                            "Ship a Package: Package Details - All Box Sizes - UPS Boxes",
                            analyticsEventObject
                        )

                        val analyticsPageObject = mapAnalyticsPage(
                            userDataPreference,
                            "ShipAPackage/AllBoxSizes/UpsPackaging",
                            "Ship a Package: Package Selection - All Box Sizes: UPS Boxes Screen",
                            "ShipAPackage",
                            null,
                            null
                        )

                        logEvent("Ship a Package: Package Selection - All Box Sizes: UPS Boxes Screen", analyticsPageObject)
                    }
                }
            }
    }

    DisposableEffect(true) {
        onDispose { }
    }

    ThemedScaffold(
        modifier = Modifier.testTagsAsResourceId(),
        topBar = {
            NavigationButton {
                // Gets the banner state so the refresh action can read or change whether the
                // banner shows.
                RefreshHomeAction(bannerVisible, navController, homeData)
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .testTagsAsResourceId()
                    .padding(it)
                    .background(MaterialTheme.colorScheme.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TabRow(tabs, selectedTabIndex.intValue, pagerState)
            }
        }
    )

    // The sheet is composed only while the flag is true; closeBottomSheet clears it after hiding.
    if (openBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { closeBottomSheet() },
            sheetState = sheetState,
            scrimColor = Color.Black.copy(alpha = 0.32f),
            dragHandle = null,
            content = {
                InfoBanner(scope, closeBottomSheet)
            },
        )
    }
}

@Composable
fun TabRow(
    tabItems: List<HomeTab>,
    selectedTabIndex: Int,
    pageState: PagerState,
) {
    val colors = if (isDarkTheme()) AppColors.TabRowBackgroundDark
    else AppColors.TabRowBackgroundLight

    HomeTabsContent(
        modifier = Modifier
            .testTagsAsResourceId()
            .fillMaxWidth()
            .background(colors),
        tabs = tabItems,
        pagerState = pageState,
        selectedTabIndex = selectedTabIndex,
        userScrollEnabled = true
    )
}

@Composable
private fun InfoBanner(scope: CoroutineScope, onClick: () -> DisposableHandle) {
    // Height is capped by the banner padding dimension, so longer text may be clipped.
    Box(modifier = Modifier.heightIn(max = dimensionResource(R.dimen.banner_outer_padding))) {
        val bannerTitle = stringResource(R.string.negotiated_rates_subheader_text)
        val bannerBody = stringResource(R.string.negotiated_rates_info)
        ConfirmDialog(scope, bannerTitle, bannerBody) { onClick() }
    }
}
