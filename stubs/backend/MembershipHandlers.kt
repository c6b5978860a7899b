/*
 * Stand-in endpoints of the membership details feature: the enrollment's stored
 * details (getPreferences), a change to its name, address, description, household members or
 * auto-renewal (PUT mychoice/v2/enrollments: the description, the household members, the name's
 * variations, the auto-renewal flag and the delivery address are saved at once; a change to the name by a
 * user whose identity is not verified is answered with the identity check it needs), and the completion that applies
 * the rest of that change
 * (POST .../enrollment/completion/membershipupdate), and its emails and phone numbers added and
 * removed (POST submitMatchEntity, deleteMatchEntity and their phone forms), a contact's PIN sent again
 * and checked (POST postResendCodeEmail, postResendCode, postPinVerification), and the membership's e-mail
 * recovered (POST requestActivationCode, validateCode), an address added (POST postBelneNia) and a
 * new membership created at an address, completed and its terms accepted (POST enrollment/type,
 * enrollment/completion/nameaddress, enrollment/termsandcondition). The records are data.json's "memberships",
 * one per enrollment, each naming its owner's userId; the rest of a record is the
 * GetEnrollmentsInfoResponse the app reads.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.Random
import java.util.UUID

class MembershipHandlers : Handlers() {
    /** Changes sent with PUT enrollments, waiting for their completion, by enrollment token. */
    private val pending = HashMap<String, Pair<ObjectNode, JsonNode>>()

    /** The identity checks IdentityHandlers serves: a PIN by text or by voice call, and the security quiz. */
    private val identityChecks = listOf("PIN2PHONE_SMS", "PIN2PHONE_VOICE", "KBQ")

    init {
        // The enrollment that the EnrollmentNumber header names (the signed-in user's first one
        // when the header is empty), with its subcategories; one that `memberships` keeps no details
        // of is answered as the user's sign-in lists it.
        get("getPreferences/{locale}") { call ->
            val number = call.header("EnrollmentNumber")
            val record = membership(call, number) ?: signInEnrollment(call, number)
                ?: return@get fail(404, "No membership found for this enrollment")
            ok(mapOf("GetEnrollmentsInfoResponse" to info(record),
                "SubcategoryResponse" to mapOf("subcategories" to record.path("subcategories")),
                "response" to mapOf("code" to 200, "message" to "Success")))
        }

        // Recovering the membership's e-mail: a six-digit activation code mailed to the e-mail of
        // the user that the uuid names, when the e-mail given is that user's; kept until checked.
        post("requestActivationCode") { call ->
            val user = recoveringUser(call) ?: return@post refused(404, "9404", "The e-mail address doesn't match the membership.")
            data.with("recoveryCodes").put(user.path("uuid").asText(), String.format("%06d", Random().nextInt(1_000_000)))
            ok(mapOf("responseStatus" to 200, "responseCode" to "200", "responseMessage" to "Activation code sent"))
        }

        // The code mailed for the e-mail's recovery, checked (and spent when right).
        post("validateCode") { call ->
            val user = recoveringUser(call) ?: return@post refused(404, "9404", "The e-mail address doesn't match the membership.")
            val codes = data.with("recoveryCodes")
            val sent = codes.path(user.path("uuid").asText()).asText()
            if (sent.isEmpty() || sent != call.json.path("activationCode").asText()) {
                return@post refused(400, "9400", "The activation code is not correct.")
            }
            codes.remove(user.path("uuid").asText())
            ok(mapOf("responseStatus" to 200, "responseCode" to "200", "responseMessage" to "Success"))
        }

        // The name suffixes a member may choose, as data.json's "nameSuffixes" lists them.
        get("api/mychoice/v2/suffix/names") { call ->
            if (call.user == null) return@get fail(401, "Not signed in")
            ok(mapOf("transId" to UUID.randomUUID().toString(), "suffixNames" to list("nameSuffixes").map { it.asText() },
                "response" to mapOf("code" to 200, "message" to "Success")))
        }

        // Checks the changed enrollment and keeps it until its completion; the answer carries the
        // token that the completion names.
        put("api/mychoice/v2/enrollments") { call ->
            val change = call.json.path("enrollmentInformation")
            val record = membership(call, change.path("enrollmentNumber").asText())
                ?: return@put fail(404, "No membership found for this enrollment")
            val name = change.path("primaryName")
            if (!name.isMissingNode && (name.path("firstName").asText().isBlank() || name.path("lastName").asText().isBlank())) {
                return@put fail(400, "First and last name are required")
            }
            // The location's nickname is the member's own label and is saved at once; the rest
            // waits for the completion.
            if (change.hasNonNull("enrollmentDescription")) record.set<JsonNode>("enrollmentDescription", change.get("enrollmentDescription").deepCopy())
            // So is the choice to renew by itself: the auto-renewal screen sends no completion.
            if (change.path("autoRenewal").isBoolean) record.put("autoRenewal", change.path("autoRenewal").asBoolean())
            // The household members are the member's own list too: each needs a first and a last
            // name, and the list sent replaces the one kept.
            val household = change.path("householdMembers")
            if (household.isArray) {
                if (household.any { it.path("firstName").asText().isBlank() || it.path("lastName").asText().isBlank() }) {
                    return@put fail(400, "Each household member needs a first and a last name")
                }
                record.set<JsonNode>("householdMembers", household.deepCopy())
            }
            // A change to the membership's name (its first or last name, or its variations) by a user
            // whose identity is not verified waits for an identity check: the answer asks for it with
            // the methods this service serves, and the change waits under its token.
            val kept = record.path("primaryName")
            val checkIdentity = !name.isMissingNode && !(call.user?.path("identityVerified")?.asBoolean() ?: false) &&
                (listOf("firstName", "lastName").any { name.path(it).asText() != kept.path(it).asText() } ||
                    name.has("nicknames") && name.path("nicknames").map { it.asText() } != kept.path("nicknames").map { it.asText() })
            // The name's variations are the member's own too: with the first and last name kept, they
            // are saved at once.
            if (!checkIdentity && name.has("nicknames") && kept is ObjectNode && name.path("firstName").asText() == kept.path("firstName").asText() &&
                name.path("lastName").asText() == kept.path("lastName").asText()) {
                kept.set<JsonNode>("nicknames", name.get("nicknames").deepCopy())
            }
            // So is its delivery address: the address editor sends no completion (unless an
            // identity check handed it a token). An address with a street line needs its city and
            // postal code; the other edits send the address they were shown, or none.
            val address = change.path("deliveryAddress")
            if (address is ObjectNode && address.path("addressLine1").asText().isNotBlank()) {
                if (listOf("city", "postalCode").any { address.path(it).asText().isBlank() }) {
                    return@put fail(400, "The address needs a street line, a city and a postal code")
                }
                record.set<JsonNode>("deliveryAddress", address.deepCopy())
            }
            val token = UUID.randomUUID().toString()
            pending[token] = record to change
            // The app reads code 0 as success.
            ok(mapOf("enrollmentToken" to token, "enrollmentInformation" to info(record), "identityCheckRequired" to checkIdentity,
                "authenticationMethods" to if (checkIdentity) identityChecks else emptyList(),
                "response" to mapOf("code" to 0, "message" to "Success")))
        }

        // Applies the change that the enrollmentToken header names: the fields the change carries
        // replace the record's.
        post("api/mychoice/v2/enrollment/completion/membershipupdate/{locale}") { call ->
            val (record, change) = pending.remove(call.header("enrollmentToken").orEmpty())
                ?: return@post fail(400, "Unknown or used enrollment token")
            if (call.user?.path("userId")?.asText() != record.path("userId").asText()) return@post fail(401, "Not signed in")
            for (field in listOf("primaryName", "deliveryAddress", "enrollmentDescription", "autoRenewal")) {
                if (change.has(field)) record.set<JsonNode>(field, change.get(field).deepCopy())
            }
            ok(mapOf("enrollmentInformation" to info(record), "locale" to call.params["locale"],
                "response" to mapOf("code" to 0, "message" to "Membership updated")))
        }

        // An address added to the membership that the request's enrollmentInformation names
        // (postBelneNia): a street line, a city and a postal code are required; the address, and a
        // primary name sent with a first and a last name, are saved at once.
        post("postBelneNia") { call ->
            val sent = call.json.path("enrollmentInformation")
            val record = membership(call, sent.path("enrollmentNumber").asText())
                ?: return@post refused(404, "9404", "No membership found for this enrollment")
            val address = sent.path("deliveryAddress") as? ObjectNode
            if (address == null || !isComplete(address)) return@post refused(400, "9400", "The address needs a street line, a city and a postal code")
            record.set<JsonNode>("deliveryAddress", deliveryAddress(address))
            val name = sent.path("primaryName")
            if (name.path("firstName").asText().isNotBlank() && name.path("lastName").asText().isNotBlank()) {
                record.with("primaryName").put("firstName", name.path("firstName").asText()).put("lastName", name.path("lastName").asText())
            }
            ok(mapOf("status" to "Success", "transId" to UUID.randomUUID().toString(), "enrollmentInformation" to info(record),
                "locale" to call.query["language"], "eligibleForMyChoice" to true,
                "response" to mapOf("code" to 200, "message" to "Success")))
        }

        // A new membership ("dual": the signed-in user's own, at the address sent), waiting for
        // its name-and-address completion: it gets the next enrollment number and an enrollment
        // token (the answer's enrollmentInformation.token). The address and the primary name's first and last name are required.
        post("api/mychoice/v2/enrollment/type/{enrollmentType}/{locale}") { call ->
            val userId = call.user?.path("userId")?.asText() ?: return@post refused(401, "9401", "Not signed in")
            val sent = call.json.path("enrollmentInformation")
            val address = sent.path("deliveryAddress") as? ObjectNode
            if (address == null || !isComplete(address)) return@post refused(400, "9400", "The address needs a street line, a city and a postal code")
            val name = sent.path("primaryName")
            if (name.path("firstName").asText().isBlank() || name.path("lastName").asText().isBlank()) {
                return@post refused(400, "9400", "First and last name are required")
            }
            val memberships = list("memberships")
            val next = (memberships.maxOfOrNull { it.path("enrollmentNumber").asText().drop(2).toLongOrNull() ?: 0L } ?: 0L) + 1
            val record = memberships.addObject().put("userId", userId).put("enrollmentNumber", "MC%08d".format(next))
                .put("enrollmentStatus", "00").put("enrollmentStatusDescription", "Pending")
                .put("enrollmentDescription", sent.path("enrollmentDescription").asText())
                .put("enrollmentType", call.params["enrollmentType"]).put("autoRenewal", false).put("feeType", "BASIC")
                .put("locale", call.params["locale"]).put("enrollmentToken", UUID.randomUUID().toString())
            record.putObject("primaryName").put("firstName", name.path("firstName").asText()).put("lastName", name.path("lastName").asText())
                .put("middleInitial", "").put("suffix", "").putArray("nicknames")
            record.set<JsonNode>("deliveryAddress", deliveryAddress(address))
            record.putArray("subcategories")
            ok(mapOf("transId" to UUID.randomUUID().toString(), "enrollmentInformation" to info(record).put("token", record.path("enrollmentToken").asText()),
                "locale" to call.params["locale"], "uniqueID" to userId, "response" to mapOf("code" to 200, "message" to "Success")))
        }

        // Completes the name-and-address step of the signed-in user's membership that the
        // enrollmentToken header names: the membership becomes active.
        post("api/mychoice/v2/enrollment/completion/nameaddress/{locale}") { call ->
            val userId = call.user?.path("userId")?.asText() ?: return@post refused(401, "9401", "Not signed in")
            val token = call.header("enrollmentToken").orEmpty()
            val record = list("memberships").map { it as ObjectNode }.firstOrNull {
                token.isNotEmpty() && it.path("userId").asText() == userId && it.path("enrollmentToken").asText() == token
            } ?: return@post refused(400, "9400", "Unknown enrollment token")
            record.remove("enrollmentToken")
            record.put("enrollmentStatus", "01").put("enrollmentStatusDescription", "Active")
            ok(mapOf("transId" to UUID.randomUUID().toString(), "enrollmentInformation" to info(record),
                "locale" to call.params["locale"], "response" to mapOf("code" to 200, "message" to "Success")))
        }

        // The signed-in user's membership that the request names (her first when it names none)
        // reactivated: one the app offers reactivation for ("02" to "04") becomes active (code 0);
        // any other, or none, is refused.
        post("api/mychoice/v2/enrollment/reactivation") { call ->
            call.user ?: return@post refused(401, "9401", "Not signed in")
            val record = membership(call, call.json.path("enrollmentInformation").path("enrollmentNumber").asText())
                ?: return@post refused(404, "9404", "No membership found for this enrollment")
            if (record.path("enrollmentStatus").asText() !in setOf("02", "03", "04")) {
                return@post refused(400, "9400", "The membership is not waiting to be reactivated")
            }
            record.put("enrollmentStatus", "01").put("enrollmentStatusDescription", "Active")
            ok(mapOf("transId" to UUID.randomUUID().toString(), "enrollmentInformation" to info(record),
                "locale" to call.header("locale"), "response" to mapOf("code" to 0, "message" to "Success")))
        }

        // The service terms accepted for the membership that the request names (code 0: accepted).
        post("api/mychoice/v2/enrollment/termsandcondition/{locale}") { call ->
            val record = membership(call, call.json.path("enrollmentInformation").path("enrollmentNumber").asText())
                ?: return@post refused(404, "9404", "No membership found for this enrollment")
            record.put("termsAccepted", true)
            ok(mapOf("status" to "Success", "transId" to UUID.randomUUID().toString(),
                "enrollmentInformation" to record.path("enrollmentNumber").asText(), "locale" to call.params["locale"],
                "response" to mapOf("code" to 0, "message" to "Success")))
        }

        // A contact (an email, type "02", or a phone number) added to or removed from the
        // membership that the request's enrollmentInformation names; a new one is unverified
        // ("02") and gets the next entity number.
        for (path in listOf("submitMatchEntity", "addEnrollmentMatchEntity")) post(path) { call ->
            val record = membership(call, call.json.path("enrollmentInformation").path("enrollmentNumber").asText())
                ?: return@post fail(404, "No membership found for this enrollment")
            val entity = call.json.path("matchingEntity") as? ObjectNode ?: return@post fail(400, "No matching entity")
            val value = entity.path("entityValue").asText().trim()
            if (value.isBlank()) return@post fail(400, "The contact is required")
            val entities = record.withArray("matchingEntities")
            if (entities.any { it.path("entityValue").asText().equals(value, ignoreCase = true) }) return@post fail(409, "The contact is already on this membership")
            val number = (entities.maxOfOrNull { it.path("entityNumber").asInt() } ?: 0) + 1
            entities.addObject().put("entityType", entity.path("entityType").asText()).put("entityId", entity.path("entityId").asText())
                .put("entityValue", value).put("entityStatus", "02").put("entityNumber", number.toString())
                .put("countryDialCode", entity.path("countryDialCode").asText()).put("deliveryMethod", entity.path("deliveryMethod").asText())
            matchEntityAnswer(record)
        }
        for (path in listOf("deleteMatchEntity", "deleteMatchEntityPhone")) post(path) { call ->
            val record = membership(call, call.json.path("enrollmentInformation").path("enrollmentNumber").asText())
                ?: return@post fail(404, "No membership found for this enrollment")
            val entity = call.json.path("matchingEntity")
            val entities = record.withArray("matchingEntities")
            val index = entities.indexOfFirst { it.path("entityNumber").asText() == entity.path("entityNumber").asText() &&
                it.path("entityValue").asText() == entity.path("entityValue").asText() }
            if (index < 0) return@post fail(404, "No such contact on this membership")
            entities.remove(index)
            matchEntityAnswer(record)
        }

        // A contact's PIN sent (again): to the e-mail address, or to the phone number, that the
        // request names by its entity number (the e-mail form carries it under "emailAddress",
        // where an address names it too). The replacement keeps the PIN on the membership
        // ("sentPins", by the contact's value), so a test reads it there.
        post("postResendCodeEmail") { call ->
            val record = membership(call, call.json.path("enrollmentInformation").path("enrollmentNumber").asText())
                ?: return@post fail(404, "No membership found for this enrollment")
            val named = call.json.path("matchingEntity").path("emailAddress").asText()
            val entity = record.withArray("matchingEntities").firstOrNull { it.path("entityType").asText() == "02" &&
                (it.path("entityNumber").asText() == named || it.path("entityValue").asText().equals(named, ignoreCase = true)) }
                ?: return@post fail(404, "No such contact on this membership")
            sendPin(record, entity)
            pinAnswer(record, null)
        }
        post("postResendCode") { call ->
            val record = membership(call, call.json.path("enrollmentInformation").path("enrollmentNumber").asText())
                ?: return@post fail(404, "No membership found for this enrollment")
            val number = call.json.path("matchingEntity").path("entityNumber").asText()
            val entity = record.withArray("matchingEntities").firstOrNull { it.path("entityType").asText() == "01" &&
                it.path("entityNumber").asText() == number } ?: return@post fail(404, "No such contact on this membership")
            sendPin(record, entity)
            pinAnswer(record, null)
        }
        // The PIN (activationCode) checked for the contact that the request's matchingEntity names
        // (its type and entity number); the right one verifies the contact (status "01"), a wrong
        // one is answered with the error the screen shows.
        post("postPinVerification") { call ->
            val record = membership(call, call.json.path("enrollmentInformation").path("enrollmentNumber").asText())
                ?: return@post fail(404, "No membership found for this enrollment")
            val named = call.json.path("matchingEntity")
            val entity = record.withArray("matchingEntities").firstOrNull { it.path("entityType").asText() == named.path("entityType").asText() &&
                it.path("entityNumber").asText() == named.path("entityNumber").asText() } as? ObjectNode
                ?: return@post fail(404, "No such contact on this membership")
            val pins = record.with("sentPins")
            val sent = pins.path(entity.path("entityValue").asText()).asText()
            if (sent.isEmpty() || sent != call.json.path("activationCode").asText()) {
                return@post pinAnswer(record, "The PIN you entered is not correct.")
            }
            pins.remove(entity.path("entityValue").asText())
            entity.put("entityStatus", "01")
            pinAnswer(record, null)
        }
    }

    /** Keeps a new six-digit PIN for [entity]'s value on [record]. */
    private fun sendPin(record: ObjectNode, entity: JsonNode) {
        record.with("sentPins").put(entity.path("entityValue").asText(), String.format("%06d", Random().nextInt(1_000_000)))
    }

    /** A PIN call's answer, with [error] as the response's one error when there is one. */
    private fun pinAnswer(record: ObjectNode, error: String?) = ok(mapOf("transId" to UUID.randomUUID().toString(),
        "enrollmentInformation" to info(record), "response" to mapOf("code" to (if (error == null) 200 else 400),
            "message" to (error ?: "Success"), "errors" to listOfNotNull(error?.let { mapOf("code" to "9400", "message" to it) }))))

    /** A refusal with its one error, as the app reads a failed call's body. */
    private fun refused(status: Int, code: String, message: String) = Reply(status, mapOf("response" to mapOf(
        "code" to status, "message" to message, "errors" to listOf(mapOf("code" to code, "message" to message)))))

    /** The user that a recovery request's uuid names, when its e-mail is the request's. */
    private fun recoveringUser(call: Call): JsonNode? = Backend.users().firstOrNull {
        it.path("uuid").asText() == call.json.path("uuid").asText() &&
            it.path("email").asText().equals(call.json.path("email").asText().trim(), ignoreCase = true)
    }

    /** The signed-in user's membership [number], or the user's first when [number] is empty. */
    private fun membership(call: Call, number: String?): ObjectNode? {
        val userId = call.user?.path("userId")?.asText() ?: return null
        return list("memberships").map { it as ObjectNode }
            .filter { it.path("userId").asText() == userId }
            .firstOrNull { number.isNullOrBlank() || it.path("enrollmentNumber").asText() == number }
    }

    /** The signed-in user's enrollment that [number] names (her first when blank), as her sign-in lists it. */
    private fun signInEnrollment(call: Call, number: String?): ObjectNode? = call.user?.path("enrollments")
        ?.map { it as ObjectNode }?.firstOrNull { number.isNullOrBlank() || it.path("enrollmentNumber").asText() == number }

    /** The answer to a contact's change: the membership as it now stands. */
    private fun matchEntityAnswer(record: ObjectNode) = ok(mapOf("transId" to UUID.randomUUID().toString(),
        "enrollmentInformation" to info(record), "response" to mapOf("code" to 200, "message" to "Success")))

    /** The record as the app reads it: without its owner, its subcategories and its pending token. */
    private fun info(record: ObjectNode): ObjectNode = record.deepCopy().apply { remove(listOf("userId", "subcategories", "sentPins", "enrollmentToken")) }

    /** Whether [address] has its street line, city and postal code. */
    private fun isComplete(address: JsonNode) = listOf("addressLine1", "city", "postalCode").none { address.path(it).asText().isBlank() }

    /** The delivery address fields a record keeps, as [address] sends them. */
    private fun deliveryAddress(address: JsonNode): ObjectNode = Backend.mapper.createObjectNode().apply {
        for (field in listOf("addressLine1", "addressLine2", "addressLine3", "city", "state", "postalCode", "country")) put(field, address.path(field).asText())
    }
}
