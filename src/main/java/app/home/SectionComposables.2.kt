/*
 * Composable entry points for the home area, driven by a HomeViewModel and navigation state passed
 * in by the caller. HomeRoute picks between the virtual-assistant chat and the home content from a
 * view-model flag, with one coroutine scope for both. HomeScreen builds three tab pages and a
 * pager whose first page comes from the route argument or config. It copies the pager's current
 * page into a selected index, reports each selected page to the view model and hands everything to
 * HomeScaffold. HomeInfoDialog and HomePermissionHandler send dialog dismissal and permission
 * results back to the same view model.
 */
package app.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.account3.HomeViewModel
import app.dialogs.InfoDialog
import app.home.tabs.HomeTab
import app.host.HostState
import app.permission.PermissionGate
import app.settings4.FeatureViewModel
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import com.galberio.mobile.android.chat.virtualassistant.presentation.WatsonChatScreen
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own; every composable gets its state from parameters, view models or
 * AppConfig.
 */
object SectionComposables {

    @Composable
    fun HomeScreen(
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
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
    ) {

        // Decodes the typed route arguments from the back stack entry; only its tab value is read
        // below.
        val input = entry.toRoute<HomeDestination.HomeScreen>()
        // List order fixes the pager indices: 0 is the track tab, 1 the from-me tab, 2 the
        // delivered tab. The track tab gets the value of trackTabEnabled read during this
        // composition, not the state holder.
        val pages = listOf(
            HomeTab.TrackTab(
                navController,
                coroutineScope,
                showSnackBar,
                homeViewModel,
                homeViewModel.trackTabEnabled.value
            ),
            HomeTab.FromMeTab2(
                navController,
                coroutineScope,
                showSnackBar,
                homeViewModel
            ),
            HomeTab.DeliveredTab2(
                navController,
                coroutineScope,
                showSnackBar,
                homeViewModel
            ),
        )

        // The "morePackages" destination opens the pager on its second page
        val pagerState = if (input.tab != "morePackages" && AppConfig.initialHomeTab != "morePackages")
            // Page 1 is chosen when either value equals "morePackages", otherwise page 0; for
            // example tab "x" with initialHomeTab "morePackages" still opens page 1. initialPage
            // only applies when the pager state is first created.
            rememberPagerState { pages.size } else
            rememberPagerState(initialPage = 1) { pages.size }
        // Starts at 0 even when the pager opens on page 1; the collector below corrects it on its
        // first emission.
        val selectedTab = remember { mutableIntStateOf(0) }
        // snapshotFlow emits the current page at once, then each change, so swipes and
        // programmatic scrolls both update selectedTab.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect {
                it.let { selectedTab.intValue = it }
            }
        }

        LaunchedEffect(selectedTab.intValue) {
            // Runs on first composition and again whenever the index changes; the index always
            // comes from a pager sized to pages, so the lookup stays in range.
            homeViewModel.trackItemClassReporter(pages[selectedTab.intValue])
        }

        HomeScaffold(
            selectedTab.intValue,
            navController,
            pages,
            pagerState,
            coroutineScope,
            showDialog,
            userPreference,
            homeViewModel,
            modalBottomSheetState,
            dialogState,
            defaultEnv,
            defaultVAEnv,
            switchEnvViewModel,
            showSnackBar,
        )
    }

    @Composable
    fun HomeInfoDialog(homeViewModel: HomeViewModel, show: Boolean) {
        // When show is false nothing is composed and no string resources are resolved.
        if (show) {
            // Each section title goes through joinWithUnderscore and each body gets a second
            // resource appended by appendSuffix.
            val firstTitle = AutomationStrings.joinWithUnderscore(stringResource(2131826804))
            val firstBody = AutomationStrings.appendSuffix(stringResource(2131826806), stringResource(2131826271))
            val secondTitle = AutomationStrings.joinWithUnderscore(stringResource(2131826805))
            val secondBody = AutomationStrings.appendSuffix(stringResource(2131826803), stringResource(2131826271))
            val thirdTitle = AutomationStrings.joinWithUnderscore(stringResource(2131826802))
            val thirdBody = AutomationStrings.appendSuffix(stringResource(2131826801), stringResource(2131826242))
            val title = stringResource(2131822594)
            val confirmText = stringResource(2131822593)
            // InfoDialog takes the three titles first, then the three bodies in the same order.
            InfoDialog(
                title,
                confirmText,
                firstTitle,
                secondTitle,
                thirdTitle,
                firstBody,
                secondBody,
                thirdBody,
            ) {
                // The dialog stays up until the caller passes show as false; this only reports the
                // dismissal.
                homeViewModel.dismissInfoDialog()
            }
        }
    }

    @Composable
    fun HomePermissionHandler(
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        homeViewModel: HomeViewModel,
        navController: NavController,
    ) {
        // Reading .value here makes this composable recompose when permissionUiState changes.
        val permissionInfo = homeViewModel.permissionUiState.value.data
        val title = stringResource(2131822989)
        val message = stringResource(2131823248)
        PermissionGate(
            permissionInfo.permissionState,
            HomeSingletons.permissionFallback,
            {
                // Keyed on Unit, so the granted callback runs once each time this branch enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    homeViewModel.onPermissionGranted(permissionInfo, title, message, showSnackBar, navController)
                }
            },
            null,
            {
                LaunchedEffect(Unit) {
                    homeViewModel.onPermissionDenied(permissionInfo, title, message, showSnackBar)
                }
            },
        )
    }

    @Composable
    fun HomeRoute(
        navController: NavController,
        homeViewModel: HomeViewModel,
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        entry: NavBackStackEntry,
        switchEnvViewModel: FeatureViewModel,
        defaultEnv: DefaultEnvironment,
        defaultVAEnv: DefaultVAEnvironment,
        dialogState: MutableState<Boolean>,
        hostState: HostState?,
    ) {
        DisposableEffect(Unit) {
            onDispose { }
        }
        // The scope is tied to HomeRoute's place in composition and is shared by whichever child
        // is shown; its coroutines are cancelled when HomeRoute leaves.
        val coroutineScope = rememberCoroutineScope()
        if (homeViewModel.showVirtualAssistant.value) {
            // Registered only while the chat is shown; back clears the flag and returns to the
            // home content instead of leaving the destination.
            BackHandler(true) {
                homeViewModel.showVirtualAssistant.value = false
            }
            // chatSourceType 1 selects the shipping source; any other value falls back to
            // contact-us.
            val chatSource = if (AppConfig.chatSourceType == 1) "mobile/shipping" else "mobile/contactUS"
            WatsonChatScreen(
                homeViewModel,
                navController,
                if (homeViewModel.userSession.isLoggedIn()) "logged-in" else "guest",
                chatSource,
                coroutineScope = coroutineScope,
            )
        } else {
            // Shown whenever the assistant flag is false, reusing the same coroutine scope.
            HomeContentScreen(
                navController,
                homeViewModel,
                showSnackBar,
                entry,
                switchEnvViewModel,
                defaultEnv,
                defaultVAEnv,
                dialogState,
                hostState,
                coroutineScope,
            )
        }
    }
}
