/*
 * Coroutine body that reports a country-flag toggle. It builds the event name and the user-data
 * parameters from the current flag value and sends them through the instrumentation call. It sends
 * the same name and data to AnalyticsTracker only while Analytics.enabled is true.
 */
package app.locator

import app.support.Analytics
import analytics2.AnalyticsEvent
import androidx.compose.runtime.MutableState
import app.di.UserDataMap
import app.payment.ui.toJsonObject
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

class ToggleFlagAnalyticsCoroutine(
    private val flagName: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // flagName.value is read when the coroutine runs, not when it was created, so any change
        // made before it starts is what gets reported.
        val eventName = "Find a location: Toggle flag to " + flagName.value
        val data = UserDataMap.buildParams(
            UserDataPreference(), "Find a location: Toggle flag to ", flagName.value, "Menu/FindAUPSLocation/Toggle/Flag", "Menu/FindAUPSLocation"
        )
        LanvoTro.sendEvent(72, eventName, toJsonObject(eventName, "name", data))
        // When getInstance() returns null, no tracker event is sent.
        if (Analytics.enabled) {
            AnalyticsTracker.TrackerHolder.getInstance()?.track(AnalyticsEvent(eventName, data))
        }
     }
}
