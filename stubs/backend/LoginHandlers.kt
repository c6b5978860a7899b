/*
 * The web-service replacement's login-help endpoints (stubs/backend): a forgotten password is reset
 * with a PIN that the replacement "mails" (it keeps each mail in data.login.mail, so a test reads
 * the PIN there), a forgotten user ID is mailed to the account's address, a temporary password is
 * replaced, the updated terms are accepted again, and a social identity is linked to an account. Every answer is computed from the
 * users of data.json and the request; a new password or an acceptance changes the user's record.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.security.SecureRandom
import java.util.UUID

class LoginHandlers : Handlers() {
    init {
        // The forgotten-password form ({userIDorEmail, email}): the user ID and its e-mail address
        // must belong together; a PIN is then mailed and the answer's code 84 asks for it.
        post("api/login/v2/password/forgot") { call ->
            val userId = call.json.path("userIDorEmail").asText().trim()
            val email = call.json.path("email").asText().trim()
            val user = findUser(userId)?.takeIf { it.path("email").asText().equals(email, ignoreCase = true) }
                ?: return@post error(404, "20040", "The user ID and e-mail address don't match an account.")
            val pin = newPin()
            mail(user, "password-reset", "pin" to pin)
            ok(mapOf("transactionID" to UUID.randomUUID().toString(), "responseCode" to 84, "pinOptions" to listOf("EMAIL"),
                "pinEmail" to masked(email), "response" to mapOf("errors" to emptyList<Any>())))
        }
        // The PIN typed on the PIN screen, in the "PIN" header: the latest unused reset PIN that
        // matches lets that user choose a new password (code 9); any other PIN is refused (20069).
        post("api/login/v2/pin") { call ->
            val pin = call.header("PIN").orEmpty().trim()
            val mailed = resetMail(pin)
                ?: return@post ok(mapOf("transactionID" to UUID.randomUUID().toString(), "responseCode" to 0,
                    "response" to mapOf("errors" to listOf(mapOf("code" to "20069", "message" to "The PIN is not valid.")))))
            mailed.put("used", true)
            login().put("pendingReset", mailed.path("userId").asText())
            ok(mapOf("transactionID" to UUID.randomUUID().toString(), "responseCode" to 9, "sessionID" to UUID.randomUUID().toString(),
                "response" to mapOf("errors" to emptyList<Any>())))
        }
        // The new password ({newPassword}) of the user whose PIN was just checked.
        post("api/login/v2/password/new") { call ->
            val user = login().path("pendingReset").asText(null)?.let { Backend.user(it) }
                ?: return@post error(403, "20070", "Enter the PIN that was mailed to you first.")
            val password = call.json.path("newPassword").asText()
            passwordProblem(password, user)?.let { return@post passwordRefused(it) }
            user.put("password", password)
            login().remove("pendingReset")
            ok(mapOf("transactionID" to UUID.randomUUID().toString(), "responseCode" to 0, "response" to mapOf("errors" to emptyList<Any>())))
        }
        // A temporary password replaced ({newPassword}) by the signed-in user or by the one whose login
        // was refused for it (20009). The form reads any "response" in the answer as a refusal.
        post("api/login/v2/password/update") { call ->
            val user = call.user ?: login().path("pendingPassword").asText(null)?.let { Backend.user(it) }
                ?: return@post fail(401, "Unauthorized")
            val password = call.json.path("newPassword").asText()
            passwordProblem(password, user)?.let { return@post passwordRefused(it) }
            user.put("password", password)
            user.remove("temporaryPassword")
            login().remove("pendingPassword")
            ok(mapOf("transactionID" to UUID.randomUUID().toString(), "responseCode" to "0",
                "loginStatus" to mapOf("responseCode" to 0, "upsUserID" to user.path("userId").asText())))
        }
        // The forgotten user ID, asked for with the account's e-mail address (the "email" header).
        post("requestPelleNor") { call ->
            val email = call.header("email").orEmpty().trim()
            val user = Backend.users().firstOrNull { it.path("email").asText().equals(email, ignoreCase = true) }
                ?: return@post ok(mapOf("responseCode" to 0,
                    "response" to mapOf("errors" to listOf(mapOf("code" to "20045", "message" to "No account uses this e-mail address.")))))
            mail(user, "user-id", "userId" to user.path("userId").asText())
            ok(mapOf("responseCode" to 1, "response" to mapOf("errors" to emptyList<Any>())))
        }
        // The updated terms, accepted by the signed-in user or by the one whose login asked for them.
        post("api/login/v3/authentication/accept/agreement") { call ->
            val user = call.user ?: login().path("pendingAgreement").asText(null)?.let { Backend.user(it) }
                ?: return@post error(403, "20011", "There are no terms to accept.")
            user.put("termsAccepted", true)
            login().remove("pendingAgreement")
            ok(mapOf("loginSession" to Backend.issueToken(user.path("userId").asText()),
                "loginStatus" to mapOf("responseCode" to 1, "upsUserID" to user.path("userId").asText(), "uuid" to user.path("uuid").asText()),
                "response" to mapOf("errors" to emptyList<Any>())))
        }
        // Links the social identity of the request (its token) to the account of the user ID and
        // password ({userIDorEmail, password}) and signs that user in.
        post("api/login/v3/social/linkandlogin/socialIdentity") { call ->
            val user = findUser(call.json.path("userIDorEmail").asText().trim())
                ?.takeIf { it.path("password").asText() == call.json.path("password").asText() }
                ?: return@post error(401, "20002", "The user ID or password is incorrect.")
            user.put("socialLinked", true)
            val token = Backend.issueToken(user.path("userId").asText())
            ok(mapOf("idToken" to token, "refreshToken" to Backend.issueToken(user.path("userId").asText()), "loginSession" to token,
                "loginStatus" to mapOf("responseCode" to 0, "authenticationToken" to token, "upsUserID" to user.path("userId").asText(),
                    "uuid" to user.path("uuid").asText()),
                "response" to mapOf("errors" to emptyList<Any>())))
        }
        // Links a social identity ({auth0IDToken}) to the signed-in account.
        post("linkSocialAccount") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            if (call.json.path("auth0IDToken").asText().isBlank()) return@post error(400, "20046", "The social sign-in token is missing.")
            user.put("socialLinked", true)
            ok(mapOf("responseCode" to "1", "transactionID" to UUID.randomUUID().toString()))
        }
    }

    /** data.login: the mails sent and the account that a PIN or a refused login left pending. */
    private fun login(): ObjectNode = data.with("login")

    private fun findUser(idOrEmail: String): ObjectNode? =
        Backend.user(idOrEmail) ?: Backend.users().firstOrNull { it.path("email").asText().equals(idOrEmail, ignoreCase = true) }

    /** Keeps a mail to [user]'s address in data.login.mail. */
    private fun mail(user: ObjectNode, kind: String, vararg content: Pair<String, String>) {
        val mail = login().withArray("mail").addObject()
        mail.put("to", user.path("email").asText())
        mail.put("userId", user.path("userId").asText())
        mail.put("kind", kind)
        content.forEach { (k, v) -> mail.put(k, v) }
    }

    /** The latest unused password-reset mail whose PIN is [pin]. */
    private fun resetMail(pin: String): ObjectNode? = login().withArray("mail")
        .filterIsInstance<ObjectNode>()
        .lastOrNull { it.path("kind").asText() == "password-reset" && !it.path("used").asBoolean() && pin.isNotEmpty() && it.path("pin").asText() == pin }

    private fun newPin(): String = (SecureRandom().nextInt(900000) + 100000).toString()

    /** "a…e@example.com" for "alice@example.com". */
    private fun masked(email: String): String {
        val name = email.substringBefore('@')
        return if (name.length < 2) email else "${name.first()}…${name.last()}@${email.substringAfter('@')}"
    }

    /** What is wrong with [password] as [user]'s new one: 12 to 26 characters with upper and lower case, a digit and a sign, not the old one. */
    private fun passwordProblem(password: String, user: JsonNode): String? = when {
        password.length !in 12..26 || password.none { it.isUpperCase() } || password.none { it.isLowerCase() } ||
            password.none { it.isDigit() } || password.all { it.isLetterOrDigit() } -> "The password doesn't meet the rules."
        password == user.path("password").asText() -> "The new password must differ from the current one."
        else -> null
    }

    private fun passwordRefused(message: String): Reply = ok(mapOf("transactionID" to UUID.randomUUID().toString(), "responseCode" to 1,
        "response" to mapOf("errors" to listOf(mapOf("code" to "20067", "message" to message)))))

    companion object {
        /** A refusal as the app's services send it: {"response": {"errors": [{code, message}]}}. */
        fun error(status: Int, code: String, message: String): Reply =
            Reply(status, mapOf("response" to mapOf("errors" to listOf(mapOf("code" to code, "message" to message)))))
    }
}
