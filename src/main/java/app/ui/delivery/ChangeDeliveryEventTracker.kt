/*
 * Sends one change-delivery button-click analytics event when run as a suspending block.
 * useFirstName picks the event name and the name passed to AnalyticsMapper. The resulting params
 * map goes to LanvoTro and, when Analytics.enabled is true, to AnalyticsTracker.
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

class ChangeDeliveryEventTracker(
    private val primaryName: String,
    private val fallbackName: String,
    private val preference: UserDataPreference,
    private val eventLabel: String,
    private val useFirstName: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When useFirstName is true, primaryName is used; otherwise fallbackName is used. mapName
        // follows the same rule, so both values are always the same string.
        val eventName = (if (useFirstName) primaryName else null) ?: fallbackName
        val mapName = (if (useFirstName) primaryName else null) ?: fallbackName
        val analyticsParams = AnalyticsMapper.buildButtonClickParams(
            preference,
            eventLabel,
            mapName,
            "ChangeDelivery",
        )
        // The same params map feeds both sinks; LanvoTro is always sent, the tracker only
        // when Analytics.enabled is true.
        LanvoTro.sendEvent(72, eventName, JSONObject(analyticsParams))
        if (Analytics.enabled) {
            val analyticsEvent = AnalyticsEvent(eventName, analyticsParams)
            AnalyticsTracker.getInstance()?.track(analyticsEvent)
        }
    }
}
