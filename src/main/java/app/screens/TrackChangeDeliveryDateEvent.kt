/*
 * Sends the analytics event for the Continue click on the change-delivery-date screen. The event
 * name and click parameters both carry the country code taken from the initial state.
 */
package app.screens

import app.support.AnalyticsMapper
import app.support.TrackingFlags
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import tracking.AnalyticsTracker as AnalyticsDispatcher
import analytics2.AnalyticsEvent
import metrics.quantumMetricEventTypes
import app.delivery.ChangeDeliveryDateState

/**
 * Sends the Continue click to LanvoTro every time, and to the analytics dispatcher only when
 * TrackingFlags allows it.
 */
fun trackChangeDeliveryDateEvent(
    state: ChangeDeliveryDateState,
    userDataPreference: UserDataPreference
) {
    // For example, a country code of "US" gives the name "Change Delivery - Change Delivery Date:
    // Continue - US".
    val eventName = "Change Delivery - Change Delivery Date: Continue - ${state.initialValue.countryCode}"
    val countryCode = state.initialValue.countryCode
    val params = AnalyticsMapper.buildChangeDeliveryClickParams(
        userDataPreference = userDataPreference,
        page = "ChangeDelivery/Options/ChangeDeliveryDate/Continue",
        ctaIdentifier = "Change Delivery - Change Delivery Date: Continue",
        countryCode = countryCode
    )
    // The same name and parameters are converted by quantumMetricEventTypes for this call, so both
    // destinations receive matching data.
    LanvoTro.sendEvent(72, eventName, quantumMetricEventTypes(eventName, params))
    if (TrackingFlags.isEnabled) {
        val event = AnalyticsEvent(eventName, params)
        AnalyticsDispatcher.getInstance()?.dispatch(event)
    }
}
