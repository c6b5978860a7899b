/*
 * Sign-in stand-in (stubs/backend): the carrier's sign-in service and the Auth0 tenant are outside,
 * so this issues a token for a user that data.json holds when the password matches, refuses a wrong
 * one, and accepts the token on later calls (Call.user). Tokens live until the server's next start.
 */
package backend

import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.Base64

class SignInHandlers : Handlers() {
    init {
        // The app's own login: {"UserName", "Password"}. The answer is the start-up model with
        // the user's profile (LoginResponse) and enrollments. A wrong user ID or password is
        // refused (20002); a user who has not accepted the updated terms is asked to (20010), and
        // the acceptance (LoginHandlers) then applies to that user.
        post("api/login/v3/authentication/login") { call ->
            val user = check(call.json.path("UserName").asText().trim(), call.json.path("Password").asText())
                ?: return@post LoginHandlers.error(401, "20002", "The user ID or password is incorrect.")
            if (!user.path("termsAccepted").asBoolean(true)) {
                data.with("login").put("pendingAgreement", user.path("userId").asText())
                return@post LoginHandlers.error(403, "20010", "The terms of use have changed. Accept them to log in.")
            }
            val token = Backend.issueToken(user.path("userId").asText())
            ok(mapOf("LoginResponse" to loginResponse(user, token), "GetEnrollmentsResponse" to user.path("enrollments"),
                "isMyChoiceEligible" to (user.path("enrollments").size() > 0)))
        }
        // Auth0's token endpoint: password (or password-realm) and refresh-token grants.
        post("oauth/token") { call ->
            val p = if (call.json.isObject) call.json.fields().asSequence().associate { it.key to it.value.asText() } else call.form
            val user = when {
                p["grant_type"] == "refresh_token" -> Backend.userForToken(p["refresh_token"])
                else -> check(p["username"].orEmpty(), p["password"].orEmpty())
            } ?: return@post Reply(403, mapOf("error" to "invalid_grant", "error_description" to "Wrong email or password."))
            ok(tokens(user))
        }
        get("userinfo") { call ->
            val user = call.user ?: return@get fail(401, "Unauthorized")
            ok(mapOf("sub" to user.path("userId").asText(), "name" to name(user), "email" to user.path("email").asText()))
        }
        // The distributed-apps token calls: a code or refresh token (one this server issued) buys a new token.
        get("security/v1/distributed-apps/authorize") { call ->
            val user = call.user ?: return@get fail(401, "Unauthorized")
            Reply(200, Backend.issueToken(user.path("userId").asText()), "text/plain")
        }
        post("security/v1/distributed-apps/token") { call -> tokenData(call.query["code"] ?: call.form["code"] ?: call.json.path("code").asText(null)) }
        post("security/v1/distributed-apps/refresh") { call -> tokenData(call.query["refresh_token"] ?: call.form["refresh_token"]) }
        post("security/v1/distributed-apps/validation") { call ->
            if (call.user != null) ok(mapOf("valid" to true)) else fail(401, "Unauthorized")
        }
    }

    private fun check(userId: String, password: String): ObjectNode? =
        Backend.user(userId)?.takeIf { it.path("password").asText() == password }
            ?: Backend.users().firstOrNull { it.path("email").asText().equals(userId, true) && it.path("password").asText() == password }

    private fun name(user: ObjectNode) = "${user.path("firstName").asText()} ${user.path("lastName").asText()}".trim()

    private fun tokenData(grant: String?): Reply {
        val user = Backend.userForToken(grant) ?: return fail(401, "Unauthorized")
        val id = user.path("userId").asText()
        return ok(mapOf("accessToken" to Backend.issueToken(id), "tokenType" to "Bearer", "expiresIn" to 3600,
            "refreshToken" to Backend.issueToken(id), "issuedAt" to System.currentTimeMillis() / 1000))
    }

    private fun tokens(user: ObjectNode): Map<String, Any> {
        val id = user.path("userId").asText()
        val now = System.currentTimeMillis() / 1000
        val claims = Backend.mapper.writeValueAsBytes(mapOf("sub" to id, "name" to name(user), "email" to user.path("email").asText(),
            "iat" to now, "exp" to now + 3600, "iss" to Backend.baseUrl))
        val enc = Base64.getUrlEncoder().withoutPadding()
        val idToken = enc.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." + enc.encodeToString(claims) + "."
        return mapOf("access_token" to Backend.issueToken(id), "id_token" to idToken, "refresh_token" to Backend.issueToken(id),
            "token_type" to "Bearer", "expires_in" to 3600, "scope" to "openid profile email offline_access")
    }

    companion object {
        /** The login answer (StartUpLoginResponse's keys) for [user] with its new [token]. */
        fun loginResponse(user: ObjectNode, token: String): Map<String, Any> = mapOf(
            "ResponseCode" to "1",
            "profileName" to "${user.path("firstName").asText()} ${user.path("lastName").asText()}".trim(),
            "profileEmail" to user.path("email").asText(),
            "profilePhoneNumber" to user.path("phone").asText(),
            "LoginSessionToken" to token,
            "AuthenticationToken" to token,
            "UPSUserID" to user.path("userId").asText(),
            "uuid" to user.path("uuid").asText(),
            "utaaccepted" to user.path("termsAccepted").asBoolean(true),
        )
    }
}
