/*
 * Turns a JSON log list into a LogListOutcome by decoding it as LogListV3, keeping the usable logs
 * of every operator and turning each into a LogServer with a decoded public key. Malformed JSON
 * yields JsonBadFormat, and the first key that cannot be decoded yields InvalidLogKey for the
 * whole list; otherwise the flattened servers are returned with the list's timestamp.
 * LogListVerifier calls it only after the signature check passes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ct.loglist

import codec.Base64Codec
import com.appmattus.certificatetransparency.internal.loglist.model.v3.LogListV3
import com.appmattus.certificatetransparency.internal.loglist.model.v3.State
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.time.Instant
import keyutil.KeyDecoder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import logmodel.LogListOutcome
import logmodel.LogServer
import logmodel.PreviousOperatorInfo

class JsonLogListParser : LogListParser {
    override fun parse(rawJsonLogList: String): LogListOutcome {
        val logList: LogListV3

        try {
            logList = json.decodeFromString(LogListV3.serializer(), rawJsonLogList)
        } catch (e: SerializationException) {
            return LogListOutcome.Invalid.JsonBadFormat(e)
        }

        val operators =  logList.operators.map { operator ->
            operator.logs.filter {
                // Logs with no state, or in Pending or Rejected state, are dropped; every other
                // state is kept.
                when (it.state) {
                    null -> false
                    is State.Pending -> false
                    is State.Rejected -> false
                    else -> true
                }
            }.map { log ->
                val publicKeyInfo = Base64Codec.decode(log.key)

                // Only Retired and ReadOnly logs get a timestamp; the other kept states leave it
                // null.
                val retiredTimestamp: Instant? = when (val state = log.state) {
                    is State.Retired -> {
                        state.timestamp
                    }
                    is State.ReadOnly -> {
                        state.timestamp
                    }
                    else -> null
                }

                val logKey: PublicKey
                // Each return here leaves parse itself, not just the map lambda, so one bad key
                // rejects the whole list.
                try {
                    logKey = KeyDecoder.toPublicKey(publicKeyInfo)
                } catch (e: InvalidKeySpecException) {
                    return LogListOutcome.Invalid.InvalidLogKey(e, log.key)
                } catch (e: NoSuchAlgorithmException) {
                    return LogListOutcome.Invalid.InvalidLogKey(e, log.key)
                } catch (e: IllegalArgumentException) {
                    return LogListOutcome.Invalid.InvalidLogKey(e, log.key)
                }

                // A missing previous-operator list becomes an empty list rather than null.
                LogServer(
                    logKey,
                    retiredTimestamp,
                    operator.name,
                    log.listOfPreviousOperators?.map {
                        PreviousOperatorInfo(it.endDate, it.name)
                    } ?: emptyList()
                )
            }
        }.flatten()

        return LogListOutcome.Valid.Parsed(
            logList.logListTimestamp,
            operators,
        )
    }

    companion object {
        /**
         * Shared decoder; unknown keys in the JSON are skipped instead of making decoding fail.
         */
        val json = Json {

            /* ignore unknown values */
            ignoreUnknownKeys = true
        }
    }
}
