package trackingui

/** The follow-my-delivery map of the tracking details: the map state that app.tracking3 holds. */
typealias MapState = app.tracking3.MapState
