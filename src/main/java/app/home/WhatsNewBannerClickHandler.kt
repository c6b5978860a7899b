/*
 * Handles a tap on a what's-new banner feature by matching its type string. The types PLAY_GAME,
 * SCHEDULE_PICKUP and CLAIMS are each handled by their own branch, which returns early. When a
 * user who is not logged in taps one of them, its origin and target are written into the current
 * back stack entry's saved state before navigating to the login route. Logged-in users are sent
 * straight to the feature. Any other type falls through to the deep link step at the end.
 */
package app.home

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.account3.HomeViewModel
import app.analytics.actions.openDeliveryDayGame
import app.payment.ReactLauncher
import app.support.AppConfig
import app.support.PickupsEligibility
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class WhatsNewBannerClickHandler(
    private val viewModel: HomeViewModel,
    private val navController: NavController,
    private val context: Context
) : (WhatsNewBannerFeatures) -> Unit {

    override fun invoke(feature: WhatsNewBannerFeatures) {
        when (feature.type) {
            "PLAY_GAME" -> {
                // A null game feature config makes the tap a no-op, whatever the login state.
                val homePromotions = AppConfig.playGameFeature.value
                if (homePromotions != null) {
                    if (!viewModel.repository.isLoggedIn()) {
                        // Both keys are written to the entry being left, so they stay on the entry
                        // below the login route; if there is no current entry, the writes are
                        // skipped but navigation still happens.
                        navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "WHATS_NEW_DETAIL")
                        navController.currentBackStackEntry?.savedStateHandle?.set("WHATS_NEW_REDIRECTION", "PLAY_GAME")
                        navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute)
                    } else {
                        // The cast throws ClassCastException unless the controller is a
                        // NavHostController. A null user data copy is replaced by a default
                        // UserDataPreference, and each tap creates a new main-dispatcher scope.
                        openDeliveryDayGame(
                            feature16 = homePromotions,
                            navController = navController as NavHostController,
                            userDataPreference = viewModel.userDataCopy.value ?: UserDataPreference(),
                            coroutineScope = CoroutineScope(Dispatchers.Main)
                        )
                    }
                }
                return
            }

            "SCHEDULE_PICKUP" -> {
                // Eligibility comes from the current pickup configuration, availability and
                // enabled flag; when it is false, the tap does nothing.
                val isAllowed = PickupsEligibility.isSchedulePickupEnabled(
                    AppConfig.pickupsConfiguration.value,
                    AppConfig.pickupsAvailability,
                    AppConfig.pickupsEnabled.value,
                    null
                )
                if (isAllowed) {
                    if (!viewModel.repository.isLoggedIn()) {
                        navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "WHATS_NEW_DETAIL")
                        navController.currentBackStackEntry?.savedStateHandle?.set("WHATS_NEW_REDIRECTION", "SCHEDULE_PICKUP")
                        navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute)
                    } else {
                        // Logged-in users get a React Native launch with a pickup payload for
                        // "pickupSchedule".
                        val payload = ReactNativeEntryPayload.createFeaturePickup("pickupSchedule", null)
                        ReactLauncher.launch(
                            context = context,
                            params = payload
                        )
                    }
                }
                return
            }

            "CLAIMS" -> {
                // Claims has no availability gate, so only the login state decides the route.
                if (!viewModel.repository.isLoggedIn()) {
                    navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "WHATS_NEW_DETAIL")
                    navController.currentBackStackEntry?.savedStateHandle?.set("WHATS_NEW_REDIRECTION", "CLAIMS")
                    navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute)
                } else {
                    openGuestClaims(viewModel, navController, context)
                }
                return
            }
        }
        // Reached only for unmatched types; a blank or whitespace-only deeplink leaves
        // deepLinkToken unchanged.
        if (!feature.deeplink.isBlank()) {
            viewModel.deepLinkToken.value = feature.deeplink
        }
    }
}
