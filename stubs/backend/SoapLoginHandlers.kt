/*
 * The web-service replacement's Login service (stubs/backend), which the older View-based sign-in
 * screens call at AppValues.wsDomain + "Login" (LoginUtils): a SOAP envelope whose header carries
 * the UsernameToken and whose body names the operation. A password sign-in
 * (LoginSubmitPasswordRequest) is checked against data.json's users, the ones the REST sign-in
 * knows; a sign-in with the session token of an earlier one (LoginWithSignedRequest) against the
 * tokens this replacement issued. The answer is the document ParseLoginSubmitPasswordResponse /
 * ParseLoginWithSignedResponse read: response code 0 and an authentication token, or a fault.
 */
package backend

import backend.SoapTrackHandlers.Companion.envelope
import backend.SoapTrackHandlers.Companion.esc
import backend.SoapTrackHandlers.Companion.fault
import backend.SoapTrackHandlers.Companion.texts
import com.fasterxml.jackson.databind.node.ObjectNode

class SoapLoginHandlers : Handlers() {
    init {
        post("rest/Login") { call ->
            val xml = call.body
            when {
                texts(xml, "LoginSubmitPasswordRequest").isNotEmpty() -> {
                    val userId = texts(xml, "Username").firstOrNull().orEmpty()
                    val password = texts(xml, "Password").firstOrNull().orEmpty()
                    val user = Backend.user(userId)
                    if (userId.isEmpty() || password.isEmpty() || user == null || user.path("password").asText() != password) {
                        xml(fault("9610002", "The user ID or password is incorrect"))
                    } else {
                        xml(signedIn("LoginSubmitPasswordResponse", user))
                    }
                }
                texts(xml, "LoginWithSignedRequest").isNotEmpty() -> {
                    val user = texts(xml, "SessionToken").firstOrNull()?.let { Backend.userForToken(it) }
                    if (user == null) xml(fault("9610000", "The session has ended; sign in again")) else xml(signedIn("LoginWithSignedResponse", user))
                }
                else -> xml(fault("9610000", "Login request not known"))
            }
        }
    }

    private fun xml(body: String) = Reply(200, body, "text/xml")

    private fun signedIn(operation: String, user: ObjectNode): String {
        val userId = user.path("userId").asText()
        return envelope(
            "<login:$operation xmlns:login=\"http://www.galberio.com/XMLSchema/XOLTWS/Login/v1.1\" xmlns:common=\"http://www.galberio.com/XMLSchema/XOLTWS/Common/v1.0\">" +
                "<common:Response><common:ResponseStatus><common:Code>1</common:Code><common:Description>Success</common:Description></common:ResponseStatus></common:Response>" +
                "<login:LoginResponse><login:ResponseCode><login:Code>0</login:Code><login:Description>Success</login:Description></login:ResponseCode>" +
                "<login:AuthenticationToken>${Backend.issueToken(userId)}</login:AuthenticationToken>" +
                "<login:CorrectCaseUserID>${esc(userId)}</login:CorrectCaseUserID></login:LoginResponse></login:$operation>")
    }
}
