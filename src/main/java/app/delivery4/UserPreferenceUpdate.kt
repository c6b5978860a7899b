package app.delivery4

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * The requester's details submitted on the way to the upgrade's checkout (SurePostUpgradeAction),
 * tracked with the user's [preference] as the option trackers beside it track theirs.
 */
class UserPreferenceUpdate(val preference: UserDataPreference) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = AnalyticsMapper.buildButtonClickParams(preference, "ChangeDelivery/Surepost/RequesterInfo/submit", "Upgrade to Ground - Requester Info - Submit", "ChangeDelivery")
        LanvoTro.sendEvent(72, "Upgrade to Ground - Requester Info - Submit", JSONObject(params))
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent("Upgrade to Ground - Requester Info - Submit", params))
        }
    }
}
