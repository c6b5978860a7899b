/*
 * Reports a tap on Cancel in the leave-with-a-neighbor exit screen, reading the user preference
 * from the view model and taking the country from the constructor; the same parameter map feeds
 * LanvoTro and, when analytics is on, the tracker.
 */
package app.account4

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import tracking.AnalyticsTracker
import app.support.Analytics
import org.json.JSONObject
import analytics2.AnalyticsEvent
import app.di.UserDataMap
import app.miratec.DravoVexViewModel

class ExitCancelEvent(
    private val viewModel: DravoVexViewModel,
    private val country: String
) {

    suspend operator fun invoke() {
        // The cast throws if the view model currently holds null or a value of another type, so in
        // that case nothing is sent.
        val preferenceData = viewModel.userPreferenceView.value as UserDataPreference
        val eventProperties = UserDataMap.buildParams(
            preferenceData,
            "Change Delivery - Leave with a neighbor: Exit Screen - Cancel - ",
            country,
            "ChangeDelivery/Options/DravoVex/Exit/Cancel",
            "ChangeDelivery"
        )

        LanvoTro.sendEvent(
            72,
            "Change Delivery - Leave with a neighbor: Exit Screen - Cancel",
            JSONObject(eventProperties)
        )
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.trackEvent(
                AnalyticsEvent("Change Delivery - Leave with a neighbor: Exit Screen - Cancel", eventProperties)
            )
        }
    }
}
