package app.remoteconfig

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Defaults for retry backoff.
 *
 * @property defaultDelay Fallback delay used when the server sends no usable Retry-After.
 */
internal object RetryDefaults {
    /**
     * Used for 429 responses without a usable Retry-After value.
     */
    internal val defaultDelay = 10L.toDuration(DurationUnit.MINUTES)
}
