/*
 * Builds one dropdown-expansion event whose name ends with dateLabel. Its mapped data carries the
 * expand path, the label without the date, and dateLabel. The same name and data feed both the
 * LanvoTro payload and the tracker event.
 */
package app.screens

import app.payment.ui.toJsonObject
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import tracking.AnalyticsTracker

/**
 * Reports expansion of the date/time dropdown to LanvoTro and, when tracking is on, to the
 * analytics tracker.
 */
class TrackExpandDateTimeEvent(
    private val preference: UserDataPreference,
    private val dateLabel: String,
) {
    /**
     * This function suspends, so it must be called from a coroutine. When tracking is off, or
     * getInstance returns null, only the LanvoTro event goes out.
     */
    suspend fun track() {
        val event = "Change Delivery - Change Delivery Date: Select Preferred Day & Time - $dateLabel"
        val data = AnalyticsMapper.buildEventData(
            preference,
            "ChangeDelivery/Options/ChangeDeliveryDate/ExpandDateTimeDropdown",
            "Change Delivery - Change Delivery Date: Select Preferred Day & Time",
            dateLabel
        )
        LanvoTro.sendEvent(72, event, toJsonObject(event, "name", data))
        if (Analytics.isTrackingEnabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(event, data))
        }
    }
}
