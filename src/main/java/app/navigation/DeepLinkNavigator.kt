/*
 * Maps an assistant route string to an in-app destination. navigateToRoute picks a branch by route
 * and checks sign-in through the view model's app data. It then either moves the
 * NavHostController, hands a pickup payload to ReactLauncher, or calls the payment dialog
 * callback. Many branches write keys into a back-stack entry's saved state that the screens
 * involved read. Each named branch ends in reportCapabilityAndRun, which records the capability
 * and then dismisses the assistant; unknown routes are navigated to directly and dismissed without
 * a report.
 */
package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavController as m
import androidx.navigation.serialization.generateHashCode
import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.assistant.AssistantViewModel
import app.capability.CapabilityId
import capability.cache.CapabilityUsageReporter
import app.payment.ReactLauncher
import app.support.AppConfig
import app.support.isSupportedMarket
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import com.galberio.mobile.android.navigation.destination.PreferencesDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import com.galberio.mobile.android.util.adobetarget.AdobeBannerWebViewType
import kotlinx.coroutines.launch

/**
 * Holds the controller, an Android context for ReactLauncher and a callback used only when the
 * market check fails on the payments route; one instance can serve any number of navigateToRoute
 * calls.
 */
class DeepLinkNavigator(
    private val navController: NavHostController,
    private val context: Context,
    private val openManagePaymentDialog: () -> Unit,
) {
    /**
     * Runs synchronously for every branch except signed-in add_address, where navigation and
     * dismissal happen later inside a coroutine. dismissAssistant is passed through to
     * reportCapabilityAndRun or, for unknown routes, called directly.
     */
    fun navigateToRoute(
        route: String,
        viewModel: AssistantViewModel,
        dismissAssistant: () -> Unit,
    ) {
        // Sign-in state is read per branch through isLoggedIn at call time, so a login change
        // between two calls is picked up.
        val appRepository = viewModel.appDataPref
        when (route) {
            "ship_package_route" -> {
                navController.navigate(ShipDestination.ShipRoute)
                // Reporting comes after navigate here, so the assistant is dismissed only once the
                // ship screen is on the stack.
                reportCapabilityAndRun(CapabilityId.SHIP_PACKAGE) { dismissAssistant() }
            }

            "schedule_pickup_route" -> {
                // Unlike most branches, this one reports and dismisses before the sign-in check,
                // so the assistant is gone before either login or ReactLauncher runs.
                reportCapabilityAndRun(CapabilityId.SCHEDULE_PICKUP) { dismissAssistant() }
                if (!appRepository.isLoggedIn()) {
                    // The key is stored on the entry under the login screen, so that entry can
                    // tell the flow started from pickup once login returns to it.
                    navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_PICKUP")
                    navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute)
                } else {
                    ReactLauncher.launch(
                        context = context,
                        params = ReactNativeEntryPayload.createFeaturePickup("pickupSchedule", null, nativeScreenName = "SHIP_TAB"),
                    )
                }
            }

            "track_shipment_route" -> {
                // Pops back to the home screen, which has to be part of the current graph.
                val homeRouteId = HomeDestination.HomeScreen.serializer().generateHashCode()
                // Checking first turns a missing home destination into an IllegalArgumentException
                // with a readable message instead of a pop that finds nothing.
                require(with(navController) { graph.findDestinationComprehensive(homeRouteId, true) } != null) {
                    "Destination with route ${HomeDestination.HomeScreen::class.simpleName}" +
                        " cannot be found in navigation graph ${navController.graph}"
                }
                // inclusive is false, so home stays on top, and saveState is false, so popped
                // entries keep no state for later restore.
                navController.popBackStack(homeRouteId, false, false)
                // After the pop the current entry is home, so this tab key reaches the home
                // screen, not the screen that was popped.
                navController.currentBackStackEntry?.savedStateHandle?.set("SELECTED_BOTTOM_TAB", "track")
                reportCapabilityAndRun(CapabilityId.TRACK_SHIPMENT) { dismissAssistant() }
            }

            "hold_delivery_route" -> {
                // Set before navigate, so the key lands on the entry under the preferences screen,
                // not on the preferences entry itself.
                navController.currentBackStackEntry?.savedStateHandle?.set("autoNavigateSection", "DELIVERY_HOLD")
                navController.navigate(PreferencesDestination.UserPreferencesScreen)
                reportCapabilityAndRun(CapabilityId.HOLD_MY_DELIVERY) { dismissAssistant() }
            }

            "manage_preferences_route" -> {
                navController.navigate(PreferencesDestination.UserPreferencesScreen)
                reportCapabilityAndRun(CapabilityId.MANAGE_PREFERENCES) { dismissAssistant() }
            }

            "delivery_updates_route" -> {
                if (appRepository.isLoggedIn()) {
                    navController.navigate(ProfileDestination.UserAccountScreen)
                    // Because navigate already ran, both keys here go onto the new account screen
                    // entry, while the guest branch below writes onto the screen underneath.
                    navController.currentBackStackEntry?.savedStateHandle?.set("autoNavigateSection", "DELIVERY_UPDATES")
                    navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_ADVANCE_SEARCH")
                } else {
                    navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "TO_USER_ACCOUNT")
                    navController.navigate(LoginAndSignUpDestination.CreateProfileScreen())
                }
                reportCapabilityAndRun(CapabilityId.DELIVERY_UPDATES) { dismissAssistant() }
            }

            "add_address_route" -> {
                if (appRepository.isLoggedIn()) {
                    // The loads run in order inside one coroutine, so each value is read only
                    // after its load has finished.
                    viewModel.viewModelScope.launch {
                        // Each load is a suspending call on the view model and its StateFlow value
                        // is read right after it, so token, email and name match the finished
                        // loads.
                        viewModel.loadEnrollments()
                        // An empty list or a null enrollmentNumber both end in orEmpty, so the
                        // screen gets an empty string rather than null.
                        val firstEnrollmentNumber =
                            viewModel.capabilityOverrides.value
                                .takeIf { it.isNotEmpty() }
                                ?.firstOrNull()
                                ?.enrollmentNumber
                                .orEmpty()
                        viewModel.loadAuthToken()
                        val token = viewModel.authToken.value
                        viewModel.loadAccountName()
                        val email = viewModel.accountName.value
                        viewModel.loadUserName()
                        val username = viewModel.userNameField.value
                        // Navigation and the later dismissal run on viewModelScope, so they are
                        // cancelled if the view model is cleared before the loads finish.
                        navController.navigate(
                            MembershipDetailsDestination.AddAddressScreen(
                                authenticationToken = token,
                                emailAddress = email,
                                fullName = username,
                                enrollmentNumber = firstEnrollmentNumber,
                                addressComeFrom = "NEW_MEMBERSHIP",
                            ),
                        )
                        reportCapabilityAndRun(CapabilityId.ADD_ADDRESS) { dismissAssistant() }
                    }
                } else {
                    navController.currentBackStackEntry?.savedStateHandle?.set("autoNavigateSection", "ADD_ADDRESS")
                    // Guests get profile creation with navigateFromUserAccount set, and the
                    // ADD_ADDRESS section key left on the screen below it.
                    navController.navigate(LoginAndSignUpDestination.CreateProfileScreen(navigateFromUserAccount = true))
                    reportCapabilityAndRun(CapabilityId.ADD_ADDRESS) { dismissAssistant() }
                }
            }

            "alternate_delivery_location_route" -> {
                navController.currentBackStackEntry?.savedStateHandle?.set("autoNavigateSection", "ALTERNATE_DELIVERY_LOCATION")
                navController.navigate(PreferencesDestination.UserPreferencesScreen)
                reportCapabilityAndRun(CapabilityId.ADD_ALTERNATIVE_DELIVERY_LOCATION) { dismissAssistant() }
            }

            "driver_instructions_route" -> {
                navController.currentBackStackEntry?.savedStateHandle?.set("autoNavigateSection", "DRIVER_INSTRUCTIONS")
                navController.navigate(PreferencesDestination.UserPreferencesScreen)
                reportCapabilityAndRun(CapabilityId.DRIVER_INSTRUCTIONS) { dismissAssistant() }
            }

            "pickup_history_route" -> {
                // Same order as schedule pickup: report and dismiss first, then the sign-in split.
                reportCapabilityAndRun(CapabilityId.PICKUP_HISTORY) { dismissAssistant() }
                if (!appRepository.isLoggedIn()) {
                    navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_PICKUP_HISTORY")
                    navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute)
                } else {
                    ReactLauncher.launch(
                        context = context,
                        params = ReactNativeEntryPayload.createFeaturePickup("pickupHistory", null),
                    )
                }
            }

            "shipping_discount_route" -> {
                if (appRepository.isLoggedIn()) {
                    // The full link is AppConfig.baseUrl with a fixed discount path and query
                    // appended; baseUrl must end where that path can follow directly.
                    val title =
                        AppConfig.baseUrl +
                            "get-discounted-rates?loc=en_US&WT.mc_id=MOBILE_CHANNEL&platform=mobile"
                    navController.navigate(
                        Destination.AdobeBannerWebView(
                            webViewLink = title,
                            type = AdobeBannerWebViewType.ACCOUNT_LITE_PROFILE,
                            isLoggedIn = true,
                        ),
                    )
                } else {
                    navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_SHIPPING_DISCOUNT")
                    navController.navigate(
                        LoginAndSignUpDestination.CreateProfileScreen(
                            navigateFrom = "FROM_SHIPPING_DISCOUNT",
                        ),
                    )
                }
                reportCapabilityAndRun(CapabilityId.SHIPPING_DISCOUNT) { dismissAssistant() }
            }

            "manage_payments_route" -> {
                val isSignedIn = appRepository.isLoggedIn()
                // The market check comes before sign-in, so outside supported markets the dialog
                // opens whether or not the user is signed in.
                if (isSupportedMarket()) {
                    if (isSignedIn) {
                        // The route takes fixed placeholder arguments, so no payment data is
                        // passed from here.
                        navController.navigate(ProfileDestination.PaymentOptionsScreen("[]", "[]", 4, "[]"))
                    } else {
                        navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_MANAGE_PAYMENT")
                        navController.navigate(
                            LoginAndSignUpDestination.CreateProfileScreen(
                                navigateFrom = "FROM_MANAGE_PAYMENT",
                            ),
                        )
                    }
                } else {
                    // Only this callback from the constructor is used, and the capability is still
                    // reported afterwards.
                    openManagePaymentDialog()
                }
                reportCapabilityAndRun(CapabilityId.MANAGE_PAYMENTS) { dismissAssistant() }
            }

            "manage_profile_route" -> {
                if (appRepository.isLoggedIn()) {
                    navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_ADVANCE_SEARCH")
                    navController.navigate(ProfileDestination.UserAccountScreen)
                } else {
                    navController.navigate(LoginAndSignUpDestination.CreateProfileScreen(navigateFromUserAccount = true))
                }
                reportCapabilityAndRun(CapabilityId.MANAGE_PROFILE) { dismissAssistant() }
            }

            "in_store_receipts_route" -> {
                // Signed-in users get the in-store screen; guests go to profile creation.
                if (appRepository.isLoggedIn()) {
                    // Signed-in and guest paths write different NAVIGATING_FROM values onto the
                    // entry below the new screen, so the caller can tell which path was taken.
                    navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_UPS_STORE_PASS")
                    navController.navigate(UpsPassAndLocatorDestination.InStoreActivityUI)
                } else {
                    navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_UPS_STORE_ACTIVITY")
                    navController.navigate(
                        LoginAndSignUpDestination.CreateProfileScreen(
                            navigateFrom = "FROM_UPS_STORE_ACTIVITY",
                        ),
                    )
                }
                reportCapabilityAndRun(CapabilityId.IN_STORE_RECEIPTS) { dismissAssistant() }
            }

            "ups_store_route" -> {
                if (appRepository.isLoggedIn()) {
                    // Signed-in users go straight to the locator with its source passed as a route
                    // argument instead of through saved state.
                    navController.navigate(UpsPassAndLocatorDestination.StoreLocator("FROM_UPS_STORE_LOCATOR"))
                } else {
                    navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_UPS_STORE_SEARCH")
                    navController.navigate(
                        LoginAndSignUpDestination.CreateProfileScreen(
                            navigateFrom = "FROM_UPS_STORE_SEARCH",
                        ),
                    )
                }
                reportCapabilityAndRun(CapabilityId.UPS_STORE) { dismissAssistant() }
            }

            "claim_dashboard_route" -> {
                if (appRepository.isLoggedIn()) {
                    navController.navigate(Destination.ClaimsUIScreen)
                } else {
                    navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_ADVANCE_SEARCH")
                    navController.navigate(LoginAndSignUpDestination.CreateProfileScreen())
                }
                reportCapabilityAndRun(CapabilityId.CLAIM_DASHBOARD) { dismissAssistant() }
            }

            else -> {
                // A route string that matches no branch must match a route declared in the graph,
                // or the controller throws. No capability is reported for it.
                navController.navigate(route, null)
                dismissAssistant()
            }
        }
    }

    /**
     * Private and stateless, so it is reachable only from navigateToRoute branches and keeps
     * nothing between calls.
     */
    private companion object {
        // Records the capability use (when the reporter is initialized) and then runs [block].
        fun reportCapabilityAndRun(
            capabilityId: CapabilityId,
            block: () -> Unit,
        ) {
            // Both values are read from the reporter object on every call, so a reporter
            // initialized later is picked up without recreating this class.
            val cache = CapabilityUsageReporter.scope
            val scope = CapabilityUsageReporter.store
            // A null store means the reporter is not ready: the use is logged as a warning and
            // dropped, never queued.
            if (scope == null) {
                Log.w("CapabilityUsageReporter", "reportCapabilityUsed called before initialization. capabilityId=$capabilityId")
            } else {
                // Registration runs on the reporter's own coroutine scope with the enum name as
                // key, so the caller does not wait for it.
                CapabilityUsageReporter.scope.launch {
                    scope.register(capabilityId.name)
                }
            }
            // Runs in both cases, straight after launching and without waiting, so dismissal never
            // depends on reporting succeeding.
            block.invoke()
        }
    }
}
