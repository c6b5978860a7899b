package dispatch

import app.session6.SessionInformationMetrics
import org.json.JSONObject

/**
 * Takes a finished event with its timing and session, to enrich and send.
 */
interface RumEventSink {
    fun dispatch(
        eventJson: JSONObject,
        timestamp: Long,
        duration: Long,
        sessionInformationMetrics: SessionInformationMetrics,
        isApiReported: Boolean,
        context: Array<out Any?>?,
    )
}
