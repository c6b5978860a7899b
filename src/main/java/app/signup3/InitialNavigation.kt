/*
 * Picks the next screen from a source string when invoked. Unless a home-data refresh is required,
 * it starts the view model's verificationScope in the background and then takes exactly one
 * navigation branch. Most branches pass a helper action object together with a typed destination
 * to navigate. Some branches first write keys into a back stack entry's saved state, so the screen
 * being left or returned to can read them. The fallback branch reads the navigation source and
 * tracking number from AppConfig and clears the source after use, so the order of reading and
 * resetting matters.
 */
package app.signup3

import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import com.galberio.mobile.android.util.adobetarget.AdobeBannerWebViewType
import app.enrollment.state.StartUpState
import app.emailverification.EmailVerificationViewModel
import androidx.navigation.NavHostController
import app.pass.ScreenActions
import app.home.MultiActionLambda
import app.tasks.ResultCallback
import app.tracking.details.NavigationTagLambda
import claims.details.ui.ProfileNavigationLambda
import trackingdetails.TrackingDetailsNavOptions
import app.support.AppConfig
import ups.store.tracking.PelvaVikTracker
import extensions.isNotNullOrEmpty
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class InitialNavigation(
    private val isHomeDataRefreshRequired: Boolean,
    private val navigator: NavHostController,
    private val viewModel: EmailVerificationViewModel,
    private val fromSource: String,
    private val state: StartUpState
) {
    /**
     * When a home refresh is required, only ClearHomeRefreshFlags is built with the navigator. No
     * route is chosen and verificationScope is not launched.
     */
    suspend operator fun invoke() {
        if (isHomeDataRefreshRequired) {
            ClearHomeRefreshFlags(navigator)
            ClearHomeRefreshFlags(navigator)
        } else {
            // This is fire-and-forget in the view model's scope: navigation below does not wait
            // for it, and its lifetime follows the view model, not this call.
            viewModel.viewModelScope.launch {
                viewModel.verificationScope()
            }
            when {
                // Both conditions must hold. A welcome source with an empty enrollments list
                // matches no branch here and falls through to the else branch.
                fromSource == "IS_FROM_WELOCOME" && state.enrollmentData.getEnrollmentsResponse.isNotEmpty() -> {
                    navigator.navigate(
                        SysaTorScreen(),
                        StartUpDestination.PushNotificationPermissionScreenUI(0)
                    )
                }

                fromSource == "FROM_PICKUP" -> {
                    navigator.navigate(
                        OpenProfileScreenTrackedAction(),
                        HomeDestination.HomeScreen(shouldOpenPickupsTab = true)
                    )
                }

                fromSource == "FROM_UPS_STORE_PASS" -> {
                    navigator.navigate(HomeDestination.HomeScreen(isFromPelvaVikPass = true))
                }

                fromSource == "FROM_UPS_STORE_ACTIVITY" -> {
                    navigator.navigate(ScreenActions(1), UpsPassAndLocatorDestination.InStoreActivityUI)
                    // The tracking event is sent after the navigate call returns, not before.
                    PelvaVikTracker.track(7, null)
                }

                // ShipPackageUI must already be on the back stack, since getBackStackEntry throws
                // when no entry matches.
                fromSource == "FROM_SHIPMENT" -> {
                    val popBackRoute = ShipDestination.ShipPackageUI
                    // The three flags are written before popping, so they are already on the entry
                    // when it becomes current again.
                    navigator.getBackStackEntry(popBackRoute).savedStateHandle.apply {
                        this["isWhatsNewRefreshRequired"] = true
                        this["isPrefDataRefreshRequired"] = true
                        this["isHomeDataRefreshRequired"] = true
                    }
                    // With inclusive set to false, ShipPackageUI stays and becomes the top entry.
                    // Only the screens above it are removed.
                    navigator.popBackStack<ShipDestination.ShipPackageUI>(inclusive = false)
                }

                fromSource == "FROM_PREFERENCES" -> {
                    navigator.navigate(
                        OpenHomeScreenDeepAction(),
                        ProfileDestination.UserAccountScreen
                    )
                }

                fromSource == "FROM_PICKUP_HISTORY" -> {
                    navigator.navigate(HomeDestination.HomeScreen())
                }


                fromSource == "FROM_UPS_STORE_SEARCH" -> {
                    // The marker is written on the screen being left, before navigating. It is
                    // skipped when there is no current entry.
                    navigator.currentBackStackEntryOrNull()?.savedStateHandle?.set(
                        key = "NAVIGATING_FROM",
                        value = "hasNavigatedFromUnknownNonMyChoiceFlow"
                    )
                    UpsPassAndLocatorDestination.StoreLocator("FROM_UPS_STORE_LOCATOR", 2).also { navRoute ->
                        navigator.navigate(ResultCallback(navigator, 1), navRoute)
                    }
                }

                fromSource == "FROM_SHIPPING_DISCOUNT" -> {
                    // The path and query are appended directly, so any separating slash has to
                    // come from baseUrl.
                    val buildUrl = AppConfig.baseUrl +
                        "get-discounted-rates?loc=en_US&WT.mc_id=MOBILE_CHANNEL&platform=mobile"
                    navigator.currentBackStackEntryOrNull()?.savedStateHandle?.set(
                        key = "NAVIGATING_FROM",
                        value = "hasNavigatedFromUnknownNonMyChoiceFlow"
                    )
                    Destination.AdobeBannerWebView(
                        buildUrl,
                        AdobeBannerWebViewType.ACCOUNT_LITE_PROFILE,
                        true
                    ).also {
                        navigator.navigate(MultiActionLambda(navigator, 4), it)
                    }

                }

                fromSource == "FROM_MANAGE_PAYMENT" -> {
                    navigator.currentBackStackEntryOrNull()?.savedStateHandle?.set(
                        key = "NAVIGATING_FROM",
                        value = "hasNavigatedFromUnknownNonMyChoiceFlow"
                    )
                    ProfileDestination.PaymentOptionsScreen("[]", "[]", 4, "[]").also { nestedGraph ->
                        navigator.navigate(NavigationTagLambda(navigator, 2), nestedGraph)
                    }
                }

                fromSource == "TO_USER_ACCOUNT" -> {
                    // The section is read from the entry being left, before navigate changes which
                    // entry is current.
                    val selectedTab =
                        navigator.currentBackStackEntry?.savedStateHandle?.get<String>("autoNavigateSection")
                    navigator.navigate(
                        UserAccountNavOptions(),
                        ProfileDestination.UserAccountScreen
                    )
                    // After navigating, the same value is copied onto the new current entry.
                    // Nothing is copied when the key was absent or no entry exists.
                    selectedTab?.let {
                        navigator.currentBackStackEntryOrNull()?.savedStateHandle?.set(
                            "autoNavigateSection",
                            it
                        )
                    }
                }

                else -> {
                    // The tracking-card route is taken only when the source is exactly
                    // fromTrackCard and a tracking number is present. Otherwise the home screen is
                    // opened.
                    if (AppConfig.navigationSource == "fromTrackCard" && AppConfig.trackingNumber.isNotNullOrEmpty()) {
                        val trackingNumber = AppConfig.trackingNumber
                        val nickname = AppConfig.nickname
                        val destination = TrackDestination.TrackingDetailsScreen(
                            trackingId = trackingNumber,
                            nickname = nickname,
                            selectedTab = "toMeTab",
                            shouldHandleTermsAndConditions = true
                        )
                        navigator.navigate(TrackingDetailsNavOptions(3), destination)

                        // The source is cleared after navigating, so a later call with the same
                        // configuration goes to the home screen instead of reopening tracking
                        // details.
                        AppConfig.navigationSource = ""
                    } else {
                        navigator.navigate(ProfileNavigationLambda(1), HomeDestination.HomeScreen())
                    }

                }
            }
        }
    }
}
