/*
 * Reports the back-arrow exit from the leave-with-a-neighbor exit screen. It builds event
 * parameters from the stored user preference and from the country of the state's initial value. It
 * sends them to LanvoTro, and also hands them to the analytics tracker when analytics is on.
 */
package app.account4

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import tracking.AnalyticsTracker
import app.support.Analytics
import org.json.JSONObject
import analytics2.AnalyticsEvent
import app.dravovex.state.DravoVexState
import app.di.UserDataMap

class BackArrowExitEvent(
    private val preference: UserDataPreference,
    private val dravoVexState: DravoVexState
) {

    suspend operator fun invoke() {
        val country = dravoVexState.initialValue.country
        val eventProperties = UserDataMap.buildParams(
            preference,
            "Change Delivery - Leave with a neighbor: Exit Screen - Back Arrow - ",
            country,
            "ChangeDelivery/Options/DravoVex/Exit/Back",
            "ChangeDelivery"
        )

        LanvoTro.sendEvent(
            72,
            "Change Delivery - Leave with a neighbor: Exit Screen - Back Arrow",
            JSONObject(eventProperties)
        )
        // The tracker call needs both the global flag and a non-null tracker instance; otherwise
        // only LanvoTro receives the event.
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.trackEvent(
                AnalyticsEvent("Change Delivery - Leave with a neighbor: Exit Screen - Back Arrow", eventProperties)
            )
        }
    }
}
