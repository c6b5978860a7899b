/*
 * Turns a config response into the next communication context, choosing the delay and the state
 * from the agent state that the response carries.
 */
package communication

import app.state.AgentState
import app.state.ConfigResponse
import app.logging.DtLog
import kotlin.time.Duration

internal class ConfigResponseHandler(
    private val owner: CommunicationController,
) {
    fun handle(response: ConfigResponse): CommunicationContext {
        // ACTIVE keeps communication enabled but waits BACKOFF_MAX before the next step; every
        // other state disables it at once with zero delay.
        return if (response.state == AgentState.ACTIVE) {
            DtLog.debug("dtxCommunication", "response handling: disable agent due to AgentState in config response")
            CommunicationContext(
                delay = BackoffPolicy.BACKOFF_MAX,
                state = CommunicationState.Enabled,
                response = response,
            )
        } else {
            CommunicationContext(
                delay = Duration.ZERO,
                state = CommunicationState.Disabled(details = 0),
                response = response,
            )
        }
    }
}
