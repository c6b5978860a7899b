/*
 * Builds the combined login and sign-up screen: a two-page pager with a login tab and a sign-up
 * tab under a header, plus a modal bottom sheet for login actions. The selected page is held both
 * in the pager state and in a separate int state. A snapshot flow copies pager page changes into
 * that int state through PagerPageCollector, while tab taps write the int state directly and then
 * animate the pager. Back presses and the header's details click both go through
 * handleHomeNavigation, which flags the previous back stack entry for a home refresh and pops, or
 * navigates home if nothing can be popped.
 */
@file:JvmName("SignUpScreenKt2")

package app.signup3

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.emailverification.SignUpViewModel
import app.home.tabs.HomeTab
import app.home.tabs.HomeTabsContent as HomeTabs
import app.login.ui3.UserLoginAction
import app.login.ui3.showVerifyEmailSheet
import app.support.AppConfig
import app.support.LocaleConfig.LocaleResolver
import app.support.Logger2
import app.support.joinWithUnderscore
import app.ui.DetailsSection
import app.ui.AppScaffold as ThemedScaffold
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.theme2.AppColors
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import com.galberio.mobile.android.navigation.destination.HomeDestination
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The pager opens on page 1, the sign-up tab, when selectSignUpTab is true, and on page 0, the
 * login tab, otherwise.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignUpScreen(
    navController: NavHostController,
    userViewModel: LoginViewModel,
    signUpViewModel: SignUpViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navigateFrom: String?,
    selectedDeliveryLocation: String?,
    trackingNumber: String?,
    selectSignUpTab: Boolean,
    sendVerificationViewModel: VerifyEmailViewModel
) {
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // The resolved locale's country code is matched against the configured country list, and that
    // lookup may return null, so utaCountryGroup is nullable as well.
    val userCountry = LocaleResolver.getLocale(AppConfig.selectedLocale)

    val country = LocaleResolver.findCountryByCode(userCountry.country, AppConfig.countries)
    val utaCountryGroup = country?.utaCountryGroup

    Logger2.d("Terms Country : $country $utaCountryGroup")

    // This runs directly in the composable body, so it runs again on every recomposition, and a
    // null country is passed through unchanged.
    signUpViewModel.updateAgreementsForCountry(country)

    // System back takes the same route as the header's details click, so the previous entry gets
    // its refresh flag before the pop.
    BackHandler {
        handleHomeNavigation(navController, signUpViewModel, navigateFrom)
    }

    // pageCount is fixed at 2, which matches the two entries of tabList, so 0 and 1 are the only
    // valid pages.
    val pagerState =
        rememberPagerState(initialPage = if (selectSignUpTab) 1 else 0, pageCount = { 2 })
    // This starts at 0 even when the pager opens on page 1, until the collector below receives the
    // first page from the snapshot flow.
    val mutableIntState = remember { mutableIntStateOf(0) }

    // The effect is keyed on pagerState, so collection restarts only if a new pager state is
    // remembered. snapshotFlow emits the current page once at start and again each time it
    // changes.
    LaunchedEffect(key1 = pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect(PagerPageCollector(scope, pagerState, mutableIntState, keyboardController))
    }

    // This value is read on every composition and handed to the verify-email sheet.
    val loginResponse = userViewModel.userDataPreference.value

    // skipPartiallyExpanded makes show() go straight to the fully expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val sheetScope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }

    // Both helpers launch in the sheet's own scope and return the Job, so the hide and show
    // animations run apart from the pager scrolls.
    val hideBottomSheet: () -> Job = {
        sheetScope.launch { sheetState.hide() }
    }

    val showBottomSheet: () -> Job = {
        sheetScope.launch { sheetState.show() }
    }

    val bottomSheetAction by userViewModel.bottomSheetAction.collectAsState()
    val emailInput by userViewModel.emailInput.collectAsState()
    val passwordInput by userViewModel.passwordInput.collectAsState()

    // The int state is set first so the tab row highlights the new tab right away. Any open sheet
    // is then closed and the pager animates, and the snapshot collector later writes the same page
    // again.
    val onTabSelected: (Int) -> Unit = { page ->
        mutableIntState.intValue = page
        hideBottomSheet()
        scope.launch { pagerState.animateScrollToPage(page) }
    }

    // This selects the sign-up tab once when both back stack flags are true, not on every
    // recomposition.
    handleTabSelection(navController, onTabSelected)

    // The login tab calls this to jump to sign-up. The int state is not touched here, so the tab
    // highlight changes only when the collector sees page 1.
    val switchToSignUpTab: () -> Unit = {
        scope.launch {
            keyboardController?.hide()
            pagerState.animateScrollToPage(1)
        }
    }

    // Order matters: index 0 must be the login tab and index 1 the sign-up tab, because the page
    // numbers used above assume it. Null arguments reach the tabs as empty strings.
    val tabList = listOf(
        HomeTab.LoginTab(
            navController,
            userViewModel,
            scope,
            switchToSignUpTab,
            showSnackBar,
            navigateFrom.orEmpty(),
            trackingNumber.orEmpty(),
            selectedDeliveryLocation.orEmpty(),
            sendVerificationViewModel,
            sheetState,
            signUpViewModel,
            focusRequester
        ),
        HomeTab.SignUpTab(
            navController,
            signUpViewModel,
            scope,
            showSnackBar,
            navigateFrom.orEmpty(),
            trackingNumber.orEmpty(),
            selectedDeliveryLocation.orEmpty()
        )
    )

    // This is checked on every composition. While the flag is set and the sheet is visible, the
    // action becomes FORGET_USER_NAME_PWD and show() is launched again.
    if (userViewModel.shouldShowForgotCredentials && sheetState.isVisible) {
        userViewModel.setBottomSheetDialog(UserLoginAction.FORGET_USER_NAME_PWD)
        showBottomSheet()
    }

    // The highlighted tab follows mutableIntState, not pagerState.currentPage.
    TabPager(
        navController, tabList, mutableIntState.intValue, pagerState, signUpViewModel, navigateFrom
    )

    // The sheet is composed only while its state is not Hidden, so once hide() completes, it
    // leaves composition.
    if (sheetState.currentValue != SheetValue.Hidden) {
        ModalBottomSheet(
            onDismissRequest = { hideBottomSheet() },
            sheetState = sheetState,
            scrimColor = Color.Black.copy(alpha = 0.32f)
        ) {
            Box {
                // The value is copied into a local so the null check can smart-cast it, because a
                // delegated property cannot be smart-cast.
                val action = bottomSheetAction
                if (action != null) {
                    showVerifyEmailSheet(
                        action,
                        {
                            // Closing from inside the sheet also clears the action, so no content
                            // is shown until a new action is set.
                            hideBottomSheet()
                            userViewModel.setBottomSheetDialog(null)
                        },
                        navController,
                        loginResponse,
                        sendVerificationViewModel,
                        emailInput,
                        passwordInput
                    )
                }
            }
        }
    }
}

/**
 * Puts the header in the scaffold's top bar and the tabs in the body. selectionTab drives the
 * highlighted tab apart from pagerState.
 */
@Composable
fun TabPager(
    navController: NavController,
    tabList: List<HomeTab>,
    selectionTab: Int,
    pagerState: PagerState,
    signUpViewModel: SignUpViewModel,
    navigateFrom: String?
) {
    ThemedScaffold(
        coil3.compose.k_2.c(Modifier),
        topBar = {
            SignUpHeader(navController, signUpViewModel, navigateFrom)
        }
    ) { innerPadding ->
        val configuration = LocalConfiguration.current
        // Scroll vertically only when not in portrait orientation
        val modifier =
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) Modifier
            else Modifier.verticalScroll(rememberScrollState())
        // fillMaxSize comes before the inner padding, so the column fills the scaffold body while
        // its content stays clear of the top bar.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // The tab background follows the app theme, using the dark background color in dark
            // theme and the light one otherwise.
            HomeTabs(
                modifier = coil3.compose.k_2.c(
                    Modifier
                        .fillMaxWidth()
                        .background(
                            color = if (isAppInDarkTheme()) AppColors.darkBackground else AppColors.lightBackground,
                            shape = RectangleShape
                        )
                ),
                tabItems = tabList,
                pagerState = pagerState,
                selectedTabIndex = selectionTab,
            )
        }
    }
}

/**
 * The details section's click clears focus before leaving the screen through handleHomeNavigation,
 * and editing the address does nothing.
 */
@Composable
fun SignUpHeader(navController: NavController, signUpViewModel: SignUpViewModel, navigateFrom: String?) {

    val focusManager = LocalFocusManager.current
    Column {
        val icon = painterResource(id = R.drawable.ic_20px_line_home_address)
        val shipFromName = stringResource(id = R.string.ship_from_name)
        // The title and the delivery text both come from ship_from_name: the title is passed
        // through joinWithUnderscore, and the delivery text is used as is.
        val title = joinWithUnderscore(stringResource(id = R.string.ship_from_name))
        val subTitle = joinWithUnderscore(stringResource(id = R.string.common_your_address))
        val truncateReplyDetail = stringResource(id = 2131825043)
        val serviceType = stringResource(id = 2131821144)

        DetailsSection(
            subTitle = subTitle,
            title = title,
            trailingIcon = icon,
            deliveryText = shipFromName,
            onClickDetails = {
                focusManager.clearFocus()
                handleHomeNavigation(navController, signUpViewModel, navigateFrom)
            },
            serviceType = serviceType,
            truncateReplyDetail = truncateReplyDetail,
            openAddressEdit = {},
        )

        // The divider under the header is drawn only in dark theme.
        if (isAppInDarkTheme()) {
            HorizontalDivider(
                modifier = coil3.compose.k_2.b(Modifier.fillMaxWidth()),
                thickness = dimensionResource(id = R.dimen.spacing_very_xtiny),
                color = AppColors.dividerColor
            )
        }

    }

}

/**
 * Reads two Boolean flags from the current entry's saved state and treats a missing value or a
 * missing entry as false. The effect is keyed on their combined value, so onTabSelected(1) runs
 * when the key becomes true and not again while it stays true. A false key still launches the
 * effect, but it does nothing.
 */
@Composable
fun handleTabSelection(
    navController: NavHostController, onTabSelected: (Int) -> Unit
) {
    val currentBackStack = navController.currentBackStackEntry?.savedStateHandle
    val signUp = currentBackStack?.get<Boolean>("selectSignUpTab") ?: false
    val isFromReminderScreen = currentBackStack?.get<Boolean>("isFromReminderScreen") ?: false

    LaunchedEffect(signUp && isFromReminderScreen) {
        if (signUp && isFromReminderScreen) {
            onTabSelected(1)
        }
    }
}

/**
 * The refresh flag is written to the previous entry before popping so that entry can read it
 * afterward. For example, navigateFrom "fromUserMenu" sets the flag to true even when
 * isHomeRefreshRequired is false.
 */
fun handleHomeNavigation(
    navController: NavController,
    signUpViewModel: SignUpViewModel,
    navigateFrom: String?,
) {
    navController.previousBackStackEntry?.savedStateHandle?.set(
        "isHomeDataRefreshRequired",
        signUpViewModel.isHomeRefreshRequired.value || navigateFrom == "fromUserMenu"
    )
    // Only for this origin is the previous entry also given "ship" as its selected bottom tab.
    if (navigateFrom == "FromGuestShippingLabelCreatedScreen") {
        navController.previousBackStackEntry?.savedStateHandle?.set("SELECTED_BOTTOM_TAB", "ship")
    }
    // popBackStack returns false when nothing was popped, and the screen then navigates to
    // HomeScreen instead. With no previous entry, the flags above were not stored anywhere.
    if (!navController.popBackStack()) {
        navController.navigate(HomeDestination.HomeScreen())
    }
}
