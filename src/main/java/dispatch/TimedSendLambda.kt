/*
 * Suspendable action that runs a stored event through EventDispatcher.enrichAndDispatch with its
 * timestamp and session attribute, the same way dispatch does.
 */
package dispatch

import attributes.SessionAttribute
import app.session6.SessionInformationMetrics as SessionInformation

import org.json.JSONObject

class TimedSendLambda(private val dispatcher: EventDispatcher, private val event: JSONObject, private val timestamp: Any?, private val sessionInfo: SessionInformation) : suspend () -> Unit {
    override suspend fun invoke() {
        // timestamp must be a Number; any other value, including null, makes the cast throw before
        // enrichment starts.
        dispatcher.enrichAndDispatch(
            rumEvent = event,
            timestamp = (timestamp as Number).toLong(),
            actionAttributes = emptyList(),
            sessionAttributes = listOf(SessionAttribute(sessionInfo)),
            context = null,
            extraAttributes = ::toEventAttributes
        )
    }
}
