/*
 * The web-service replacement's Profile service (stubs/backend), which the older View-based screens
 * call at AppValues.wsDomain + "Profile" (util/UserProfileUtils): a SOAP envelope whose header's
 * UsernameToken carries the session token of a sign-in. The user information lookup
 * (ProfileRetrieveUserInfoRequest) answers with the signed-in user of data.json's users, as
 * ParseProfileRetrieveUserInfoResponse reads it: user ID, name, e-mail address and profile address;
 * a token this replacement did not issue gets a fault.
 */
package backend

import backend.SoapTrackHandlers.Companion.envelope
import backend.SoapTrackHandlers.Companion.esc
import backend.SoapTrackHandlers.Companion.fault
import backend.SoapTrackHandlers.Companion.texts

class SoapProfileHandlers : Handlers() {
    init {
        post("rest/Profile") { call ->
            val xml = call.body
            val user = texts(xml, "AuthenticationToken").firstOrNull()?.let { Backend.userForToken(it) }
            when {
                user == null -> xml(fault("9610000", "The session has ended; sign in again"))
                texts(xml, "ProfileRetrieveUserInfoRequest").isNotEmpty() -> {
                    val address = user.path("address")
                    fun text(node: com.fasterxml.jackson.databind.JsonNode, name: String) = esc(node.path(name).asText())
                    xml(envelope(
                        "<prof:RetrieveUserInfoResponse xmlns:prof=\"http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0\" xmlns:common=\"http://www.galberio.com/XMLSchema/XOLTWS/Common/v1.0\">" +
                            "<common:Response><common:ResponseStatus><common:Code>1</common:Code><common:Description>Success</common:Description></common:ResponseStatus></common:Response>" +
                            "<prof:UserInformation><prof:UserID>${text(user, "userId")}</prof:UserID>" +
                            "<prof:Name>${esc(user.path("firstName").asText() + " " + user.path("lastName").asText())}</prof:Name>" +
                            "<prof:EmailAddress>${text(user, "email")}</prof:EmailAddress>" +
                            "<prof:PhysicalAddress><prof:AddressLine1>${text(address, "line1")}</prof:AddressLine1><prof:City>${text(address, "city")}</prof:City>" +
                            "<prof:StateProvince>${text(address, "state")}</prof:StateProvince><prof:PostalCode>${text(address, "postalCode")}</prof:PostalCode>" +
                            "<prof:Country>${text(address, "country")}</prof:Country></prof:PhysicalAddress></prof:UserInformation></prof:RetrieveUserInfoResponse>"))
                }
                else -> xml(fault("9610000", "Profile request not known"))
            }
        }
    }

    private fun xml(body: String) = Reply(200, body, "text/xml")
}
