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
import app.nav.tabs.NavTab.HomeTab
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

// Loads the home data once per app start and starts the matching performance trace.
@Composable
fun loadHomeData(homeViewModel: HomeViewModel) {
    val hasNavigatedToHomeScreen by homeViewModel.hasNavigatedToHomeScreen

    // The flag is set before any fetch or trace starts, so recomposition and later visits skip
    // this block until IS_APP_LOAD is reset.
    if (!AppConfig.IS_APP_LOAD.value) {
        AppConfig.IS_APP_LOAD.value = true
        homeViewModel.fetchNotifications()

        // Start traces based on the user type
        if (hasNavigatedToHomeScreen) {
            // Start the MyChoice trace when the user has navigated to the HomeScreen
            AppState.homePageTrace = AppNav.getTrace("Homepage Screen Data Loading MyChoice Trace")
        }

        // The two trace branches exclude each other: a user who reached HomeScreen gets only the
        // MyChoice trace, and a logged-out user who did not gets no trace at all.
        if (!hasNavigatedToHomeScreen && homeViewModel.preferenceUtils.value.loginStatus != LoginStatus.LoggedOut) {
            // Start the non-MyChoice trace if the user is logged in but hasn't navigated to the HomeScreen
            AppState.homeScreenDataLoadingTrace = AppNav.getTrace("Homepage Screen Data Loading Non MyChoice Trace")
        }

        homeViewModel.appUpdateCheck()
    }
}

@Composable
fun HomeScreen(homeViewModel: HomeViewModel, navController: NavController, userPreference: UserDataPreference, scope: CoroutineScope, titleResId: Int, selectedBottomTab: String, onLaunchPadBackNavigation: () -> Unit) {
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
                    // Moving focus to the next element is launched in the given scope, so it runs
                    // after the click handler returns.
                    focusManager.moveFocus(FocusDirection.Next)
                }
            },
            subtitle = "",
            profileComposable = {
                if (selectedBottomTab == HomeTab.tabName) {
                    // Only the first character is uppercased with Locale.ROOT so the result does
                    // not depend on the device locale; a blank name is passed through unchanged,
                    // and a null name stays null.
                    val profileName = homeViewModel.preferenceUtils.value.profileName?.let {
                        if (it.isNotBlank()) it.substring(0, 1).uppercase(Locale.ROOT) + it.substring(1) else it
                    }
                    // Only the first space-separated word is shown; with a null profile name the
                    // greeting renders the text "null" after the heading.
                    val userNameInBold = profileName?.split(" ")?.get(0)
                    TitleWithDescription(
                        title = "${stringResource(R.string.heading_hi)} $userNameInBold",
                        cntDescTitle = "",
                        testTagTitle = "",
                        null
                    )
                }
                var isShowMarketplace = false
                if (homeViewModel.sessionManager.isUserLoggedIn()) {
                    // The marketplace row needs three checks in order: a logged-in session, a
                    // user-selected country in countriesWithMarketPlaceSearch, and advance search
                    // pre-enabled for that country.
                    val countryCode = LocaleConfig.getUserSelectedLocale(AppConfig.appContext).country
                    if (ActionIds.countriesWithMarketPlaceSearch.contains(countryCode)) {
                        isShowMarketplace = homeViewModel.isAdvanceSearchPreEnabled(countryCode)
                    }
                }

                if (isShowMarketplace) {
                    // Navigation receives the screen's scope and NavController, so it is tied to
                    // this screen's lifetime.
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
                    // This row reuses the marketplace content descriptions, so automation and
                    // accessibility labels match the marketplace row rather than this destination.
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
