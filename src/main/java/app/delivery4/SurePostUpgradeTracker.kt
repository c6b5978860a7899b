/*
 * Sends a button-click analytics event for the SurePost upgrade. It builds one parameter map from
 * the user's stored preference and reuses it for both reporting calls. The second report runs only
 * when the analytics flag is on and a tracker instance exists.
 */
package app.delivery4

import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import upgradestate.UpgradeToGroundState

// Reports the SurePost upgrade-to-ground button click to Quantum Metric and, when enabled, to the analytics tracker.
class SurePostUpgradeTracker(
    private val viewModel: UpgradeToGroundState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = AnalyticsMapper.buildButtonClickParams(
            viewModel.userDataPreference.value,
            "ChangeDelivery/Surepost/UpgradeToParcelcoGroundButtonClick",
            "Change Delivery Options: SurePost Upgrade to Ground",
            "ChangeDelivery"
        )
        // The same params are wrapped in a JSONObject for this call and passed as a plain map
        // below.
        LanvoTro.sendEvent(
            72,
            "Change Delivery Options: SurePost Upgrade to Ground",
            JSONObject(params)
        )
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.track(
                AnalyticsEvent(
                    "Change Delivery Options: SurePost Upgrade to Ground",
                    params
                )
            )
        }
    }
}
