package app.tracking.details

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import app.tracking.dco.TrackingDetailsViewModel
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.core.model.CoreBuilder
import org.json.JSONObject

/**
 * Records a tap on the add driver instructions control.
 */
object SysaTorAddAnalytics {
    fun track(builder: CoreBuilder<TrackingDetailsViewModel>) {
        val viewModel = builder.viewModel!!
        val screenTitle = "Driver Instructions - Add"
        val repository = viewModel.repository
        // The button name depends on whether the repository reports the shipment as known.
        val whichButton = if (!repository.isKnown()) "TrackDetails/SysaTor/AddUnknown" else "TrackDetails/SysaTor/AddKnown"

        val payload = AnalyticsMapper.buttonClickParams(
            viewModel.userDataStateFlow.value,
            whichButton,
            screenTitle,
            "TrackDetails",
        )
        // The event always goes to LanvoTro. The second tracker only gets it when analytics
        // is enabled, and only if a tracker instance exists.
        LanvoTro.sendEvent(72, screenTitle, JSONObject(payload))
        if (Analytics.isEnabled) {
            AnalyticsTracker.TrackerHolder.instance()?.track(AnalyticsEvent(screenTitle, payload))
        }
    }
}
