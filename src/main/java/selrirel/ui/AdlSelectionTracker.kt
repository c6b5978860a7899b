package selrirel.ui

import selrirel.SelriRelDetailsState
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

/**
 * Sends one ADL location selection to both LanvoTro and the analytics tracker, using the same
 * event name and parameter map.
 */
internal class AdlSelectionTracker(private val viewModel: SelriRelDetailsState) {
    /** Sends the selection from the caller's coroutine. */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: kotlinx.coroutines.CoroutineScope) = track()

    suspend fun track() {
        val userDataPreference = viewModel.userDataPreference
        // When the preference is null, the map stays null as well.
        val map = userDataPreference?.run {
            AnalyticsMapper.buildButtonClickParams(
                this,
                "Menu/Preferences/ADL",
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Select - Selection",
                "Home/ProfileMenu/Preferences/LocationsList/SelectLocation"
            )
        }
        // LanvoTro is sent an empty JSON object when there is no map, and it always runs,
        // whether or not Analytics.enabled is set.
        LanvoTro.sendEvent(
            72,
            "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Select - Selection",
            JSONObject(map ?: emptyMap<String, Any?>())
        )
        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Select - Selection",
                map
            )
            // A null tracker instance drops the event silently.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
