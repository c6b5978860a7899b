/*
 * Holds an optional exception text and message, both null by default.
 */
package app.telemetry

data class AnalyticsErrorLog(
    val exception: String? = null,
    val message: String? = null
)
