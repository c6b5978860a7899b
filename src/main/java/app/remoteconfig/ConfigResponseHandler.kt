/*
 * Turns the HTTP response to a config request into a ResponseResult. handleResponse first sorts on
 * status code: 429 becomes a timed retry, a fixed set of codes goes on to body parsing, and every
 * other code fails. The body is read once and parsed twice: parseConfigUpdate checks status, agent
 * state, timestamp and app id, and beaconFactory parses the v3 config from the same text. Both
 * must succeed. Then 200 yields Success and any other allowed code yields Retry carrying the
 * parsed config.
 */
package app.remoteconfig

import app.settings2.ConfigurationData
import communication.LocalServerData
import okhttp3.Call
import okhttp3.Response
import app.logging.DtLog
import session.SessionInfo
import configstore.ConfigReader
import configstore.ConfigWriter
import parsing.BeaconFactory
import parsing.ConfigValidation
import parsing.JsonFields
import parsing.ParsedUpdate
import parsing.ResponseResult
import request.RequestBuilder
import agent.AgentState
import agent.ResolvedConfig
import org.json.JSONObject
import org.json.JSONTokener
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ConfigResponseHandler(
    private val parserFactory: Call.Factory,
    private val configReader: ConfigReader,
    private val configWriter: ConfigWriter,
    private val beaconFactory: BeaconFactory,
    private val requestBuilder: RequestBuilder,
) {
    /**
     * Parses the HTTP response into a retry/success/failure outcome.
     *
     * @param response The HTTP response.
     * @param localServerData Context needed to interpret response settings.
     * @param sessionInfo Session metadata associated with the response.
     * @return A [ResponseResult] describing the outcome of the response handling.
     */
    fun handleResponse(
        response: Response,
        localServerData: LocalServerData,
        sessionInfo: SessionInfo,
    ): ResponseResult {
        val body = response.body
        val responseCode = response.code

        when (responseCode) {
            TOO_MANY_REQUESTS_STATUS_CODE -> {
                // Retry-After is only accepted as whole seconds, so "30" gives 30 seconds, while a
                // missing header or an HTTP-date gives null and falls back to the ten-minute
                // RetryDefaults.defaultDelay.
                val retryAfterDelay = response.headers[RETRY_AFTER_HEADER]?.toLongOrNull()
                val delay = retryAfterDelay?.toDuration(DurationUnit.SECONDS) ?: RetryDefaults.defaultDelay
                DtLog.log(LOG_TAG, "erroneous response: too many requests; retry-after: $retryAfterDelay")
                return ResponseResult.RetryAfter(delay)
            }

            // These codes all continue to parsing, so a 503 or 400 with a parsable body becomes
            // Retry rather than Failure.
            OK_STATUS_CODE,
            UNAVAILABLE_STATUS_CODE,
            INTERNAL_ERROR_STATUS_CODE,
            NO_CONTENT_LENGTH_CODE,
            TOO_LARGE_STATUS_CODE,
            FORBIDDEN_STATUS_CODE,
            INVALID_STATUS_CODE,
            ACCEPTED_STATUS_CODE,
            -> Unit

            else -> {
                // The body is read here only for the log line; this path returns, so the read
                // below is never reached after it.
                val bodyString = body?.string()
                DtLog.log(
                    LOG_TAG,
                    "erroneous response: unexpected response code: $responseCode; body: $bodyString",
                )
                return ResponseResult.Failure
            }
        }

        // OkHttp's string() consumes the body stream, so it is read once and the same text feeds
        // both parsers.
        val bodyString = body?.string()
        if (bodyString == null) {
            DtLog.log(LOG_TAG, "erroneous response: no body; response code: $responseCode")
            return ResponseResult.Failure
        }

        // Passing the stored config timestamp lets an older or equal update keep only the agent
        // state and drop the configuration.
        val parsedUpdate = parseConfigUpdate(
            bodyString,
            localServerData.config.timestamp,
            sessionInfo.appId,
        )
        // A null parsedUpdate skips the v3 parse, and a v3 exception nulls the whole result, so a
        // valid update alone is not enough.
        val parsed = parsedUpdate?.let {
            try {
                // Parse the v3 config from the same body.
                val callback = beaconFactory.parse(localServerData.configV3, bodyString)
                ResolvedConfig(it.agentState, it.configuration, callback)
            } catch (e: Exception) {
                DtLog.logError(LOG_TAG, "config v3 parsing: invalid JSON", e)
                null
            }
        }

        if (parsed == null) {
            DtLog.log(
                LOG_TAG,
                "erroneous config received: parsing error; response code: $responseCode; body: $bodyString",
            )
            return ResponseResult.Failure
        }

        // Only 200 counts as success; the other allowed codes still hand back the parsed config
        // with the code as the retry reason.
        return if (responseCode == OK_STATUS_CODE) {
            DtLog.log(LOG_TAG, "successful response: $bodyString")
            ResponseResult.Success(parsed)
        } else {
            DtLog.log(LOG_TAG, "retrying due to erroneous response code: $responseCode; body: $bodyString")
            ResponseResult.Retry(
                reason = responseCode.toString(),
                resolvedConfig = parsed,
            )
        }
    }

    /**
     * Reads agent state and, when newer than [timestamp], the configuration from [body].
     * Returns null when the body cannot be used.
     */
    private fun parseConfigUpdate(body: String, timestamp: Long, appId: String): ParsedUpdate? =
        try {
            // A body that is a JSON array, string or empty text throws here through the cast or
            // the tokener, and the catch below turns it into null.
            val json = JSONTokener(body).nextValue() as JSONObject
            // A status outside ConfigValidation.validStatuses rejects the whole body before the
            // agent state is looked at.
            if (JsonFields.readString("status", json) !in ConfigValidation.validStatuses) {
                DtLog.log(LOG_TAG, "config parsing error: unknown status value")
                null
            } else {
                // A missing dynamicConfig object or an unlisted state string gives null. Of the
                // Enabled states, only "priority=high" passes true.
                val agentState = when (json.optJSONObject("dynamicConfig")?.let { JsonFields.readString("state", it) }) {
                    "priority=high" -> AgentState.Enabled(true)
                    "disabled" -> AgentState.Disabled
                    "enabled" -> AgentState.Enabled(false)
                    else -> null
                }
                if (agentState == null) {
                    DtLog.log(LOG_TAG, "config parsing error: unknown agent state")
                    null
                } else {
                    val updateTimestamp = JsonFields.readTimestamp(json)
                    // With a stored timestamp of 1000, an update stamped 1000 or with no timestamp
                    // keeps the agent state with a null configuration, while 1001 goes on to the
                    // full parse.
                    if (updateTimestamp == null || updateTimestamp <= timestamp) {
                        ParsedUpdate(agentState, null)
                    } else {
                        val environmentConfig = json.optJSONObject("environmentConfig")
                        val appConfig = json.optJSONObject("appConfig")
                        // Once an update is newer, both sections are required; a missing one
                        // rejects the whole body, agent state included.
                        if (environmentConfig == null || appConfig == null) {
                            DtLog.log(LOG_TAG, "config parsing error: invalid config update")
                            null
                        } else if (appId != JsonFields.readString("applicationId", appConfig)) {
                            DtLog.log(LOG_TAG, "config parsing error: appId mismatch")
                            null
                        } else {
                            // Each array entry is read as a string and blank entries are dropped;
                            // a missing array gives an empty list.
                            val userInteractionCapture = appConfig.optJSONArray("userInteractionCapture")
                                ?.let { array ->
                                    (0 until array.length())
                                        .mapNotNull { array.optString(it) }
                                        .filter { !it.isBlank() }
                                }
                                ?: emptyList()
                            // App config values take precedence over environment config values.
                            val beaconSource = when {
                                // The app section wins only when it holds the key itself;
                                // otherwise the environment section is used, and with neither the
                                // size is 1024.
                                appConfig.has("maxBeaconSizeKib") -> appConfig
                                environmentConfig.has("maxBeaconSizeKib") -> environmentConfig
                                else -> null
                            }
                            val maxBeaconSizeKib = if (beaconSource != null) {
                                ConfigValidation.readIntInRange(beaconSource, "maxBeaconSizeKib", 256, 10240, 1024)
                            } else {
                                1024
                            }
                            // The same precedence applies to the event size, and with the key in
                            // neither section the size is 256.
                            val eventSource = when {
                                appConfig.has("maxEventSizeKib") -> appConfig
                                environmentConfig.has("maxEventSizeKib") -> environmentConfig
                                else -> null
                            }
                            val maxEventSizeKib = if (eventSource != null) {
                                ConfigValidation.readIntInRange(eventSource, "maxEventSizeKib", 128, 1024, 256)
                            } else {
                                256
                            }
                            // A missing capture flag defaults to true.
                            val capture = appConfig.optBoolean("capture", true)
                            ParsedUpdate(
                                agentState,
                                ConfigurationData(
                                    updateTimestamp,
                                    maxBeaconSizeKib,
                                    maxEventSizeKib,
                                    capture,
                                    userInteractionCapture,
                                ),
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during parsing, including cast and JSON errors, becomes null, which
            // handleResponse reports as Failure.
            DtLog.logError(LOG_TAG, "config parsing error: invalid JSON", e)
            null
        }

    private companion object {
        /**
         * 429 is the only code whose Retry-After header is read; it never reaches body parsing.
         */
        private const val TOO_MANY_REQUESTS_STATUS_CODE = 429
        private const val OK_STATUS_CODE = 200
        private const val UNAVAILABLE_STATUS_CODE = 503
        private const val INTERNAL_ERROR_STATUS_CODE = 500
        private const val NO_CONTENT_LENGTH_CODE = 411
        private const val TOO_LARGE_STATUS_CODE = 413
        private const val FORBIDDEN_STATUS_CODE = 403
        private const val INVALID_STATUS_CODE = 400
        private const val ACCEPTED_STATUS_CODE = 202
        private const val RETRY_AFTER_HEADER = "Retry-After"
        private const val LOG_TAG = "dtxCommunication"
    }
}
