/*
 * The web-service replacement's Profile service (stubs/backend), which the older View-based screens
 * call at AppValues.wsDomain + "Profile" (util/UserProfileUtils): a SOAP envelope whose header's
 * UsernameToken carries the session token of a sign-in. The user information lookup
 * (ProfileRetrieveUserInfoRequest) answers with the signed-in user of data.json's users, as
 * ParseProfileRetrieveUserInfoResponse reads it: user ID, name, e-mail address and profile address;
 * a token this replacement did not issue gets a fault.
 * The user's saved payment methods, which the older payment options (backgroundtasks/GetPaymentOptions)
 * ask for in three requests: her cards of data.json's "payments" (ProfileRetrieveCreditCardInfoRequest,
 * the default one named as the default account, each card type in the older service's codes), her
 * shipping accounts (ProfileRetrieveAuthorizedAccountInfoRequest: the data holds none) and her PayPal
 * accounts ("payments" of type PayPal, ProfileRetrievePayPalAccountInfoRequest).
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
                texts(xml, "ProfileRetrieveCreditCardInfoRequest").isNotEmpty() -> {
                    val cards = payments(user.path("userId").asText(), "Card")
                    xml(envelope("<prof:RetrieveCreditCardInfoResponse $ns>$success<prof:CreditCardList>" + cards.joinToString("") { c ->
                        "<prof:CreditCardListEntry><prof:CardID>${esc(c.path("key").asText())}</prof:CardID>" +
                            "<prof:CardType>${cardTypes[c.path("cardType").asText()].orEmpty()}</prof:CardType>" +
                            "<prof:DisplayableNumber>${esc(c.path("displayableCardNumber").asText())}</prof:DisplayableNumber>" +
                            "<prof:ExpireMonth>${c.path("expiryMonth").asText()}</prof:ExpireMonth><prof:ExpireYear>${c.path("expiryYear").asText()}</prof:ExpireYear></prof:CreditCardListEntry>"
                    } + "</prof:CreditCardList>" + cards.filter { it.path("default").asBoolean() }.joinToString("") {
                        "<prof:DefaultAccount><prof:AccountNumber>${esc(it.path("key").asText())}</prof:AccountNumber><prof:DefaultPaymentAccountIndicator/></prof:DefaultAccount>"
                    } + "</prof:RetrieveCreditCardInfoResponse>"))
                }
                texts(xml, "ProfileRetrieveAuthorizedAccountInfoRequest").isNotEmpty() ->
                    xml(envelope("<prof:RetrieveAuthorizedAccountInfoResponse $ns>$success<prof:AuthorizedAccountList/></prof:RetrieveAuthorizedAccountInfoResponse>"))
                texts(xml, "ProfileRetrievePayPalAccountInfoRequest").isNotEmpty() ->
                    xml(envelope("<prof:RetrievePayPalAccountInfoResponse $ns>$success" + payments(user.path("userId").asText(), "PayPal").joinToString("") { a ->
                        "<prof:PayPalAccountListEntry><prof:AccountName>${esc(a.path("accountName").asText())}</prof:AccountName>" +
                            "<prof:DisplayableAccountNumber>${esc(a.path("displayableAccountNumber").asText())}</prof:DisplayableAccountNumber></prof:PayPalAccountListEntry>"
                    } + "</prof:RetrievePayPalAccountInfoResponse>"))
                else -> xml(fault("9610000", "Profile request not known"))
            }
        }
    }

    private fun xml(body: String) = Reply(200, body, "text/xml")

    private val ns = "xmlns:prof=\"http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0\" xmlns:common=\"http://www.galberio.com/XMLSchema/XOLTWS/Common/v1.0\""
    private val success = "<common:Response><common:ResponseStatus><common:Code>1</common:Code><common:Description>Success</common:Description></common:ResponseStatus></common:Response>"

    /** The older service's card type codes (Utils.getCreditCardNameFromType) of the data's card types. */
    private val cardTypes = mapOf("AX" to "01", "DS" to "03", "MC" to "04", "VI" to "06")

    private fun payments(userId: String, type: String) =
        list("payments").filter { it.path("userId").asText() == userId && it.path("@type").asText() == type }
}
