/*
 * The web-service replacement's notification and communication-preference endpoints
 * (stubs/backend): the signed-in user's marketing preferences (data.json's
 * "communicationPreferences": the locale and an opt-in per content type), read and saved; and the
 * delivery alerts of an enrollment (its "syleRix" in data.json's "memberships": one alert per type,
 * each with the destinations it is sent to by e-mail "04", push "05" or text "12"), saved by the e-mail and
 * text alert settings (and the push settings, enrollmentMarketingAlert) and read again with the
 * enrollment (getPreferences).
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

class NotificationHandlers : Handlers() {
    init {
        // The user's communication preferences, as the preference screen shows them.
        post("getLorleLio") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            val prefs = preferences(user)
            ok(mapOf(
                "channel" to mapOf(
                    "emailId" to prefs.text("emailId").ifEmpty { user.text("email") },
                    "firstName" to user.text("firstName"), "lastName" to user.text("lastName"),
                    "ctryLangCode" to prefs.text("ctryLangCode"),
                    "marketingContentList" to prefs.path("marketingContentList"),
                ),
                "response" to mapOf("code" to "1", "message" to "Success"),
            ))
        }
        // Saves the locale and the opt-ins sent; a content type that is not sent keeps its value.
        post("updateLorleLio") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            val channel = call.json.path("channel")
            val codes = channel.path("marketingContentList")
            if (!codes.isArray || codes.any { it.text("optInd") !in setOf("01", "02") }) {
                return@post fail(400, "Each marketing content needs an opt-in of 01 or 02")
            }
            val prefs = preferences(user)
            channel.path("ctryLangCode").takeIf { it.isTextual && it.asText().isNotBlank() }?.let { prefs.put("ctryLangCode", it.asText()) }
            channel.path("emailId").takeIf { it.isTextual && it.asText().isNotBlank() }?.let { prefs.put("emailId", it.asText()) }
            val saved = prefs.withArray("marketingContentList")
            for (content in codes) {
                val code = content.text("contentTypeCode")
                val old = saved.firstOrNull { it.text("contentTypeCode") == code } as ObjectNode?
                    ?: saved.addObject().put("contentTypeCode", code)
                old.put("frequencyCode", content.text("frequencyCode").ifEmpty { "00" })
                old.put("optInd", content.text("optInd"))
            }
            ok(mapOf("response" to mapOf("code" to "1", "message" to "Success", "emailId" to prefs.text("emailId"))))
        }
        // The text alerts' save and the e-mail alerts' save: the same request, the same answer.
        post("api/mychoice/v2/enrollment/alerts") { call -> saveAlerts(call) }
        post("enrollmentMarketingAlert") { call -> saveAlerts(call) }
    }

    /**
     * Saves the alerts of the request's enrollment: each alert sent replaces the stored alert of its
     * type, without the destinations marked for removal; alerts not sent keep their destinations.
     * An e-mail destination needs a valid address and a text destination a phone number.
     */
    private fun saveAlerts(call: Call): Reply {
        val user = call.user ?: return fail(401, "Unauthorized")
        val info = call.json.path("enrollmentInformation")
        // An empty enrollment number names the signed-in user's first enrollment, as getPreferences reads it.
        val record = list("memberships").map { it as ObjectNode }.firstOrNull {
            it.text("userId") == user.text("userId") && info.text("enrollmentNumber").let { n -> n.isEmpty() || it.text("enrollmentNumber") == n }
        } ?: return fail(404, "No membership found for this enrollment")
        val alerts = info.path("syleRix")
        for (alert in alerts) {
            if (alert.text("type").isBlank()) return fail(400, "Each alert needs its type")
            for (destination in alert.path("alertDestinations").filterNot { it.path("removeDestination").asBoolean() }) {
                val to = destination.path("sendTo").map { it.asText() }
                when (destination.text("sendBy")) {
                    "04" -> if (to.isEmpty() || to.any { !EMAIL.matches(it) }) return fail(400, "Enter a valid email address")
                    "12" -> if (to.isEmpty() || to.any { !PHONE.matches(it) }) return fail(400, "Enter a valid phone number")
                }
            }
        }
        val saved = record.withArray("syleRix")
        for (alert in alerts) {
            val kept = alert.deepCopy<ObjectNode>()
            kept.putArray("alertDestinations").addAll(alert.path("alertDestinations")
                .filterNot { it.path("removeDestination").asBoolean() }.map { it.deepCopy<JsonNode>() })
            val index = saved.indexOfFirst { it.text("type") == alert.text("type") }
            if (index >= 0) saved.set(index, kept) else saved.add(kept)
        }
        return ok(mapOf(
            "enrollmentInformation" to record.deepCopy().apply { remove(listOf("userId", "subcategories", "securityCode")) },
            "locale" to (call.header("locale") ?: record.text("locale")),
            "response" to mapOf("code" to 200, "message" to "Alerts saved"),
        ))
    }

    /** The user's record of "communicationPreferences", created with every content type opted out. */
    private fun preferences(user: ObjectNode): ObjectNode {
        val all = list("communicationPreferences")
        (all.firstOrNull { it.text("userId") == user.text("userId") } as ObjectNode?)?.let { return it }
        val prefs = all.addObject().put("userId", user.text("userId")).put("emailId", user.text("email")).put("ctryLangCode", "en_US")
        val contents = prefs.putArray("marketingContentList")
        listOf("07", "08", "09", "10").forEach { contents.addObject().put("contentTypeCode", it).put("frequencyCode", "00").put("optInd", "02") }
        return prefs
    }

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        val PHONE = Regex("\\+?[0-9]{7,15}")
    }

    private fun JsonNode.text(name: String): String = path(name).let { if (it.isValueNode) it.asText() else "" }
}
