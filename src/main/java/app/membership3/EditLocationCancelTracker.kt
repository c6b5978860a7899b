package app.membership3

import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import app.enrollment2.LocationNicknameViewModel
import logging.AnalyticsLogger
import app.support.AnalyticsMapper
import app.support.Analytics
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

/**
 * Sends one cancel click to three sinks: the action log, LanvoTro, and the analytics tracker.
 */
class EditLocationCancelTracker(private val viewModel: LocationNicknameViewModel) {

    fun execute(result: Any?) {
        AnalyticsLogger.logAction(result, "Membership Location Nickname - Cancel - Click ")

        val userData = viewModel.userDataState.value
        // The same params map feeds both LanvoTro and the tracker event, so both receive
        // identical fields.
        val params = AnalyticsMapper.buildButtonClickParams(
            userData,
            "membershipupdate/Membership/Details/Location/NickName/Edit/Cancel",
            "Profile Menu (known): Membership Details - Edit Location Nickname Page - Cancel",
            "membershipupdate"
        )

        LanvoTro.sendEvent(
            72,
            "Profile Menu (known): Membership Details - Edit Location Nickname Page - Cancel",
            JSONObject(params)
        )

        // The tracker event is skipped when analytics is disabled or no tracker instance exists;
        // the other two sinks still fire.
        if (Analytics.enabled) {
            val tracker = AnalyticsTracker.TrackerHolder.instance()
            if (tracker != null) {
                tracker.track(
                    AnalyticsEvent(
                        "Profile Menu (known): Membership Details - Edit Location Nickname Page - Cancel",
                        params
                    )
                )
            }
        }
    }
}
