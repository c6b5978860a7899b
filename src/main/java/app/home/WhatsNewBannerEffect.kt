/*
 * Handles a tap on the What's New banner's primary button. It logs and sends one analytics event
 * and starts a version update on the view model. It then routes by the banner feature type: play
 * the game, schedule a pickup, or open claims. Any of the three routes sends a user who is not
 * logged in to the login screen, first recording where they came from and which feature they
 * wanted. After routing, it clears the view model's guest and banner flags and hides the
 * enrollment sheet.
 */
package app.home

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.lifecycle.viewModelScope
import app.account3.HomeViewModel
import app.analytics.actions.openDeliveryDayGame
import app.nav.Logger2
import app.payment.ReactLauncher
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.Analytics
import app.support.PickupsEligibility
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.configuration.PickupsConfiguration
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.startup.datamodel.Feature16
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerData
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures
import analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The function suspends because SheetState.hide() suspends, so it must be called from a coroutine.
 * The coroutineScope argument is used only by the game route.
 */
suspend fun WhatsNewBannerEffect(
    whatsNewBannerData: WhatsNewBannerData?,
    whatsNewBannerFeatures: WhatsNewBannerFeatures,
    homeViewModel: HomeViewModel,
    navController: NavController,
    context: Context,
    enrollmentDialogState: SheetState,
    userDataPreference: UserDataPreference?,
    coroutineScope: CoroutineScope
) {
    Logger2.forEvent("Track Tab: Whats new banner - Primary CTA").log()
    // The analytics properties are built from the userDataPreference argument, falling back
    // to an empty UserDataPreference when it is null.
    val properties = AnalyticsMapper.buildButtonClickParams(
        userDataPreference = userDataPreference ?: UserDataPreference(),
        buttonLocation = "WHATS_NEW_BANNER/PRIMARY_CTA",
        eventName = "Track Tab: Whats new banner - Primary CTA",
        subType = "WHATS_NEW_BANNER"
    )
    // The same event name and properties go to two sinks. LanvoTro always receives them with a
    // fixed code, while the tracker receives them only when Analytics.enabled is set and
    // TrackerHolder returns an instance.
    LanvoTro.sendEvent(
        72,
        "Track Tab: Whats new banner - Primary CTA",
        JSONObject(properties)
    )
    if (Analytics.enabled) {
        val event = AnalyticsEvent("Track Tab: Whats new banner - Primary CTA", properties)
        val tracker = TrackerHolder.getInstance()
        if (tracker != null) {
            tracker.track(event)
        }
    }
    // The update is launched in the view model's own scope and is not awaited, so routing
    // continues at once. It starts only when both the banner data and its version are non-null.
    if (whatsNewBannerData != null && whatsNewBannerData.version != null) {
        homeViewModel.viewModelScope.launch(block = WhatsNewVersionLambda(homeViewModel))
    }
    // A type that matches no branch causes no navigation, but the flag reset and sheet hide below
    // still run.
    when (whatsNewBannerFeatures.type) {
        "PLAY_GAME" -> {
            // When the game configuration is null, this branch does nothing.
            val d16Config = AppConfig.feature16.value as Feature16?
            if (d16Config != null) {
                val isUserLoggedIn = homeViewModel.repository.isLoggedIn()
                if (!isUserLoggedIn) {
                    // Both keys are written to the current back stack entry before navigating, so
                    // they sit on the screen that the login route is pushed over. If there is no
                    // current entry, the writes are skipped but navigation still happens.
                    navController.currentBackStackEntry?.savedStateHandle
                        ?.set("NAVIGATING_FROM", "WHATS_NEW_DETAIL")
                    navController.currentBackStackEntry?.savedStateHandle
                        ?.set("WHATS_NEW_REDIRECTION", "PLAY_GAME")
                    navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute)
                } else {
                    val loginPreferenceData = userDataPreference ?: UserDataPreference()
                    openDeliveryDayGame(d16Config, navController, loginPreferenceData, coroutineScope)
                }
            }
        }
        "SCHEDULE_PICKUP" -> {
            // Eligibility is computed from the pickups configuration, context and flag in
            // AppConfig; when it is false, this branch does nothing, whatever the login state.
            val isPickupFeatureEligible = PickupsEligibility.isSchedulePickupEnabled(
                AppConfig.pickupsConfiguration.value as PickupsConfiguration?,
                AppConfig.pickupsContext,
                AppConfig.pickupsFlag.value as Boolean?,
                null
            )
            if (isPickupFeatureEligible) {
                val isAuthorizedUser = homeViewModel.repository.isLoggedIn()
                if (!isAuthorizedUser) {
                    navController.currentBackStackEntry?.savedStateHandle
                        ?.set("NAVIGATING_FROM", "WHATS_NEW_DETAIL")
                    navController.currentBackStackEntry?.savedStateHandle
                        ?.set("WHATS_NEW_REDIRECTION", "SCHEDULE_PICKUP")
                    navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute)
                } else {
                    // A logged-in user gets a pickup payload named "pickupSchedule", which is
                    // launched with the given context.
                    val schedulePickupPayload = ReactNativeEntryPayload.PayloadFactory.createFeaturePickup(
                        ReactNativeEntryPayload.Companion,
                        "pickupSchedule"
                    )
                    ReactLauncher.launch(context, schedulePickupPayload)
                }
            }
        }
        "CLAIMS" -> {
            val isAuthorizedUser = homeViewModel.repository.isLoggedIn()
            if (!isAuthorizedUser) {
                navController.currentBackStackEntry?.savedStateHandle
                    ?.set("NAVIGATING_FROM", "WHATS_NEW_DETAIL")
                navController.currentBackStackEntry?.savedStateHandle
                    ?.set("WHATS_NEW_REDIRECTION", "CLAIMS")
                navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute)
            } else {
                WhatsNewBannerComposables.openGuestClaims(homeViewModel, navController, context)
            }
        }
    }
    // These three steps run after every branch, including the login redirect and an unmatched
    // type. Hiding the sheet comes last, after any navigation call has returned.
    homeViewModel.isGuestUser.value = false
    homeViewModel.isBannerVisible.value = false
    enrollmentDialogState.hide()
}
