/*
 * Reports a tap on Continue when submitting the leave-with-a-neighbor choice: parameters built
 * from the view model's user preference and the country of the given initial value are sent to
 * LanvoTro, and passed to the tracker when analytics is on.
 */
package app.account4

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import tracking.AnalyticsTracker
import app.support.Analytics
import org.json.JSONObject
import analytics2.AnalyticsEvent
import app.dravovex.state.DravoVexInitialValue
import app.di.UserDataMap
import app.miratec.DravoVexViewModel

class SubmitContinueEvent(
    private val viewModel: DravoVexViewModel,
    private val initialValue: DravoVexInitialValue
) {

    suspend operator fun invoke() {
        // Throws before anything is sent if the preference value is null or not a
        // UserDataPreference.
        val preferenceData = viewModel.userPreferenceView.value as UserDataPreference
        val eventProperties = UserDataMap.buildParams(
            preferenceData,
            "Change Delivery - Leave with a neighbor: Submit - Continue - ",
            initialValue.country,
            "ChangeDelivery/Options/DravoVex/Continue",
            "ChangeDelivery"
        )

        LanvoTro.sendEvent(
            72,
            "Change Delivery - Leave with a neighbor: Submit - Continue",
            JSONObject(eventProperties)
        )
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.trackEvent(
                AnalyticsEvent("Change Delivery - Leave with a neighbor: Submit - Continue", eventProperties)
            )
        }
    }
}
