package app.home

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.account3.HomeViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import app.support.AppConfig
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import app.settings4.FeatureViewModel
import app.home.tabs.HomeTab
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope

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
    val args = entry.toRoute<HomeDestination.HomeScreen>()
    val context = LocalContext.current
    // List of tabs to display
    val listName = listOf(HomeTab.Track(navController, homeViewModel, showSnackBar, coroutineScope, homeViewModel.trackTabFlag.value), HomeTab.Delivered(navController, homeViewModel, coroutineScope, showSnackBar))
    // Pager state for handling page changes; opened for more packages it starts on the second tab
    val pagerState = if (args.mellaTiaFlag == "morePackages" || AppConfig.testFlag == "morePackages") {
        rememberPagerState(initialPage = 1, pageCount = { listName.size })
    } else {
        rememberPagerState(pageCount = { listName.size })
    }

    // Plain remember, so after rotation the index restarts at 0 until the pager reports its
    // current page again.
    var tabIndex = remember {
        mutableIntStateOf(0)
    }

    // Keyed on pagerState so the collector starts once per pager and is not restarted on every
    // recomposition.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            tabIndex.intValue = page
        }
    }

    LaunchedEffect(tabIndex.intValue) {
        // Records the visible tab's text on the view model; an out-of-range index gives an empty
        // string.
        homeViewModel.tabDelay = listName.getOrNull(tabIndex.intValue)?.let { context.getString(it.titleRes) } ?: ""
    }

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
    // Captured once so the pageCount lambdas read a plain value; the pager's page count is always
    // the four tabs.
    val size = listName.size

    val args = entry.toRoute<HomeDestination.HomeScreen>()
    val mellaTiaFlag = args.mellaTiaFlag
    val tabName = args.tabToLandOn
    // Pager state for handling page changes; the start page follows the route's tab name or flags
    val pagerState = if (mellaTiaFlag == "fromSearch" || AppConfig.testFlag == "fromSearch") {
        rememberPagerState(pageCount = { size })
    } else if (!tabName.isNullOrEmpty()) {
        // Unknown tab names fall back to page 0; the indices 1 to 3 must stay in step with the
        // order of listName above.
        when (tabName) {
            "toMeTab" -> rememberPagerState(initialPage = 1, pageCount = { size })
            "fromMeTab" -> rememberPagerState(initialPage = 2, pageCount = { size })
            "deliveredTab" -> rememberPagerState(initialPage = 3, pageCount = { size })
            else -> rememberPagerState(initialPage = 0, pageCount = { size })
        }
    } else if (args.mellaTiaFlag != "morePackages" && AppConfig.testFlag != "morePackages") {
        // With no tab name and no "fromSearch" or "morePackages" flag, the search pager opens on
        // page 1; "morePackages" opens it on page 2 instead.
        rememberPagerState(initialPage = 1, pageCount = { size })
    } else {
        rememberPagerState(initialPage = 2, pageCount = { size })
    }

    // Saved across configuration changes, unlike the home pager's index; it starts at 0 until the
    // snapshotFlow collector reports the pager's real page, even when the pager opened elsewhere.
    var tabIndex = rememberSaveable {
        mutableIntStateOf(0)
    }

    // The pager is the only writer of tabIndex: every settled page change is copied into it, so
    // swipes and programmatic scrolls both update the selected tab.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            tabIndex.intValue = page
        }
    }

    // Runs again on each index change; getOrNull guards an index past the four tabs and leaves
    // tabDelay empty rather than throwing.
    LaunchedEffect(tabIndex.intValue) {
        homeViewModel.tabDelay = listName.getOrNull(tabIndex.intValue)?.let { context.getString(it.titleRes) } ?: ""
    }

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
