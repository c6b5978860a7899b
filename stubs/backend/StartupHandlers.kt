/*
 * The web-service replacement's start-up endpoints (stubs/backend): the start-up answer is built from
 * data.json's "startup" section and, for a signed-in call, the user's profile, enrollments and own feature flags (and,
 * asked with the header retrieveCookie: true, a web session: an IMS cookie as the profile's
 * api/login/v2/session/imsCookie issues one); the configuration and the end-user agreement page are
 * built from that section's "configuration" and "terms".
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

class StartupHandlers : Handlers() {
    init {
        get("api/molws/v2/startup") { call -> startup(call) }
        post("api/molws/v2/startup") { call -> startup(call) }
        get("mobile/v1/startup") { call -> startup(call) }
        get("getConfiguration") { call -> configuration(call) }
        get("{country}/{language}/support/shipping-support/legal-terms-conditions/end-user-agreement") { call -> terms(call) }
    }

    private fun startup(call: Call): Reply {
        val answer = (data.path("startup").deepCopy<JsonNode>() as? ObjectNode)
            ?: Backend.mapper.createObjectNode()
        answer.remove(listOf("configuration", "terms"))
        (answer.get("Features") as? ObjectNode ?: answer.putObject("Features")).set<JsonNode>("Version", SettingsHandlers.version(data))
        val user = call.user
        if (user != null) {
            val token = call.header("AuthenticationToken") ?: call.header("Authorization")?.removePrefix("Bearer ").orEmpty()
            answer.set<JsonNode>("LoginResponse", Backend.mapper.valueToTree(SignInHandlers.loginResponse(user, token)))
            answer.set<JsonNode>("GetEnrollmentsResponse", user.path("enrollments").deepCopy())
            answer.put("isMyChoiceEligible", user.path("enrollments").size() > 0)
            // The feature flags offered to this user alone (her "features": F16, the delivery-day game).
            user.path("features").fields().forEach { (flag, value) -> (answer.get("Features") as ObjectNode).set<JsonNode>(flag, value.deepCopy()) }
            if (call.header("retrieveCookie") == "true")
                answer.set<JsonNode>("PostLoginCookieResponse", Backend.mapper.valueToTree(
                    mapOf("isSuccess" to true, "imsCookieValue" to Backend.issueToken(user.path("userId").asText()))))
        }
        return ok(answer)
    }

    /**
     * The configuration for the asking app: 400 without a platform or app version, 426 for an OS
     * version older than the configuration's minimum for the platform; else the configuration
     * with the date of the current end-user agreement, and for a signed-in call the user's own
     * settings (her "configuration" sections) over it.
     */
    private fun configuration(call: Call): Reply {
        val platform = call.query["platform"].orEmpty()
        val osVersion = call.query["osVersion"].orEmpty()
        if (platform.isEmpty() || call.query["appVersion"].isNullOrEmpty()) return fail(400, "platform and appVersion are required")
        val startup = data.path("startup")
        val answer = (startup.path("configuration").deepCopy<JsonNode>() as? ObjectNode) ?: Backend.mapper.createObjectNode()
        val minimum = answer.remove("minimumOsVersion")?.path(platform)?.asText("").orEmpty()
        if (minimum.isNotEmpty() && compareVersions(osVersion, minimum) < 0) return fail(426, "OS version $osVersion is not supported")
        answer.put("latestEulaDate", startup.path("terms").path("lastModified").asText(""))
        call.user?.path("configuration")?.fields()?.forEach { (section, values) ->
            if (values is ObjectNode) (answer.get(section) as? ObjectNode ?: answer.putObject(section)).setAll<JsonNode>(values)
        }
        return ok(answer)
    }

    /** The end-user agreement page in the asked language, dated by its last change; 404 for a language it is not in. */
    private fun terms(call: Call): Reply {
        val terms = data.path("startup").path("terms")
        val language = call.params["language"].orEmpty().lowercase()
        val text = terms.path("languages").path(language)
        if (!text.isTextual) return fail(404, "The agreement is not available in $language")
        val country = call.params["country"].orEmpty().uppercase()
        val body = text.asText().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        val html = "<html><head><title>End-user agreement ($country)</title>" +
            "<meta name=\"last-modified-date\" content=\"${terms.path("lastModified").asText()}\"></head>" +
            "<body><p>$body</p></body></html>"
        return Reply(200, html, "text/html")
    }

    /** Compares dotted versions number by number ("15.0.0" > "8.0.0"); missing parts count as 0. */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
