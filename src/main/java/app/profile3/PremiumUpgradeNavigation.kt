/*
 * Handles a premium upgrade click. It starts a renew-click tracking coroutine and hands the
 * preferences to the current navigation entry. It then builds the buyer's name, a JSON delivery
 * address and the locale from the enrollment info, and navigates to the checkout screen. Tracking
 * runs in the given scope and is not awaited, so navigation goes ahead at once.
 */
package app.profile3

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nav.AppNavController

class PremiumUpgradeNavigation(
    private val scope: CoroutineScope,
    private val navController: AppNavController,
    private val preferences: PreferencesDataModel,
    private val enrollmentInfo: GetEnrollmentsInfoResponse,
    private val userDataPreference: UserDataPreference
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(block = RenewClickTracker(userDataPreference))
        // Hands the preferences to the next screen through the current entry's saved state.
        navController.currentEntry()?.savedState()?.f(preferences, "preferences")
        val premiumUpgradeUserDetails = enrollmentInfo
        // The name parts are joined by a space and trimmed, so an empty last name gives "Ann"
        // rather than "Ann ".
        val userFullName = (premiumUpgradeUserDetails.primaryName.firstName + " " +
            premiumUpgradeUserDetails.primaryName.lastName).trim()
        // A new Jackson mapper serializes the delivery address object into a JSON string for the
        // destination.
        val deliveryAddress = jacksonObjectMapper().writeValueAsString(premiumUpgradeUserDetails.deliveryAddress)
        val locale = premiumUpgradeUserDetails.locale
        // Navigation still runs when currentEntry() returned null and the preferences were not
        // handed over.
        navController.navigate(
            ProfileDestination.PremiumUpgradeCheckoutScreen(
                userFullName = userFullName,
                deliveryAddress = deliveryAddress,
                locale = locale,
                flowType = 6
            )
        )
    }
}
