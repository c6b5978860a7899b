/*
 * Keeps a running failure count and the last failure reason for each endpoint.
 */
package communication

import app.endpoint.Endpoint
import app.failure.FailureRecord

internal class EndpointFailureTracker {
    private val failuresByEndpoint = mutableMapOf<Endpoint, FailureRecord>()

    fun recordFailure(
        endpoint: Endpoint,
        reason: String,
    ): FailureRecord {
        val existing = failuresByEndpoint[endpoint]
        // An unseen endpoint starts at 0, so its first failure records count 1, which
        // BackoffPolicy maps to 30 seconds; each new record replaces the previous one and its
        // reason.
        val count = existing?.count ?: 0
        val next = FailureRecord(count = count + 1, lastFailureReason = reason)
        failuresByEndpoint[endpoint] = next
        return next
    }
}
