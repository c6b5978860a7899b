/*
 * Serves as a no-argument click handler: it starts tracking of the upgrade click and opens the
 * premium upgrade info screen, using the profile values captured when the handler was built.
 */
package app.ui.delivery

import androidx.navigation.NavController
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Pair

class PremiumUpgradeNavigation(
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val fullName: String,
    private val emailAddress: String?,
    private val localePair: Pair<String, String>,
    private val trackingNumber: String,
    private val nickname: String,
    private val upgradeType: Int,
    private val preferences: UserDataPreference
) : Function0<Unit> {
    override fun invoke() {
        // The launched tracking is not awaited, so navigation starts at once, whether or not
        // tracking has finished.
        scope.launch {
            trackPremiumUpgradeClick(upgradeType, preferences)
        }

        // emailAddress is force-unwrapped, so a null address throws before any navigation. It
        // fills deliveryAddress, and only the first element of localePair is used.
        navController.navigate(
            ProfileDestination.PremiumUpgradeInfoScreen(premiumFlowType = upgradeType, fullName = fullName, deliveryAddress = emailAddress!!,
                enrollmentLocale = localePair.first, trackingNumber = trackingNumber, nickname = nickname)
        )
    }
}
