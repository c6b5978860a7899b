/*
 * The web-service replacement's registration calls (stubs/backend), which the older View-based
 * registration screen (registration/CreateLoginSettingsFragment) posts as JSON to the Login service
 * at AppValues.wsDomain + "Login": whether a user ID is free (GetSuggestedUserIDRequest, with a
 * free one suggested when it is taken) and the registration itself (BasicRegistrationRequest),
 * which adds the user to data.json's users, the ones both sign-ins know, and signs it in, and the
 * verification e-mail of the signed-in user (EmailVerificationRequest, from common/EmailVerificationFragment). The
 * SOAP sign-in calls to the same address go on to SoapLoginHandlers.
 */
package backend

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.galberio.mobile.webservices.base.WebserviceResponseExt
import com.galberio.mobile.webservices.common.error.ErrorDetail
import com.galberio.mobile.webservices.common.error.Fault
import com.galberio.mobile.webservices.login.request.BasicRegistrationRequest
import com.galberio.mobile.webservices.login.request.GetSuggestedUserIDRequest
import com.galberio.mobile.webservices.login.response.BasicRegistrationResponse
import com.galberio.mobile.webservices.login.response.BasicRegistrationResponseExt
import com.galberio.mobile.webservices.login.response.EmailVerificationResponse
import com.galberio.mobile.webservices.login.response.EmailVerificationResponseExt
import com.galberio.mobile.webservices.login.response.GetSuggestedUserIDResponse
import com.galberio.mobile.webservices.login.response.GetSuggestedUserIDResponseExt
import java.util.UUID

class RegistrationHandlers : Handlers() {
    private val reader = Backend.mapper.copy().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    private val soapLogin = SoapLoginHandlers().routes.first()

    init {
        post("rest/Login") { call ->
            if (!call.body.trimStart().startsWith("{")) return@post soapLogin.handle(call)
            val body = call.json
            when {
                body.has("GetSuggestedUserIDRequest") ->
                    suggest(reader.treeToValue(body["GetSuggestedUserIDRequest"], GetSuggestedUserIDRequest::class.java))
                body.has("BasicRegistrationRequest") ->
                    register(reader.treeToValue(body["BasicRegistrationRequest"], BasicRegistrationRequest::class.java))
                body.has("EmailVerificationRequest") -> requestVerification(body)
                else -> fail(400, "Login request not known: ${body.fieldNames().asSequence().toList()}")
            }
        }
    }

    /** Whether the ID is free; when it is taken, the first free one made of it and a number. */
    private fun suggest(request: GetSuggestedUserIDRequest): Reply {
        val userId = request.userID.orEmpty().trim()
        val free = userId.isNotEmpty() && Backend.user(userId) == null
        val answer = GetSuggestedUserIDResponseExt()
        answer.getSuggestedUserIDResponse = GetSuggestedUserIDResponse().apply {
            isUserIdAvailable = free
            suggestedUserID = if (free || userId.isEmpty()) "" else generateSequence(1) { it + 1 }.map { "$userId$it" }.first { Backend.user(it) == null }
        }
        return reply(answer)
    }

    /**
     * Adds the user and signs it in: refused for a taken ID, a missing name, e-mail or password, or
     * an address without its first line, city or postal code.
     */
    private fun register(request: BasicRegistrationRequest): Reply {
        val userId = request.upsUserID.orEmpty().trim()
        val name = request.userName
        val address = request.address
        when {
            userId.isEmpty() || Backend.user(userId) != null ->
                return fault("9610045", "The user ID $userId is not available")
            request.password.isNullOrEmpty() -> return fault("9610004", "A password is required")
            name == null || name.firstName.isNullOrBlank() || name.lastName.isNullOrBlank() || request.emailAddress.isNullOrBlank() ->
                return fault("9610010", "The name and e-mail address are required")
            address == null || address.addressLine1.isNullOrBlank() -> return fault("9610028", "The street address is required")
            address.city.isNullOrBlank() -> return fault("9610029", "The city is required")
            address.postalCode.isNullOrBlank() -> return fault("9610031", "The postal code is required")
        }
        list("users").addObject().apply {
            put("userId", userId)
            put("password", request.password)
            put("uuid", UUID.randomUUID().toString())
            put("firstName", name!!.firstName)
            put("lastName", name.lastName)
            put("email", request.emailAddress)
            put("phone", request.phoneNumber.orEmpty())
            put("termsAccepted", true)
            putObject("address").put("line1", address!!.addressLine1).put("city", address.city)
                .put("state", address.stateProvince.orEmpty()).put("postalCode", address.postalCode).put("country", address.country.orEmpty())
            put("business", request.isBusinessIndicator)
            putArray("enrollments")
        }
        val answer = BasicRegistrationResponseExt()
        answer.basicRegistrationResponse = BasicRegistrationResponse().apply {
            response.responseStatus.apply { code = "1"; description = "Success" }
            loginResponse.responseCode.apply { code = "0"; description = "Success" }
            loginResponse.authenticationToken = Backend.issueToken(userId)
            loginResponse.upsUserID = userId
            loginResponse.correctCaseUserID = userId
        }
        return reply(answer)
    }

    /** The verification e-mail for the signed-in user (the request's session token), noted on that user. */
    private fun requestVerification(body: JsonNode): Reply {
        val user = Backend.userForToken(body.path("UPSSecurity").path("UsernameToken").path("SessionToken").asText())
            ?: return fault("9610000", "The session has ended; sign in again")
        user.put("verificationEmailSentTo", user.path("email").asText())
        val answer = EmailVerificationResponseExt()
        answer.emailVerificationResponse = EmailVerificationResponse().apply { response.responseStatus.apply { code = "1"; description = "Success" } }
        return reply(answer)
    }

    /** The answer as the service writes it: "HasFault" only in a fault (any HasFault reads as one). */
    private fun reply(answer: WebserviceResponseExt): Reply {
        fun strip(node: JsonNode) {
            if (node is ObjectNode && node.path("HasFault").asBoolean(true) == false) node.remove("HasFault")
            node.forEach { strip(it) }
        }
        return ok(Backend.mapper.valueToTree<JsonNode>(answer).also { strip(it) })
    }

    private fun fault(code: String, message: String): Reply {
        val answer = BasicRegistrationResponseExt()
        answer.fault = Fault().apply {
            detail.errors.errorDetails.add(ErrorDetail().apply {
                severity = "Hard"
                primaryErrorCode.code = code
                primaryErrorCode.description = message
            })
        }
        return reply(answer)
    }
}
