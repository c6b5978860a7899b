/*
 * The web-service replacement's start-up endpoints (stubs/backend): the start-up answer is built from
 * data.json's "startup" section and, for a signed-in call, the user's profile and enrollments.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

class StartupHandlers : Handlers() {
    init {
        get("api/molws/v2/startup") { call -> startup(call) }
        post("api/molws/v2/startup") { call -> startup(call) }
        get("mobile/v1/startup") { call -> startup(call) }
    }

    private fun startup(call: Call): Reply {
        val answer = (data.path("startup").deepCopy<JsonNode>() as? ObjectNode)
            ?: Backend.mapper.createObjectNode()
        val user = call.user
        if (user != null) {
            val token = call.header("AuthenticationToken") ?: call.header("Authorization")?.removePrefix("Bearer ").orEmpty()
            answer.set<JsonNode>("LoginResponse", Backend.mapper.valueToTree(SignInHandlers.loginResponse(user, token)))
            answer.set<JsonNode>("GetEnrollmentsResponse", user.path("enrollments").deepCopy())
            answer.put("isMyChoiceEligible", user.path("enrollments").size() > 0)
        }
        return ok(answer)
    }
}
