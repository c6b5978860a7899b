package app.ui.buttons

import app.analytics.TrackedScreen

/** The screen that the buttons' taps are attributed to; a screen sets it as it shows its buttons. */
object ButtonTracking {
    var screenLabel: TrackedScreen? = null
}
