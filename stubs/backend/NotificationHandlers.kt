/*
 * The web-service replacement's notification and communication-preference endpoints
 * (stubs/backend): the signed-in user's marketing preferences (data.json's
 * "communicationPreferences": the locale and an opt-in per content type), read and saved.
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

    private fun JsonNode.text(name: String): String = path(name).let { if (it.isValueNode) it.asText() else "" }
}
