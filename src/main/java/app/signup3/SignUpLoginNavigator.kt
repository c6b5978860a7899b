/*
 * Finishes a social login started from the sign-up screen and routes the user onward based on
 * where sign-up was entered. navigate first refreshes onboarding data and tolerates a failure
 * there. It then logs a success event, sends a report, and switches on source to pick a
 * destination. Several branches pass data to other screens through savedStateHandle entries on the
 * back stack, so the order of those writes relative to the navigate calls matters.
 */
package app.signup3

import app.home.HomeNavigationLambda
import app.emailverification.SignUpViewModel
import app.support.Analytics
import app.support.AppConfig
import app.support.Logger2
import app.claims.ReducerLambda
import app.claims.callbacks2.MixedFormActionFunction
import app.membership3.CompositeHandler
import app.address2.ContextOrHomeCallback
import app.support.UrlBuilder
import androidx.navigation.NavHostController
import routes.SerializerProvider2
import reporting.ReportMessage
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import com.galberio.mobile.android.util.adobetarget.AdobeBannerWebViewType
import ups.store.tracking.PelvaVikTracker

/**
 * navigate compares source against fixed string constants, and navController is used both to read
 * back stack entries and to navigate.
 */
public class SignUpLoginNavigator(private val onboardingRepository: SignUpViewModel, private val source: String, private val navController: NavHostController) {

    public suspend fun navigate() {
        // A refresh failure is caught and only logged, so the navigation below still runs.
        try {
            onboardingRepository.refreshOnboarding();
        } catch (e: Throwable) {
            Logger2.logError("Onboarding: Failed to refresh onboarding after signup login - " + e);
        }
        // The success event and the report are sent on every path, before any destination is
        // chosen.
        Analytics.logEvent("Social Login: Success! You are now logged in Toast", null);
        ReportMessage.create("Social login success from SignUp screen").send()
        when (source) {
            "FROM_UPS_STORE_PASS" -> {
                val homeScreenDestination = HomeDestination.HomeScreen(
                    null, null, null, true, null, false, 983
                )
                navController.navigate(homeScreenDestination, OpenHomeScreenTrackedAction());
                PelvaVikTracker.trackScreenEvent(7, null)
            }
            "FROM_UPS_STORE_SEARCH" -> {
                // The NAVIGATING_FROM marker is written on the entry below the current one before
                // navigating away. When there is no previous entry or no handle, the marker is not
                // written and navigation still continues.
                val previousEntry = navController.previousBackStackEntry
                if (previousEntry != null) {
                    val handle = previousEntry.savedStateHandle
                    if (handle != null) {
                        handle.set("NAVIGATING_FROM", "hasNavigatedFromUnknownNonMyChoiceFlow")
                    }
                }
                val storeLocator = UpsPassAndLocatorDestination.StoreLocator(
                    "FROM_UPS_STORE_LOCATOR", 2
                )
                navController.navigate(storeLocator, CompositeHandler(navController, 4))
            }
            "FROM_SHIPMENT" -> {
                // The three refresh flags are written to the ShipPackageUI entry before popping
                // back to it, so that entry's handle carries them once it is on top again.
                val handle = navController.entryFor(ShipDestination.ShipPackageUI).savedStateHandle
                handle.set("isWhatsNewRefreshRequired", true)
                handle.set("isPrefDataRefreshRequired", true)
                handle.set("isHomeDataRefreshRequired", true)
                val popUpToRoute = SerializerProvider2.routeIdOf(ShipDestination.ShipPackageUI.serializer())
                // The route is checked against the current graph first. A missing destination
                // raises IllegalArgumentException naming ShipPackageUI and the graph, and the pop
                // below is not reached.
                if (NavHostController.findDestination(popUpToRoute, navController.currentGraph(), true) == null) {
                    throw IllegalArgumentException(
                        "Destination with route " + ShipDestination.ShipPackageUI::class.simpleName +
                            " cannot be found in navigation graph " + navController.currentGraph()
                    )
                }
                navController.popUpTo(popUpToRoute, false, false)
            }
            "FROM_MANAGE_PAYMENT" -> {
                val previousEntry = navController.previousBackStackEntry
                if (previousEntry != null) {
                    val handle = previousEntry.savedStateHandle
                    if (handle != null) {
                        handle.set("NAVIGATING_FROM", "hasNavigatedFromUnknownNonMyChoiceFlow")
                    }
                }
                val paymentOptionsScreen = ProfileDestination.PaymentOptionsScreen(
                    "[]", "[]", 4, "[]"
                )
                navController.navigate(paymentOptionsScreen, MixedFormActionFunction(navController, 5))
            }
            "TO_USER_ACCOUNT" -> {
                // The section is read before navigating, because the navigate call changes which
                // entry is current. It stays null when there is no entry, no handle or no key.
                var section: String? = null
                val currentEntry = navController.currentBackStackEntry
                if (currentEntry != null) {
                    val handle = currentEntry.savedStateHandle
                    if (handle != null) {
                        section = handle.get<String>("autoNavigateSection")
                    }
                }
                navController.navigate(ProfileDestination.UserAccountScreen, ContextOrHomeCallback(1))
                // After navigation the current entry is the new account screen, so the section is
                // written onto it; nothing is copied when no section was set.
                if (section != null) {
                    val newEntry = navController.currentBackStackEntry
                    if (newEntry != null) {
                        val handle = newEntry.savedStateHandle
                        if (handle != null) {
                            handle.set("autoNavigateSection", section)
                        }
                    }
                }
            }
            "FROM_SHIPPING_DISCOUNT" -> {
                // The discount URL is built from AppConfig.apiBaseUrl and a fixed path with a
                // query string, before the marker is written and the web view opens.
                val discountWebUrl = UrlBuilder.build(AppConfig.apiBaseUrl, "get-discounted-rates?loc=en_US&WT.mc_id=MOBILE_CHANNEL&platform=mobile")
                val previousEntry = navController.previousBackStackEntry
                if (previousEntry != null) {
                    val handle = previousEntry.savedStateHandle
                    if (handle != null) {
                        handle.set("NAVIGATING_FROM", "hasNavigatedFromUnknownNonMyChoiceFlow")
                    }
                }
                val bannerWebView = Destination.AdobeBannerWebView(discountWebUrl, AdobeBannerWebViewType.ACCOUNT_LITE_PROFILE, true)
                navController.navigate(bannerWebView, ReducerLambda(navController, 3))
            }
            "FROM_PICKUP" -> {
                // FROM_PICKUP and FROM_PICKUP_HISTORY both open the home screen with different
                // arguments, and only FROM_PICKUP passes an options builder.
                val homeScreenDestination = HomeDestination.HomeScreen(null, null, null, null, null, true, 703)
                navController.navigate(homeScreenDestination, OpenHomeScreenAction())
            }
            "FROM_PICKUP_HISTORY" -> {
                navController.navigate(HomeDestination.HomeScreen(
                    null, null, null, null, null, false, 447
                ))
            }
            "FROM_PREFERENCES" -> {
                // Unlike the other marker branches, this one writes NAVIGATING_FROM on the current
                // entry, the one being navigated away from, not on the previous entry.
                val currentEntry = navController.currentBackStackEntry
                if (currentEntry != null) {
                    val handle = currentEntry.savedStateHandle
                    if (handle != null) {
                        handle.set("NAVIGATING_FROM", "hasNavigatedFromUnknownNonMyChoiceFlow")
                    }
                }
                navController.navigate(ProfileDestination.UserAccountScreen, HomeNavigationLambda(1))
            }
            else -> {
                // Any other source string takes this default route.
                navigateAfterSignUp(navController);
            }
        }
    }
}
