/*
 * Describes the current session as the metrics loop sees it, with a shared NOT_A_SESSION value
 * that means no session exists.
 */
package app.session6

data class SessionInformationMetrics(
    val instanceId: String,
    val sessionId: String,
    val isGrailEventsCanBeCaptured: Boolean,
    val crashReporting: Boolean,
    val sessionActive: Boolean,
    val eventReporting: Boolean
) {

    companion object {

        /**
         * MetricsUpdateLoop compares each lookup against this value and neither updates nor stores
         * metrics when they are equal.
         */
        @JvmField
        val NOT_A_SESSION = SessionInformationMetrics(
            isGrailEventsCanBeCaptured  = false,
            sessionId                   = "this is not a session, discard any events",
            instanceId                  = "",
            crashReporting              = false,
            sessionActive               = false,
            eventReporting              = false
        )
    }
}
