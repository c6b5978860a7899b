package app.analytics

import app.nav.Logger2

/** An error the service answered with, reported through the app's trace with its code. */
object ApiErrorTracker {
    fun track(code: Int, description: String) {
        Logger2.reportError(code, description)
    }
}
