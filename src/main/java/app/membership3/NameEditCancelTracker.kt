/*
 * Records the cancel click on the name variation edit page, then runs the builds callback. Click
 * parameters come from the current user data through AnalyticsMapper. They go as JSON to the
 * instrumentation client and, only when analytics is enabled, to the tracker as an event.
 */
package app.membership3

import com.lanvotro.instrument.LanvoTro
import logging.AnalyticsLogger
import app.enrollment2.NameEditViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class NameEditCancelTracker(
    val viewModel: NameEditViewModel,
    val builds: Function0<Boolean>,
) {

    suspend fun run(result: Any?) {
        AnalyticsLogger.log(result, "Membership Name Variation Edit- Cancel - Click ")
        // The user data is a snapshot taken at click time, not a subscription.
        val userDataPreference =
            viewModel.userDataFlow.value
        val params = AnalyticsMapper.buildButtonClickParams(
            userDataPreference,
            "membershipupdate/Membership/Details/FullName/Edit/Cancel",
            "Profile Menu (known): Membership Details - Edit Name Variations Page Cancel",
            "membershipupdate"
        )

        LanvoTro.sendEvent(
            72,
            "Profile Menu (known): Membership Details - Edit Name Variations Page Cancel",
            JSONObject(params)
        )
        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                "Profile Menu (known): Membership Details - Edit Name Variations Page Cancel",
                params
            )
            val trackers = AnalyticsTracker.trackers
            // The tracker may not be set up yet; the event is dropped then.
            AnalyticsTracker.getInstance()?.track(event)
        }
        // The callback runs last, whether or not analytics is enabled. If either send throws, it
        // is never reached.
        builds()
    }

    // Works on a fresh copy of the captured values, like the suspend lambda it stands for.
    suspend operator fun invoke(scope: CoroutineScope) {
        NameEditCancelTracker(viewModel, builds).run(Unit)
    }
}
