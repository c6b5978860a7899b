/*
 * Holds a shared default timeout of 120 seconds.
 */
package communication

import kotlin.time.Duration.Companion.seconds

internal object ConfigTimeouts {
    val DEFAULT_TIMEOUT = 120.seconds
}
