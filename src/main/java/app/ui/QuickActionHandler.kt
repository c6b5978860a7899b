/*
 * Dispatches a tapped quick action. It first launches an analytics job, then navigates, opens a
 * web link or a React screen, or defers to the home view model. Web links go through
 * ExternalLinkOpener using AppConfig.baseUrl, and the package-count actions report back through
 * onPackageCountClicked. Home view model state is read at tap time, so results follow whatever
 * that model holds then.
 */
package app.ui

import app.ui.SignatureRetryAction as QuickActionType
import android.content.Context
import androidx.navigation.NavHostController
import app.account3.HomeViewModel
import app.moremenu.actions.isClaimsCountryAllowed
import app.nav.tabs.NavTab
import app.payment.ReactLauncher
import app.support.AppConfig
import app.support.ExternalLinkOpener
import app.support.DateTimeUtil.getLanguageCode
import app.support.DateTimeUtil.getLowerCountry
import com.galberio.mobile.android.R
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.BalanceDueShipment
import com.galberio.mobile.android.tracking.trackingdetails.model.BalanceDueShipmentNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QuickActionHandler(
    private val navController: NavHostController,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val onPackageCountClicked: (String) -> Unit,
    private val homeViewModel: HomeViewModel,
    private val libraryEnabled: Boolean
) : (QuickActionType) -> Unit {

    override fun invoke(quickActionType: QuickActionType) {
        // The user data is captured here, so the job reports the value seen at tap time rather
        // than whenever the coroutine runs.
        val userPreference = homeViewModel.userDataCopy.value
        val job = QuickActionAnalyticsJob(quickActionType, libraryEnabled, userPreference)
        // The job is not awaited, so the action below proceeds at once.
        coroutineScope.launch { job.run() }

        when (quickActionType) {
            QuickActionType.PAYMENT_DUE -> {
                // Flattens every notification group's shipments into balance-due items, keeping
                // each shipment's notifications as type and message pairs.
                val due = homeViewModel.notificationShipments.flatMap { it.shipments }.map { ship ->
                    BalanceDueShipment(ship.trackingNumber, ship.nickname, ship.shipFromName,
                        ship.notifications.map { BalanceDueShipmentNotification(it.type, it.message) })
                }
                // Two or more items go to the list screen through the saved-state key
                // "payment_due_shipments". Exactly one item opens its tracking details directly,
                // and none does nothing.
                if (due.size > 1) {
                    navController.currentBackStackEntry?.savedStateHandle?.set("payment_due_shipments", due)
                    navController.navigate(HomeDestination.BalanceDueList)
                } else if (due.isNotEmpty()) {
                    val s = due.first()
                    navController.navigate(TrackDestination.TrackingDetailsScreen(s.trackingNumber, s.nickname, navigateTabType = "trackTab"))
                }
            }
            // The type codes are passed as they stand: arriving today 0, upgrade 1, change
            // deliveries 2, which is not the order of these branches.
            QuickActionType.ARRIVING_TODAY -> homeViewModel.onPackageCountClicked(context = context, onPackageCountClicked = onPackageCountClicked, type = 0)
            QuickActionType.CHANGE_DELIVERIES -> homeViewModel.onPackageCountClicked(context = context, onPackageCountClicked = onPackageCountClicked, type = 2)
            QuickActionType.UPGRADE_PACKAGES -> homeViewModel.onPackageCountClicked(context = context, onPackageCountClicked = onPackageCountClicked, type = 1)
            QuickActionType.SCHEDULE_A_PICK_UP -> ReactLauncher.launch(context, ReactNativeEntryPayload.createFeaturePickup("pickupSchedule", nativeScreenName = "SHIP_TAB"))
            QuickActionType.DELIVERY_PREFERENCES -> navController.navigate(ProfileDestination.UserAccountScreen)
            QuickActionType.PROFILE_PREFERENCES -> navController.navigate(PersonalInfoDestination.ProfileScreen)
            // The flag is reset before navigate, so it is already false when the ship screen
            // composes.
            QuickActionType.SHIP_A_PACKAGE -> { AppConfig.isShipmentFlowStarted = false; navController.navigate(ShipDestination.ShipPackageUI) }
            QuickActionType.FIND_A_UPS_LOCATION -> navController.navigate(UpsPassAndLocatorDestination.StoreLocator("FROM_UNIVERSAL_LOCATOR"))
            // Goes through onCtaClicked with a kind 0 DeferredActionCallback. When it runs, that
            // callback chooses pickup history or login from the model's loaded state.
            QuickActionType.PICKUP_HISTORY -> homeViewModel.onCtaClicked(DeferredActionCallback(homeViewModel, context, navController, 0))
            QuickActionType.SHIPPING_HISTORY -> {
                homeViewModel.selectTab(NavTab.TrackTab)
                onPackageCountClicked(context.getString(R.string.hs_tab_shipment))
            }
            QuickActionType.HELP_AND_SUPPORT -> ExternalLinkOpener.open(context, AppConfig.baseUrl + "support")
            QuickActionType.FILE_A_CLAIM -> {
                // Allowed countries open the in-app claims screen; others get the guest claim web
                // page, with AppConfig.localeCode as the loc query value.
                if (isClaimsCountryAllowed(homeViewModel.configurationResponse)) {
                    navController.navigate(Destination.ClaimsUIScreen)
                } else {
                    ExternalLinkOpener.open(context, AppConfig.baseUrl + String.format("guestclaims/create?loc=%s", AppConfig.localeCode))
                }
            }
            QuickActionType.BILLING_CENTER -> {
                // Builds a country/language path: "us" and "en" give
                // "us/en/business-solutions/...". The "%s" format returns it unchanged before it
                // is appended to baseUrl.
                val urlString = getLowerCountry() + "/" + getLanguageCode() + "/business-solutions/ups-billing"
                ExternalLinkOpener.open(context, AppConfig.baseUrl + String.format("%s", urlString))
            }
            QuickActionType.UPS_REWARDS -> navController.navigate(Destination.UpsRewardsScreen)
        }
    }
}
