/*
 * Sign-in stand-in (stubs/backend): the carrier's sign-in service and the Auth0 tenant are outside,
 * so this issues a token for a user that data.json holds when the password matches, refuses a wrong
 * one, and accepts the token on later calls (Call.user). Tokens live until the server's next start.
 */
package backend

import com.fasterxml.jackson.databind.node.ObjectNode
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

class SignInHandlers : Handlers() {
    init {
        // The app's own login: {"UserName", "Password"}. The answer is the start-up model with
        // the user's profile (LoginResponse) and enrollments. A wrong user ID or password is
        // refused (20002); a user who has not accepted the updated terms is asked to (20010), and
        // the acceptance (LoginHandlers) then applies to that user; one whose password is temporary
        // is asked for a new one (20009).
        post("api/login/v3/authentication/login") { call ->
            val user = check(call.json.path("UserName").asText().trim(), call.json.path("Password").asText())
                ?: return@post LoginHandlers.error(401, "20002", "The user ID or password is incorrect.")
            if (!user.path("termsAccepted").asBoolean(true)) {
                data.with("login").put("pendingAgreement", user.path("userId").asText())
                return@post LoginHandlers.error(403, "20010", "The terms of use have changed. Accept them to log in.")
            }
            // A temporary password logs in only to be replaced (20009, LoginHandlers' password update).
            if (user.path("temporaryPassword").asBoolean(false)) {
                data.with("login").put("pendingPassword", user.path("userId").asText())
                return@post LoginHandlers.error(403, "20009", "The password is temporary. Choose a new one to log in.")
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
        // The distributed-apps token calls (PKCE): the app's App Check token validated, a code asked for
        // with the user's credentials (Basic, escaped "user:password"), a signed-in user's token (Bearer)
        // or none (a guest), then the code and its verifier exchanged for a token; a refresh token
        // (one this server issued) buys a new one.
        post("security/v1/distributed-apps/validation") { call ->
            if (!appChecked(call)) return@post LoginHandlers.error(401, "10401", "The App Check token is missing or expired.")
            ok(mapOf("response" to mapOf("errors" to emptyList<Any>()), "result" to "valid"))
        }
        get("security/v1/distributed-apps/authorize") { call ->
            if (!appChecked(call)) return@get LoginHandlers.error(401, "10401", "The App Check token is missing or expired.")
            val challenge = call.query["code"].orEmpty()
            if (call.query["response_type"] != "code" || challenge.isEmpty()) return@get LoginHandlers.error(400, "10400", "A code challenge is required.")
            val auth = call.header("Authorization").orEmpty()
            val userId = when {
                auth.startsWith("Basic ") -> {
                    val pair = Regex("""\\(.)""").replace(String(Base64.getDecoder().decode(auth.removePrefix("Basic ").trim()))) { it.groupValues[1] }
                    check(pair.substringBefore(':'), pair.substringAfter(':', ""))?.path("userId")?.asText()
                        ?: return@get LoginHandlers.error(401, "20002", "The user ID or password is incorrect.")
                }
                auth.startsWith("Bearer ") -> call.user?.path("userId")?.asText() ?: return@get fail(401, "Unauthorized")
                else -> ""
            }
            val code = UUID.randomUUID().toString()
            data.with("oauth").with("codes").putObject(code).put("userId", userId).put("challenge", challenge)
            Reply(200, Backend.mapper.writeValueAsString(code))
        }
        post("security/v1/distributed-apps/token") { call ->
            val codes = data.with("oauth").with("codes")
            val grant = codes.remove(call.form["client_id"].orEmpty()) as ObjectNode?
            val verifier = call.form["client_secret"].orEmpty()
            val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
            if (call.form["grant_type"] != "authorization_code" || grant == null || grant.path("challenge").asText() != challenge)
                return@post LoginHandlers.error(401, "10400", "The code is unknown, used or does not match its verifier.")
            val id = grant.path("userId").asText()
            ok(mapOf("access_token" to Backend.issueToken(id), "token_type" to "Bearer", "expires_in" to 3600,
                "refresh_token" to Backend.issueToken(id), "issued_at" to System.currentTimeMillis() / 1000, "scope" to "read"))
        }
        post("security/v1/distributed-apps/refresh") { call -> tokenData(call.query["refresh_token"] ?: call.form["refresh_token"]) }
    }

    /** Whether the call carries an App Check token of this app's that has not expired (its claims: sub, exp). */
    private fun appChecked(call: Call): Boolean = runCatching {
        val claims = Backend.mapper.readTree(Base64.getUrlDecoder().decode(call.header("X-Firebase-AppCheck").orEmpty().split('.')[1]))
        claims.path("sub").asText().isNotEmpty() && claims.path("exp").asLong() > System.currentTimeMillis() / 1000
    }.getOrDefault(false)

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
