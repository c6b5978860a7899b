/*
 * Suspending block that forwards the captured destination type and user preference to
 * trackPremiumUpgradeClick.
 */
package app.ui.delivery

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

class UserPreferenceSaveCoroutineRetry(
    private val `$destinationType`: Int,
    private val `$userPreference`: UserDataPreference,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Both captured values are passed in constructor order, destination type first and then the
     * preference.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        trackPremiumUpgradeClick(
            `$destinationType`,
            `$userPreference`
        )
    }
}
