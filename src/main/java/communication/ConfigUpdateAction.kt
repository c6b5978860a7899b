/*
 * Captures a config response with its endpoints and enabled flag, so that it can later be handed
 * to the controller as one suspendable step.
 */
package communication

import app.endpoint.EndpointEntry
import app.state.ConfigResponse

internal class ConfigUpdateAction(
    private val response: ConfigResponse,
    private val owner: CommunicationController,
    private val endpoints: List<EndpointEntry>,
    private val enabled: Boolean,
) {
    suspend fun run(): Any? {
        return owner.handleResponse(
            response = response,
            endpoints = endpoints,
            enabled = enabled,
        )
    }
}
