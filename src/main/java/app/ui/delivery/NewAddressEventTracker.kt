/*
 * Reports a new-address button click in the change-delivery options flow. AnalyticsMapper builds
 * the params with a fixed path, label and section. The label also serves as the event name for
 * LanvoTro and, when Analytics.enabled is true, for AnalyticsTracker.
 */
package app.ui.delivery

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.AnalyticsMapper
import org.json.JSONObject
import analytics2.AnalyticsEvent

class NewAddressEventTracker(
    private val preference: UserDataPreference,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val analyticsParams =
            AnalyticsMapper.buildButtonClickParams(
                preference,
                "ChangeDelivery/Options/SII/NewAddress",
                "Change Delivery Options - DCO SII - New Address",
                "ChangeDelivery",
            )
        LanvoTro.sendEvent(
            72,
            "Change Delivery Options - DCO SII - New Address",
            JSONObject(analyticsParams),
        )
        if (Analytics.enabled) {
            val analyticsEvent =
                AnalyticsEvent(
                    "Change Delivery Options - DCO SII - New Address",
                    analyticsParams,
                )
            // This step is skipped silently if no tracker instance exists. The LanvoTro send above
            // is not affected.
            AnalyticsTracker.getInstance()?.track(analyticsEvent)
        }
    }
}
