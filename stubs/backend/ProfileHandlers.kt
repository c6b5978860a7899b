/*
 * The web-service replacement's profile endpoints (stubs/backend): the signed-in user's profile is
 * read from, changed in and deleted from that user's record in data.json (name = firstName and
 * lastName, email, phone with its country). Another screen that reads the record (the start-up
 * answer, the sign-in) then shows the change. The password is changed there too, behind the web
 * session (IMS cookie) the current password gets; the sign-in then takes the new one.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.UUID

class ProfileHandlers : Handlers() {
    init {
        get("api/login/v2/user/profile/info") { call ->
            val user = call.user ?: return@get fail(401, "Unauthorized")
            ok(profile(user))
        }
        // The profile's name, e-mail and phone ({userName, email, profilePhone}); what the body leaves out stays.
        put("api/login/v2/user/profile/info") { call -> update(call) }
        put("editProfileEmail/{locale}") { call -> update(call) }
        // The web session for a password change: the signed-in user's {Username, Password}; a wrong
        // password gets no cookie and an error in "response".
        post("api/login/v2/session/imsCookie") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            if (call.json.path("Username").asText() != user.path("userId").asText() || call.json.path("Password").asText() != user.path("password").asText())
                return@post ok(mapOf("loginStatus" to mapOf("responseCode" to 1), "response" to errors("20002", "The user ID or password is incorrect.")))
            val cookie = Backend.issueToken(user.path("userId").asText())
            ok(mapOf("loginStatus" to mapOf("responseCode" to 0, "imsCookieValue" to cookie, "upsUserID" to user.path("userId").asText()), "loginSession" to cookie))
        }
        // The password change {currentPassword, newPassword, imsCookieValue}: the cookie must be the
        // signed-in user's and the current password theirs; the new one then signs them in.
        post("api/login/v2/password/change") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            val body = call.json
            val error = when {
                Backend.userForToken(body.path("imsCookieValue").asText())?.path("userId")?.asText() != user.path("userId").asText() -> "1"
                body.path("currentPassword").asText() != user.path("password").asText() -> "20002"
                body.path("newPassword").asText().isBlank() || body.path("newPassword").asText() == body.path("currentPassword").asText() -> "20003"
                else -> null
            }
            if (error != null) return@post ok(mapOf("transactionID" to UUID.randomUUID().toString(), "responseCode" to "1", "response" to errors(error, "The password was not changed.")))
            user.put("password", body.path("newPassword").asText())
            ok(mapOf("transactionID" to UUID.randomUUID().toString(), "responseCode" to "0"))
        }
        delete("deleteBasicRegistration/{locale}") { call ->
            val user = call.user ?: return@delete fail(401, "Unauthorized")
            list("users").removeAll { it.path("userId").asText() == user.path("userId").asText() }
            ok(mapOf("transactionID" to UUID.randomUUID().toString(), "responseCode" to "0"))
        }
    }

    private fun profile(user: ObjectNode): Map<String, Any> = mapOf(
        "userId" to user.path("userId").asText(),
        "uuid" to user.path("uuid").asText(),
        "name" to "${user.path("firstName").asText()} ${user.path("lastName").asText()}".trim(),
        "email" to user.path("email").asText(),
        "phoneNumber" to user.path("phone").asText(),
        "phoneNumberCountryCode" to user.path("phoneCountryCode").asText("US"),
        "phoneNumberCountryCallingCode" to user.path("phoneCallingCode").asText("1"),
        "response" to mapOf("code" to "0", "errors" to emptyList<Any>()),
    )

    /**
     * Changes what the body gives. A name, e-mail or phone that is there but blank or malformed is
     * refused with an error in the answer's "response" (the record stays as it was).
     */
    private fun update(call: Call): Reply {
        val user = call.user ?: return fail(401, "Unauthorized")
        val body = call.json
        val name = body.text("userName")
        val email = body.text("email")
        val phone = body.path("profilePhone").text("nationalNumber")
        val error = when {
            name != null && name.isBlank() -> "1001" to "The name is missing."
            email != null && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> "1002" to "The e-mail address is not valid."
            phone != null && !Regex("[0-9]{7,13}").matches(phone) -> "1003" to "The phone number is not valid."
            else -> null
        }
        val transaction = UUID.randomUUID().toString()
        if (error != null) {
            val errors = listOf(mapOf("code" to error.first, "message" to error.second))
            return ok(mapOf("transactionID" to transaction, "responseCode" to "1", "response" to mapOf("code" to "1", "errors" to errors)))
        }
        if (name != null) {
            user.put("firstName", name.trim().substringBefore(' '))
            user.put("lastName", name.trim().substringAfter(' ', ""))
        }
        if (email != null) user.put("email", email)
        if (phone != null) {
            user.put("phone", phone)
            body.path("profilePhone").text("alpha2CountryCode")?.takeIf { it.isNotBlank() }?.let { user.put("phoneCountryCode", it) }
            body.path("profilePhone").path("countryCode").takeIf { it.isNumber }?.let { user.put("phoneCallingCode", it.asText()) }
        }
        return ok(mapOf("transactionID" to transaction, "responseCode" to "0", "response" to mapOf("code" to "0", "errors" to emptyList<Any>())))
    }

    private fun errors(code: String, message: String) = mapOf("code" to code, "errors" to listOf(mapOf("code" to code, "message" to message)))

    /** The text field [name] of this node, or null when the node has none. */
    private fun JsonNode.text(name: String): String? = path(name).takeIf { it.isTextual }?.asText()
}
