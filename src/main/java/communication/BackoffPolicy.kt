/*
 * Maps an endpoint's consecutive failure count to a retry delay that grows from 30 seconds up to a
 * two-hour cap.
 */
package communication

import app.failure.FailureRecord
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

internal object BackoffPolicy {
    val BACKOFF_FIRST = 30.seconds
    val BACKOFF_SECOND = 60.seconds
    val BACKOFF_MAX = 2.hours
    const val RETRY_COUNT_DEFAULT = 0

    /**
     * Only counts 1 and 2 get their own step; any other count, including 0, gets BACKOFF_MAX.
     */
    fun backoffFor(failure: FailureRecord): Duration {
        return when (failure.count) {
            1 -> BACKOFF_FIRST
            2 -> BACKOFF_SECOND
            else -> BACKOFF_MAX
        }
    }
}
