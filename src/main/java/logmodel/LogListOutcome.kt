package logmodel

import java.time.Instant
import kotlinx.serialization.SerializationException

/**
 * What reading the certificate transparency log list gave: the log servers, or why there are none.
 */
sealed class LogListOutcome {
    sealed class Valid : LogListOutcome() {
        data class Parsed(val timestamp: Instant, val servers: List<LogServer>) : Valid()
    }

    sealed class Invalid : LogListOutcome() {
        data class JsonBadFormat(val exception: SerializationException) : Invalid()
        data class InvalidLogKey(val exception: Exception, val key: String) : Invalid()
        data class SignatureFailed(val failure: SignatureFailure) : Invalid()
        data class LoadFailed(val cause: Throwable?) : Invalid()
        object OtherLoadFailure : Invalid()
    }
}
