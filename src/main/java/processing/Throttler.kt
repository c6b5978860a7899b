package processing

import attributes.flagSet
import org.json.JSONObject
import time.Clock
import java.util.concurrent.locks.ReentrantLock

/**
 * Lets at most [Config.eventsPerMinute] limited events through in each minute of the clock's
 * uptime; events flagged with one of [Config.exemptFlags] always pass.
 */
class Throttler(val config: Config, private val clock: Clock) {

    data class Config(
        val eventsPerMinute: Int,
        val exemptFlags: List<String> = listOf("characteristics.has_crash", "characteristics.has_anr"),
    )

    enum class Kind { EXEMPT, LIMITED }

    /** Held by the caller around [classify] and [allow]. */
    val lock = ReentrantLock()

    private var windowStart = Long.MIN_VALUE
    private var sentInWindow = 0

    fun allow(kind: Kind): Boolean {
        if (kind == Kind.EXEMPT) return true
        val now = clock.uptime
        if (windowStart == Long.MIN_VALUE || now - windowStart >= 60_000L) {
            windowStart = now
            sentInWindow = 0
        }
        if (sentInWindow >= config.eventsPerMinute) return false
        sentInWindow++
        return true
    }

    companion object {
        fun classify(event: JSONObject, config: Config): Kind =
            if (config.exemptFlags.any { flagSet(it, event) }) Kind.EXEMPT else Kind.LIMITED
    }
}
