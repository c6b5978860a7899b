package app.telemetry

import logging.AnalyticsLogger

/** A screen shown, logged under its name. */
object Logger {
    fun log(screenName: String) = AnalyticsLogger.logScreen(screenName)
}
