/*
 * Reports that the How it works section was expanded, sending parameters built from the view
 * model's user preference and the given country to LanvoTro and, if analytics is enabled, to the
 * tracker as well.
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

class HowItWorksExpandEvent(
    private val viewModel: DravoVexViewModel,
    private val country: String
) {

    suspend operator fun invoke() {
        // A null or non-UserDataPreference value makes this cast throw before any event is sent.
        val preferenceData = viewModel.userPreferenceView.value as UserDataPreference
        val eventProperties = UserDataMap.buildParams(
            preferenceData,
            "Change Delivery - Leave with a neighbor: How it works alert arrow button - ",
            country,
            "ChangeDelivery/Options/DravoVex/MoreInfoExpand",
            "ChangeDelivery"
        )

        LanvoTro.sendEvent(
            72,
            "Change Delivery - Leave with a neighbor: How it works alert arrow button",
            JSONObject(eventProperties)
        )
        // The tracker only gets the event when Analytics.enabled is true and getInstance returns
        // an instance.
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.trackEvent(
                AnalyticsEvent(
                    "Change Delivery - Leave with a neighbor: How it works alert arrow button",
                    eventProperties
                )
            )
        }
    }
}
