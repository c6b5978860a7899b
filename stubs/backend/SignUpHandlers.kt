/*
 * The web-service replacement's sign-up endpoints (stubs/backend): whether a user ID is free, the
 * new profile (a user of data.json, who can then log in), the e-mail check by PIN, and the sub-categories its
 * country offers once the address is checked. The PIN is
 * "mailed" as the login help's PINs are: kept in data.login.mail, where a test reads it.
 */
package backend

import com.fasterxml.jackson.databind.node.ObjectNode
import java.security.SecureRandom
import java.util.UUID

class SignUpHandlers : Handlers() {
    init {
        // The user ID in the "Username" header: free when no user of the data has it.
        get("checkUserIdAvailable") { call ->
            val userId = call.header("Username").orEmpty().trim()
            ok(mapOf("userIDAvailable" to (userId.isNotEmpty() && Backend.user(userId) == null),
                "loginStatus" to mapOf("responseCode" to 1), "response" to mapOf("errors" to emptyList<Any>())))
        }
        // The new profile (SignUpRequest). A user ID that is taken is refused with 20023, the code
        // the sign-up screen shows as "account exists". The new user's e-mail address waits for the
        // PIN mailed to it; responseCode 0 tells the app that the profile was made.
        post("signUp/{type}/{version}") { call ->
            val body = call.json
            val userId = body.path("userID").asText().trim()
            val email = body.path("email").asText().trim()
            val password = body.path("password").asText()
            if (userId.isEmpty() || email.isEmpty() || password.isEmpty())
                return@post LoginHandlers.error(400, "20001", "The user ID, e-mail address and password are required.")
            if (Backend.user(userId) != null) return@post LoginHandlers.error(409, "20023", "This user ID is taken.")
            val name = body.path("userName").asText().trim()
            val user = data.withArray("users").addObject()
            user.put("userId", userId).put("password", password).put("uuid", UUID.randomUUID().toString())
                .put("firstName", name.substringBefore(' ')).put("lastName", name.substringAfter(' ', ""))
                .put("email", email).put("phone", body.path("telephone").asText()).put("termsAccepted", true)
                .put("emailVerified", false)
            user.putArray("enrollments")
            mailPin(user)
            val token = Backend.issueToken(userId)
            ok(mapOf("loginStatus" to mapOf("responseCode" to 0, "authenticationToken" to token), "refreshToken" to Backend.issueToken(userId),
                "idToken" to token, "userIDAvailable" to false, "response" to mapOf("errors" to emptyList<Any>())))
        }
        // The PIN of a new profile's e-mail check, in the "PIN" header, for the user ID and password of
        // the body.
        post("verifyEmailWithPin") { call ->
            val user = Backend.user(call.json.path("userID").asText().trim())
                ?.takeIf { it.path("password").asText() == call.json.path("password").asText() }
                ?: return@post LoginHandlers.error(401, "20002", "The user ID or password is incorrect.")
            val pin = call.header("PIN").orEmpty().trim()
            val mailed = pinMails(user).lastOrNull()?.takeIf { pin.isNotEmpty() && it.path("pin").asText() == pin }
                ?: return@post LoginHandlers.error(400, "20069", "The PIN is not valid.")
            mailed.put("used", true)
            user.put("emailVerified", true)
            // loginStatus.responseCode 0: the address is checked (the PIN screen reads nothing else as success).
            ok(mapOf("responseCode" to "1", "loginStatus" to mapOf("responseCode" to 0, "upsUserID" to user.path("userId").asText()),
                "response" to mapOf("errors" to emptyList<Any>())))
        }
        // The sub-categories of the list (SubcategoriesRequest) that the new profile's address country offers: those
        // of data.myChoiceSubcategories, for the request's address country or else its locale's ("en_US" -> US).
        post("getSubCategories/{listName}") { call ->
            val country = call.json.path("subcategoryRequest").path("address").path("country").asText()
                .ifEmpty { call.json.path("locale").asText().substringAfter('_', "") }.uppercase()
            val codes = data.path("myChoiceSubcategories").path(country)
            ok(mapOf("subcategoryResponse" to mapOf("subcategories" to codes.map { mapOf("subcategoryType" to it.asText()) }),
                "response" to mapOf("code" to 0, "message" to "SUCCESS")))
        }
        // A new PIN for the user ID of the body; the earlier one no longer counts.
        post("resendEmailPin/{version}") { call ->
            val user = Backend.user(call.json.path("userIDorEmail").asText().trim())
                ?: return@post LoginHandlers.error(404, "20045", "No account has this user ID.")
            mailPin(user)
            ok(mapOf("responseCode" to "1", "response" to mapOf("errors" to emptyList<Any>())))
        }
    }

    private fun pinMails(user: ObjectNode): List<ObjectNode> = data.with("login").withArray("mail").filterIsInstance<ObjectNode>()
        .filter { it.path("kind").asText() == "email-verification" && it.path("userId").asText() == user.path("userId").asText() }

    private fun mailPin(user: ObjectNode) {
        data.with("login").withArray("mail").addObject().put("to", user.path("email").asText())
            .put("userId", user.path("userId").asText()).put("kind", "email-verification")
            .put("pin", (SecureRandom().nextInt(900000) + 100000).toString())
    }
}
