package app.account4

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import tracking.AnalyticsTracker
import app.support.Analytics
import org.json.JSONObject
import analytics2.AnalyticsEvent
import app.di.UserDataMap
import app.miratec.DravoVexViewModel

/**
 * Sends the collapse of the "How it works" section to LanvoTro and, when analytics is
 * enabled, to the analytics tracker as well. The event name matches the expand event, so only the
 * page path in the parameters tells the two apart.
 */
class HowItWorksCollapseEvent(
    private val viewModel: DravoVexViewModel,
    private val country: String
) {

    suspend operator fun invoke() {
        // This is an unchecked cast, so it throws if the preference view holds no
        // UserDataPreference yet.
        val preferenceData = viewModel.userPreferenceView.value as UserDataPreference
        val eventProperties = UserDataMap.buildParams(
            preferenceData,
            "Change Delivery - Leave with a neighbor: How it works alert arrow button - ",
            country,
            "ChangeDelivery/Options/DravoVex/MoreInfoCollapse",
            "ChangeDelivery"
        )

        LanvoTro.sendEvent(
            72,
            "Change Delivery - Leave with a neighbor: How it works alert arrow button",
            JSONObject(eventProperties)
        )
        // LanvoTro is always sent, but the tracker call is skipped while analytics is
        // disabled or no tracker instance exists.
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
