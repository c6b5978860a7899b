package app.delivery4

import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker
import app.upgrade.state.UpgradeToUpsGroundState as UpgradeToGroundState

public class UpgradeToGroundClickTracker(public val upgradeToGroundState: UpgradeToGroundState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The same label is reused as the LanvoTro event name and the analytics event name,
        // so both report the click the same way.
        val buildButtonClickParams = AnalyticsMapper.buildButtonClickParams(upgradeToGroundState.userDataPreference.value, "ChangeDelivery/Surepost/UpgradeToUpsGroundButtonClick", "Change Delivery Options: SurePost Upgrade to Ground", "ChangeDelivery")
        // LanvoTro gets the event whether or not Analytics is enabled.
        LanvoTro.sendEvent(72, "Change Delivery Options: SurePost Upgrade to Ground", JSONObject(buildButtonClickParams))
        if (Analytics.enabled) {
            val event = AnalyticsEvent("Change Delivery Options: SurePost Upgrade to Ground", buildButtonClickParams)
            val tracker = AnalyticsTracker.Companion.getInstance()
            // With no tracker instance the event is skipped without error.
            if (tracker != null) {
                tracker.track(event)
            }
        }
    }
}
