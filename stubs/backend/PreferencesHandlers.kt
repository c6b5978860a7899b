/*
 * The web-service replacement's endpoints of the delivery preferences (stubs/backend): the
 * preferences a signed-in user submits for an enrollment (POST submitSysaTor, and POST
 * submitBrineRen from the driver instructions: the security or gate code, where packages are
 * left, the release without a signature), saved on the enrollment's record in data.json's
 * "memberships" (the EnrollmentNumber header names it; the user's first when it is empty). Each
 * part is saved only when the request asks for it (updateSecurityCode, updateLeaveAt, updateASR).
 * GET getLeaveAt lists the places a driver may leave packages (data.json's "leaveAtOptions").
 * The package upgrade: POST getSurePostUpgradeCharge answers what an upgrade costs at the
 * enrollment's address (data.json's "enrollmentCharges" of its country, "packageUpgrade"; none
 * for another country), and POST updateSurePost saves the choice on the enrollment's
 * "surePostOrBasicPackageSetting": the automatic upgrade ("autoEnrollForNewPackage" "Y") or the
 * notices it sends to the destinations given, each by its "notifyMe" type ("OO": none); a notice
 * without its address or number is refused (HTTP 400).
 */
package backend

import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.UUID

class PreferencesHandlers : Handlers() {
    init {
        get("getLeaveAt") { call ->
            if (call.user == null) return@get fail(401, "Not signed in")
            ok(mapOf("transId" to UUID.randomUUID().toString(), "locale" to "en_US", "leaveAt" to list("leaveAtOptions")))
        }
        post("submitSysaTor") { call -> save(call) }
        post("submitBrineRen") { call -> save(call) }
        post("getSurePostUpgradeCharge") { call ->
            if (call.user == null) return@post fail(401, "Not signed in")
            val country = call.json.path("enrollmentInformation").path("deliveryAddress").path("country").asText()
            val charges = data.path("enrollmentCharges").path(country)
            val amount = charges.path("packageUpgrade")
            ok(mapOf(
                "transId" to UUID.randomUUID().toString(),
                "surePostUpgradeCharge" to mapOf(
                    "amount" to if (amount.isNumber) "%.2f".format(java.util.Locale.US, amount.asDouble()) else "",
                    "currencyCode" to charges.path("currency").asText(""),
                ),
                "response" to mapOf("code" to 200, "message" to "Success"),
            ))
        }
        post("updateSurePost") { call -> savePackageUpgrade(call) }
    }

    /** Saves the package upgrade's choice on the enrollment the request names, and answers the setting as it now stands. */
    private fun savePackageUpgrade(call: Call): Reply {
        val userId = call.user?.path("userId")?.asText() ?: return fail(401, "Not signed in")
        val change = call.json.path("enrollmentInformation")
        val number = change.path("enrollmentNumber").asText()
        val record = list("memberships").map { it as ObjectNode }
            .firstOrNull { it.path("userId").asText() == userId && it.path("enrollmentNumber").asText() == number }
            ?: return Reply(400, packageUpgradeAnswer(null, "No membership found for this enrollment"))
        val requested = change.path("surePostOrBasicPackageSetting")
        val destinations = requested.path("surePostOrBasicPackageNotify").path("alertDestination").filter { !it.path("markedForDelete").asBoolean() }
        for (destination in destinations) {
            val type = destination.path("notifyMe").path(0).asText()
            if (type != "OO" && destination.path("identifier").asText().isBlank()) {
                return Reply(400, packageUpgradeAnswer(record, "An e-mail address or phone number is required"))
            }
        }
        val setting = record.with("surePostOrBasicPackageSetting").put("autoUpgradeEnabled", true)
        val upgrade = requested.path("autoEnrollForNewPackage").asText()
        if (upgrade.isNotEmpty()) {
            setting.put("autoUpgrade", upgrade == "Y")
            setting.remove("surePostOrBasicPackageNotify")
        } else if (destinations.isNotEmpty()) {
            setting.put("autoUpgrade", false)
            val sent = setting.putObject("surePostOrBasicPackageNotify").put("type", 5).putArray("alertDestinations")
            for (destination in destinations) {
                val saved = sent.addObject().put("sendBy", destination.path("notifyMe").path(0).asText())
                val to = saved.putArray("sendTo")
                if (destination.path("identifier").asText().isNotBlank()) to.add(destination.path("identifier").asText())
            }
        }
        return ok(packageUpgradeAnswer(record, null))
    }

    private fun packageUpgradeAnswer(record: ObjectNode?, error: String?) = mapOf(
        "transId" to UUID.randomUUID().toString(),
        "enrollmentInformation" to mapOf("surePostOrBasicPackageSetting" to (record?.path("surePostOrBasicPackageSetting") ?: emptyMap<String, Any>())),
        "response" to mapOf(
            "code" to if (error == null) 200 else 400,
            "message" to (error ?: "Package upgrade saved"),
            "errors" to (if (error == null) emptyList() else listOf(mapOf("code" to "400", "message" to error))),
        ),
    )

    /** Saves the parts the request asks for on the enrollment, and answers the enrollment as it now stands. */
    private fun save(call: Call): Reply {
        val userId = call.user?.path("userId")?.asText() ?: return fail(401, "Not signed in")
        val number = call.header("EnrollmentNumber")
        val record = list("memberships").map { it as ObjectNode }
            .filter { it.path("userId").asText() == userId }
            .firstOrNull { number.isNullOrBlank() || it.path("enrollmentNumber").asText() == number }
            ?: return ok(answer(null, "No membership found for this enrollment"))
        val body = call.json
        if (body.path("updateSecurityCode").asBoolean(true)) {
            val code = body.path("securityCode").asText("")
            if (code.isBlank()) return ok(answer(record, "A security code is required"))
            record.put("securityCode", code).put("securityCodeEntered", true)
        }
        if (body.path("updateLeaveAt").asBoolean(true)) {
            val code = body.path("leaveAt").asText("")
            val place = list("leaveAtOptions").firstOrNull { it.path("code").asText() == code }
            record.put("leaveAt", code).put("leaveAtDescription", place?.path("description")?.asText() ?: "")
        }
        if (body.path("updateASR").asBoolean(true)) {
            val release = body.path("customerAuthorizeDriverRelease").asBoolean(true)
            record.put("customerAuthorizeDriverRelease", release).put("driverRelease", release)
        }
        return ok(answer(record, null))
    }

    /** The enrollment as the app reads it, and the error when [error] is given. */
    private fun answer(record: ObjectNode?, error: String?) = mapOf(
        "enrollmentInformation" to (record?.deepCopy()?.apply { remove(listOf("userId", "subcategories", "securityCode")) } ?: emptyMap<String, Any>()),
        "response" to mapOf(
            "code" to if (error == null) 200 else 400,
            "message" to (error ?: "Preferences saved"),
            "errors" to (if (error == null) emptyList() else listOf(mapOf("code" to "400", "message" to error))),
        ),
    )
}
