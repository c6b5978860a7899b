/*
 * Suspending action that reports the driver-instructions event: it builds parameters from the view
 * model's current user data and sends them as a JSONObject through sendEvent. When analytics is
 * enabled, the same map also goes to the current tracker.
 */
package app.ui.delivery

import analytics2.AnalyticsEvent
import app.changedelivery.UserDataViewModel
import app.support.Analytics
import app.support.sysaTorParams
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker

class TrackSysaTorLambda(val holder: UserDataViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the current user data is null or not a UserDataPreference.
        val map = sysaTorParams(holder.currentUserData.value as UserDataPreference)
        // The same payload map feeds both LanvoTro and the analytics tracker.
        LanvoTro.sendEvent(72, "Change Delivery Options: Add Driver Instructions", JSONObject(map))
        if (Analytics.enabled) {
            // The safe call skips tracking when no tracker is current.
            AnalyticsTracker.TrackerHolder.current()?.track(AnalyticsEvent("Change Delivery Options: Add Driver Instructions", map))
        }
    }
}
