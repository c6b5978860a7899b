/*
 * Decides where the app goes after a successful login, and what it records on the way. On a
 * startup load it only launches tracking-details loading in the view model's scope. Otherwise it
 * shows the success snackbar unless it was already shown, logs a screen view (plus an action for
 * social logins), then picks a route from navigateFrom. Many routes pass data between screens
 * through back-stack savedStateHandle entries, so each key is written on the entry that will read
 * it, either before popping or after navigating.
 */
package app.login.ui3

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.account.AccountTappingActionFunction
import app.nav.Logger2
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.userlogin.flow.loadTrackingDetailsCoroutine
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import com.galberio.mobile.android.util.adobetarget.AdobeBannerWebViewType
import ups.store.tracking.PelvaVikTracker as StoreTracker
import app.checkout.ClaimEventReducer
import app.claims.callbacks2.DamageReferenceActionFunction
import app.claims.callbacks2.IntroActionFunction
import app.claims.callbacks2.NavigationActionFunction
import app.login.state.PendingLoginAction
import app.tracking.ProcessorFunction
import storelocator.HomeNavigationFunction
import app.util.StringChecks
import kotlinx.coroutines.launch

class PostLoginNavigation(
    private val isStartupLoad: Boolean,
    private val navController: NavController,
    private val showSnackBar: (String, SnackbarDuration, String) -> Unit,
    private val viewModel: LoginViewModel,
    private val successMessage: String,
    private val navigateFrom: String,
    private val loginState: LoginState,
    private val isSocialLogin: Boolean,
    private val startupSource: String,
) {
    /**
     * The branches below are tested in order and the first match wins; for example, a social login
     * coming from "fromUserMenu" matches the welcome-or-social branch, sets a pending login action
     * and never reaches the user-menu branch.
     */
    suspend operator fun invoke() {
        if (isStartupLoad) {
            val loginResponse = loginState.loginResponse
            // The load runs in the view model's scope and invoke returns without waiting for it;
            // with no login response the coroutine does nothing, and this branch shows no
            // snackbar, analytics or navigation.
            viewModel.viewModelScope.launch {
                loginResponse?.let { viewModel.loadTrackingDetailsCoroutine(startupSource, it) }
            }
        } else {
            // True when the enrollments response is null or empty, including when there is no
            // login response at all; the welcome branch below needs it to be false.
            val isEnrollment = loginState.loginResponse?.getEnrollmentsResponse.isNullOrEmpty()
            val userPreferenceState = viewModel.userPreferenceState
            val isSnackBarShown = viewModel.snackBarShown
            // The snackbar is skipped once the view model reports it as shown; this code never
            // sets that flag.
            if (!isSnackBarShown.value) {
                showSnackBar(successMessage, SnackbarDuration.Short, "success")
            }
            if (isSocialLogin) {
                Analytics.trackScreenView(
                    "Social Login: Success! You are now logged in Toast",
                    AnalyticsMapper.buildScreenViewData(
                        userPreferenceState.value, "Menu/Login",
                        "Social Login: Success! You are now logged in Toast", "Login", null, null
                    )
                )
                Logger2.startAction("Social login success from Login screen").finish()
            } else {
                Analytics.trackScreenView(
                    "Success! You are now logged in. Screen",
                    AnalyticsMapper.buildScreenViewData(
                        userPreferenceState.value, "Menu/Login",
                        "Success! You are now logged in. Screen", "Login", null, null
                    )
                )
            }
            when {
                // The flag is written on the entry below the login screen before popping, so the
                // launch pad finds it in its own savedStateHandle when it is back on top.
                navigateFrom == HomeDestination.NewLaunchPadScreen::class.simpleName -> {
                    navController.previousBackStackEntry?.savedStateHandle?.set<Boolean>(
                        "LAUNCH_PAD_LOGIN", true
                    )
                    navController.popBackStack()
                }

                // Reached only when enrollments are present; a welcome login with none falls
                // through to the later welcome-or-social branch.
                navigateFrom == "IS_FROM_WELOCOME" && !isEnrollment -> {
                    navController.navigate(
                        StartUpDestination.PushNotificationPermissionScreenUI(navigateFrom)
                    )
                }

                navigateFrom == "FROM_PICKUP" || navigateFrom == "WHATS_NEW_DETAIL" -> {
                    // Read before navigating, because after navigate the previous and current
                    // entries refer to different screens.
                    var whatsNewRedirection =
                        navController.previousBackStackEntry?.savedStateHandle?.get<String>(
                            "WHATS_NEW_REDIRECTION"
                        )
                    // The elvis binds tighter than ||, so this is (redirect equals SCHEDULE_PICKUP
                    // ignoring case, else false) or came from pickup: WHATS_NEW_DETAIL with
                    // "schedule_pickup" gives true, WHATS_NEW_DETAIL with no redirect gives false,
                    // and FROM_PICKUP always gives true.
                    val isNavigateToPickupScreen =
                        whatsNewRedirection?.equals("SCHEDULE_PICKUP", true)
                            ?: false || (navigateFrom == "FROM_PICKUP")

                    navController.navigate(
                        HomeDestination.HomeScreen(
                            shouldNavigatePickup = isNavigateToPickupScreen
                        ),
                        HomeNavigationFunction(1)
                    )
                    // Carries a non-empty redirect onto the newly shown home entry so the home
                    // screen can act on it; an empty string is dropped.
                    whatsNewRedirection?.let {
                        if (whatsNewRedirection.isNotEmpty()) {
                            navController.currentBackStackEntry?.savedStateHandle?.set<String>(
                                "WHATS_NEW_REDIRECTION", whatsNewRedirection
                            )
                        }
                    }
                    navController.previousBackStackEntry?.savedStateHandle?.remove<String>(
                        "WHATS_NEW_REDIRECTION"
                    )
                }

                navigateFrom == "FROM_SHIPMENT" && isSocialLogin -> {
                    // getBackStackEntry throws if ShipPackageUI is not on the back stack, so this
                    // branch needs the ship screen beneath the login flow.
                    val shipSavedState =
                        navController.getBackStackEntry(ShipDestination.ShipPackageUI).savedStateHandle
                    shipSavedState.set<Boolean>("isWhatsNewRefreshRequired", true)
                    shipSavedState.set<Boolean>("isPrefDataRefreshRequired", true)
                    shipSavedState.set<Boolean>("isHomeDataRefreshRequired", true)
                    // Pops down to the ship screen but keeps it, leaving it on top with the three
                    // refresh flags just set.
                    navController.popBackStack<ShipDestination.ShipPackageUI>(inclusive = false)
                }

                navigateFrom == "FROM_UPS_STORE_PASS" -> {
                    navController.navigate(
                        HomeDestination.HomeScreen(
                            navigateFromUpsPass = true
                        )
                    )
                }

                navigateFrom == "FROM_UPS_STORE_ACTIVITY" -> {
                    // The options lambda applies IntroActionFunction to the NavOptionsBuilder, and
                    // the store screen event is tracked after the navigate call.
                    navController.navigate(
                        UpsPassAndLocatorDestination.InStoreActivityUI,
                        { IntroActionFunction(navController, 4)(this) }
                    )
                    StoreTracker.trackScreenEvent(3, null)
                }

                navigateFrom == "IS_FROM_WELOCOME" || isSocialLogin -> {
                    // Stores PendingLoginAction(0) in the shared AppConfig before moving on, so
                    // later code that reads it sees this value.
                    AppConfig.pendingLoginAction = PendingLoginAction(0)
                    navigateAfterLoginSuccessScreen(navController, false)
                }

                navigateFrom == "fromUserMenu" || navigateFrom == "hasNavigatedFromInfoTrackCard" -> {
                    navigateAfterLoginSuccessScreen(navController, false)
                }

                navigateFrom == "TO_USER_ACCOUNT" -> {
                    // Read from the screen that opened login before navigating, then copied to the
                    // account screen's entry; with no value nothing is copied.
                    val autoNavigateTo = navController.previousBackStackEntry?.savedStateHandle?.get<String>("autoNavigateSection")
                    navController.navigate(ProfileDestination.UserAccountScreen, AccountTappingActionFunction(2))
                    autoNavigateTo?.let {
                        navController.currentBackStackEntry?.savedStateHandle?.set<String>("autoNavigateSection", autoNavigateTo)
                    }
                }

                navigateFrom == "FROM_MANAGE_PAYMENT" -> {
                    // Written on the current entry before navigating, so the marker stays with the
                    // screen showing at login time rather than the payment options destination;
                    // the discount and store search branches do the same.
                    navController.currentBackStackEntry?.savedStateHandle?.set<String>(
                        key = "NAVIGATING_FROM", value = "hasNavigatedFromUnknownNonMyChoiceFlow"
                    )
                    navController.navigate(
                        ProfileDestination.PaymentOptionsScreen("[]", "[]", 4, "[]"),
                        { NavigationActionFunction(navController, 2)(this) }
                    )
                }

                navigateFrom == "FROM_SHIPPING_DISCOUNT" -> {

                    // The path and query are appended directly to baseUrl, so any separator
                    // between them must come from baseUrl itself.
                    val discountUrl =
                        AppConfig.baseUrl + "get-discounted-rates?loc=en_US&WT.mc_id=MOBILE_CHANNEL&platform=mobile"

                    navController.currentBackStackEntry?.savedStateHandle?.set<String>(
                        key = "NAVIGATING_FROM", value = "hasNavigatedFromUnknownNonMyChoiceFlow"
                    )

                    navController.navigate(
                        Destination.AdobeBannerWebView(
                            discountUrl, AdobeBannerWebViewType.ACCOUNT_LITE_PROFILE, true
                        ),
                        { ClaimEventReducer(navController, 2)(this) }
                    )
                }

                navigateFrom == "FROM_UPS_STORE_SEARCH" -> {
                    navController.currentBackStackEntry?.savedStateHandle?.set<String>(
                        key = "NAVIGATING_FROM", value = "hasNavigatedFromUnknownNonMyChoiceFlow"
                    )

                    navController.navigate(
                        UpsPassAndLocatorDestination.StoreLocator("FROM_UPS_STORE_LOCATOR"),
                        { DamageReferenceActionFunction(navController, 6)(this) }
                    )
                }

                navigateFrom == "FROM_PICKUP_HISTORY" -> {
                    navController.navigate(HomeDestination.HomeScreen())
                }

                navigateFrom == "FROM_PREFERENCES" -> {
                    // Here the marker goes on the entry below, which becomes current after the
                    // pop, so the returning screen reads it.
                    navController.previousBackStackEntry?.savedStateHandle?.set<String>(
                        key = "NAVIGATING_FROM", value = "hasNavigatedFromUnknownNonMyChoiceFlow"
                    )
                    navController.popBackStack()
                }

                else -> {
                    // Reached by every source not matched above; a pending track-card login with a
                    // valid tracking number opens that shipment's details instead of going back.
                    if (AppConfig.loginFlowFrom == "fromTrackCard" && StringChecks.isValid(
                            AppConfig.trackCardTrackingNumber
                        )
                    ) {
                        // loginFlowFrom is reset after this, so a later login without the
                        // track-card source takes the refresh-and-pop path;
                        // trackCardTrackingNumber is left unchanged.
                        navController.navigate(
                            TrackDestination.TrackingDetailsScreen(
                                trackingNumber = AppConfig.trackCardTrackingNumber,
                                navigateTabType = "toMeTab",
                                navigateFromToMeTab = true
                            ),
                            ProcessorFunction(navController, 4)
                        )
                        // clean up temp variable
                        AppConfig.loginFlowFrom = ""
                    } else {
                        // The three refresh flags go on the entry below, so the screen returned to
                        // reloads its home, what's-new and preference data.
                        navController.previousBackStackEntry?.savedStateHandle?.set<Boolean>(
                            "isHomeDataRefreshRequired", true
                        )
                        navController.previousBackStackEntry?.savedStateHandle?.set<Boolean>(
                            "isWhatsNewRefreshRequired", true
                        )
                        navController.previousBackStackEntry?.savedStateHandle?.set<Boolean>(
                            "isPrefDataRefreshRequired", true
                        )
                        // popBackStack returns false when nothing was popped, for example when
                        // login is the only entry, and in that case home is opened instead.
                        if (!navController.popBackStack()) {
                            navController.navigate(
                                HomeDestination.HomeScreen(shouldNavigatePickup = false)
                            )
                        }
                    }
                }
            }
        }
    }
}
