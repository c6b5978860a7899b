/*
 * Handles the premium upgrade tap by starting upgrade-click tracking in a coroutine and then
 * navigating to the upgrade info screen, which is built from the enrollment response.
 */
package app.profile3

import androidx.navigation.NavController
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PremiumUpgradeAction(
    private val scope: CoroutineScope,
    private val navigator: NavController,
    private val response: GetEnrollmentsInfoResponse,
    private val userPreference: UserDataPreference,
) : () -> Unit {
    override operator fun invoke() {
        // Launched without waiting, so navigation happens right away and does not depend on
        // tracking finishing.
        scope.launch { UpgradeClickTracker(userPreference).invoke() }
        with(response) {
            // Inside with(response), the name, address and locale come from the enrollment
            // response. First and last name are joined by a space and trimmed, so "Ann" with an
            // empty last name becomes "Ann". The delivery address is serialized to a JSON string
            // for the destination.
            navigator.navigate(
                ProfileDestination.PremiumUpgradeInfoScreen(
                    "${primaryName.firstName} ${primaryName.lastName}".trim(),
                    1,
                    jacksonObjectMapper().writeValueAsString(deliveryAddress),
                    locale,
                ),
            )
        }
    }
}
