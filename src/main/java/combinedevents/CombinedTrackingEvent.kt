package combinedevents

import com.galberio.mobile.android.tracking.uspstrack.data.model.TrackingEvents

/** Who reported an event of a package handed over to the postal service. */
enum class EventSource { USPS_EVENT_SOURCE, UPS_EVENT_SOURCE }

/** One event of the package's history on its postal details screen, with who reported it. */
data class CombinedTrackingEvent(val trackingEvent: TrackingEvents, val source: EventSource)
