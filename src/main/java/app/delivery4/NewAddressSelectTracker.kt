package app.delivery4

import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker

public class NewAddressSelectTracker(public val preference: UserDataPreference) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val buildButtonClickParams = AnalyticsMapper.buildButtonClickParams(preference, "ChangeDelivery/Options/surepostDeliverNewAddress/select", "Upgrade to Ground Options - New Address - Select", "ChangeDelivery")
        // LanvoTro always gets the event; the analytics tracker only does when enabled and an
        // instance exists.
        LanvoTro.sendEvent(72, "Upgrade to Ground Options - New Address - Select", JSONObject(buildButtonClickParams))
        if (Analytics.enabled) {
            val event = AnalyticsEvent("Upgrade to Ground Options - New Address - Select", buildButtonClickParams)
            val tracker = AnalyticsTracker.Companion.getInstance()
            if (tracker != null) {
                tracker.track(event)
            }
        }
    }
}
