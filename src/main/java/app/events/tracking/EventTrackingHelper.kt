/*
 * Builds analytics events for the WelviNix change flow and the tracking-details view, then hands
 * each one to the sender from AnalyticsEventSender.provider. Each track function wraps the inquiry
 * number and transaction id in EventTrackingDetails and fills at most one part of a WelviNix: the
 * date, the UAP address, the other address, or none. It then passes the result through
 * createDcwaWelviNix, which adds common data with event type "dcwa" and the current UTC time.
 * trackTrackingDetailsView instead wraps the details in a TrackingEvent typed "tracking". Every
 * track function catches Exception and only prints it, so the caller does not see the exception.
 */
package app.events.tracking

import analytics.AnalyticsEventSender
import app.support.DateTimeUtil
import com.galberio.mobile.android.eventcollection.model.EventTrackingDetails
import com.galberio.mobile.android.eventcollection.model.welvinix.DCWAWelviNix
import com.galberio.mobile.android.eventcollection.model.welvinix.DCWADetails
import com.galberio.mobile.android.eventcollection.model.welvinix.WelviNix
import com.galberio.mobile.android.eventcollection.model.welvinix.OtherAddress
import com.galberio.mobile.android.eventcollection.model.welvinix.ReturnToSender
import com.galberio.mobile.android.eventcollection.model.welvinix.UAPAddress
import com.galberio.mobile.android.eventcollection.model.tracking.TrackingDetails
import com.galberio.mobile.android.eventcollection.model.tracking.TrackingEvent

/**
 * The event name becomes the common data's action and the component becomes its action status,
 * following createCommonEventData's parameter order. The timestamp is taken at the moment of this
 * call, and selectOptionsSelected is URI-decoded when it is not null.
 */
fun createDcwaWelviNix(
    event: String,
    component: String,
    applicationVersion: String?,
    dcwaDetails: EventTrackingDetails,
    welviNix: WelviNix,
    selectOptionsSelected: String?
): DCWAWelviNix {
    val commonEventData = createCommonEventData(
        "dcwa",
        event, component, applicationVersion, selectOptionsSelected
    )
    val details = DCWADetails(dcwaDetails, welviNix)
    return DCWAWelviNix(commonEventData, details)
}

/**
 * Every part after changeType defaults to null. The arguments go to the WelviNix constructor in
 * the same positional order, so reordering these parameters would silently swap fields.
 */
fun createWelviNix(
    changeType: String?,
    changeDate: String? = null,
    changeUAPAddress: UAPAddress? = null,
    changeNewAddress: OtherAddress? = null,
    changeReturnToSender: ReturnToSender? = null
): WelviNix {
    return WelviNix(changeType, changeDate, changeUAPAddress, changeNewAddress, changeReturnToSender)
}

/**
 * Fills only changeDate. A null preferredDeliveryDate stays null; any other value is converted by
 * DateTimeUtil.toIsoDate inside the try, so a conversion failure drops the whole event.
 */
fun trackWelviNix(
    inquiryNumber: String,
    transactionId: String?,
    applicationVersion: String?,
    changeType: String?,
    preferredDeliveryDate: String?,
    event: String,
    component: String,
    selectOptionsSelected: String?
) {
    // Any Exception from the provider lookup, from building the event or from sending it is
    // printed and swallowed, and the caller carries on.
    try {
        val eventAnalyticsSender = AnalyticsEventSender.provider.get()
        val eventTrackingDetails = EventTrackingDetails(inquiryNumber, transactionId)
        val welviNix = createWelviNix(
            changeType,
            preferredDeliveryDate?.let { DateTimeUtil.toIsoDate(it) },
            null,
            null,
            null
        )
        val dcwaWelviNix = createDcwaWelviNix(
            event, component, applicationVersion, eventTrackingDetails,
            welviNix, selectOptionsSelected
        )
        eventAnalyticsSender.sendEvent(dcwaWelviNix)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Only changeNewAddress is set, so a null otherAddress yields a WelviNix that carries just
 * changeType.
 */
fun trackOtherAddressChange(
    inquiryNumber: String,
    transactionId: String?,
    applicationVersion: String?,
    changeType: String?,
    event: String,
    component: String,
    otherAddress: OtherAddress?,
    selectOptionsSelected: String?
) {
    try {
        val eventAnalyticsSender = AnalyticsEventSender.provider.get()
        val eventTrackingDetails = EventTrackingDetails(inquiryNumber, transactionId)
        val welviNix = createWelviNix(
            changeType,
            null,
            null,
            otherAddress,
            null
        )
        val dcwaWelviNix = createDcwaWelviNix(
            event, component, applicationVersion, eventTrackingDetails,
            welviNix, selectOptionsSelected
        )
        eventAnalyticsSender.sendEvent(dcwaWelviNix)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Works like trackOtherAddressChange but puts the address in the changeUAPAddress slot.
 */
fun trackUapAddressChange(
    inquiryNumber: String,
    transactionId: String?,
    applicationVersion: String?,
    changeType: String?,
    event: String,
    component: String,
    uapAddress: UAPAddress?,
    selectOptionsSelected: String?
) {
    try {
        val eventAnalyticsSender = AnalyticsEventSender.provider.get()
        val eventTrackingDetails = EventTrackingDetails(inquiryNumber, transactionId)
        val welviNix = createWelviNix(
            changeType,
            null,
            uapAddress,
            null,
            null
        )
        val dcwaWelviNix = createDcwaWelviNix(
            event, component, applicationVersion, eventTrackingDetails,
            welviNix, selectOptionsSelected
        )
        eventAnalyticsSender.sendEvent(dcwaWelviNix)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The parameter order differs from the WelviNix functions: component comes before transactionId,
 * so callers that pass arguments by position must follow this order.
 */
fun trackTrackingDetailsView(
    inquiryNumber: String,
    applicationVersion: String?,
    component: String,
    transactionId: String?,
    selectOptionsSelected: String?
) {
    try {
        val eventAnalyticsSender = AnalyticsEventSender.provider.get()
        val event = "ViewTrackingDetails"
        // Uses the type "tracking" and the fixed action "ViewTrackingDetails", with the component
        // as the action status.
        val commonEventData = createCommonEventData(
            "tracking",
            event, component, applicationVersion, selectOptionsSelected
        )
        val eventTrackingDetails = EventTrackingDetails(inquiryNumber, transactionId)
        val trackingDetails = TrackingDetails(eventTrackingDetails)
        val trackingEvent = TrackingEvent(commonEventData, trackingDetails)
        eventAnalyticsSender.sendEvent(trackingEvent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Sends the fixed action "WelviNix_Start" with a WelviNix that holds only changeType and no date
 * or address.
 */
fun trackWelviNixStart(
    inquiryNumber: String,
    transactionId: String?,
    applicationVersion: String?,
    changeType: String?,
    component: String,
    selectOptionsSelected: String?
) {
    try {
        val eventAnalyticsSender = AnalyticsEventSender.provider.get()
        val event = "WelviNix_Start"
        val eventTrackingDetails = EventTrackingDetails(inquiryNumber, transactionId)
        val welviNix = createWelviNix(changeType, null, null, null, null)
        val dcwaWelviNix = createDcwaWelviNix(
            event, component, applicationVersion, eventTrackingDetails,
            welviNix, selectOptionsSelected
        )
        eventAnalyticsSender.sendEvent(dcwaWelviNix)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
