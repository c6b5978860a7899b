package logmodel

import java.security.PublicKey
import java.time.Instant

/** One trusted log: its key, when it stopped (retired or read-only logs), and who ran it. */
data class LogServer(
    val key: PublicKey,
    val validUntil: Instant?,
    val operator: String,
    val previousOperators: List<PreviousOperatorInfo>,
)

/** An earlier operator of a log and the time its run ended. */
data class PreviousOperatorInfo(val endDate: Instant, val name: String)
