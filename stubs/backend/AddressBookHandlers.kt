/*
 * The web-service replacement's address book endpoints (stubs/backend): each user's saved addresses
 * are the records of data.json's "addressBook" whose "userId" is that user's. "retrieveAddressBook"
 * lists the signed-in user's addresses; "manageAddressBook" takes one of the app's address book
 * requests (AddressBookCreateRequest with or without an AddressID, AddressBookDeleteRequest,
 * SetDefaultAddressRequest), changes the book and answers with the book as it now is.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.UUID

class AddressBookHandlers : Handlers() {
    init {
        post("retrieveAddressBook") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            ok(book(user, null))
        }
        post("manageAddressBook") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            val body = call.json
            val error = when {
                body.has("AddressBookCreateRequest") -> save(user, body.path("AddressBookCreateRequest").path("Address"))
                body.has("AddressBookDeleteRequest") -> {
                    val e = entry(user, body.path("AddressBookDeleteRequest").path("AddressID").asText())
                    if (e == null) "The address is not in the address book." else { list("addressBook").removeAll { it === e }; null }
                }
                body.has("SetDefaultAddressRequest") -> {
                    val e = entry(user, body.path("SetDefaultAddressRequest").path("AddressID").asText())
                    if (e == null) "The address is not in the address book." else {
                        entries(user).forEach { it.put("DefaultContactIndicator", if (it === e) "Y" else "N") }
                        null
                    }
                }
                else -> "The request is not an address book request."
            }
            ok(book(user, error))
        }
    }

    private fun entries(user: ObjectNode): List<ObjectNode> =
        list("addressBook").map { it as ObjectNode }.filter { it.path("userId").asText() == user.path("userId").asText() }

    private fun entry(user: ObjectNode, id: String): ObjectNode? = entries(user).firstOrNull { it.path("AddressID").asText() == id }

    /**
     * Adds [address], or replaces the entry with its AddressID. A name, first address line, city or
     * postal code that is missing is refused with a message (the book stays as it was).
     */
    private fun save(user: ObjectNode, address: JsonNode): String? {
        val physical = address.path("PhysicalAddress")
        val missing = listOf("Name" to address, "AddressLine1" to physical, "City" to physical, "PostalCode" to physical)
            .firstOrNull { (name, node) -> node.path(name).asText().isBlank() }?.first
        if (missing != null) return "The address has no $missing."
        val id = address.path("AddressID").asText()
        val record = if (id.isBlank()) list("addressBook").addObject().put("AddressID", UUID.randomUUID().toString()).put("userId", user.path("userId").asText())
            else entry(user, id) ?: return "The address is not in the address book."
        for (name in listOf("Name", "AddressNickname", "ContactName", "EmailAddress", "PhysicalAddress", "Phone")) {
            if (!address.path(name).isMissingNode && !address.path(name).isNull) record.set<JsonNode>(name, address.path(name))
        }
        return null
    }

    /** The answer of both endpoints: the user's addresses (without the "userId"), or the fault [error]. */
    private fun book(user: ObjectNode, error: String?): Map<String, Any> {
        val addresses = entries(user).map { it.deepCopy().apply { remove("userId") } }
        val response = mutableMapOf<String, Any>(
            "Response" to mapOf("ResponseStatus" to mapOf("Code" to if (error == null) "1" else "0", "Description" to (error ?: "Success"))),
            "AddressList" to addresses,
        )
        if (error != null) {
            response["Fault"] = mapOf("faultcode" to "Client", "faultstring" to error,
                "detail" to mapOf("Errors" to listOf(mapOf("ErrorDetail" to mapOf("PrimaryErrorCode" to mapOf("Code" to "9150002", "Description" to error))))))
        }
        return mapOf("ManageAddressesByTagsResponse" to response)
    }
}
