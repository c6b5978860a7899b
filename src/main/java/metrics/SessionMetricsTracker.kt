package metrics

/**
 * Counts of the current session's events, kept as the dispatcher sends them.
 */
class SessionMetricsTracker {
    @Volatile var sessionId: String? = null
    @Volatile var hasCrash: Boolean = false
    @Volatile var exceptions: Int = 0
    @Volatile var errors: Int = 0
    @Volatile var clientErrors: Int = 0
    @Volatile var serverErrors: Int = 0
    @Volatile var otherStatus: Int = 0
    @Volatile var failedRequests: Int = 0
}
