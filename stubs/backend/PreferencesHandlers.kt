/*
 * The web-service replacement's endpoints of the delivery preferences (stubs/backend): the
 * preferences a signed-in user submits for an enrollment (POST submitSysaTor, and POST
 * submitBrineRen from the driver instructions: the security or gate code, where packages are
 * left, the release without a signature), saved on the enrollment's record in data.json's
 * "memberships" (the EnrollmentNumber header names it; the user's first when it is empty). Each
 * part is saved only when the request asks for it (updateSecurityCode, updateLeaveAt, updateASR).
 * GET getLeaveAt lists the places a driver may leave packages (data.json's "leaveAtOptions").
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
    }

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
        "EnrollmentInfoResponse" to (record?.deepCopy()?.apply { remove(listOf("userId", "subcategories", "securityCode")) } ?: emptyMap<String, Any>()),
        "response" to mapOf(
            "code" to if (error == null) 200 else 400,
            "message" to (error ?: "Preferences saved"),
            "errors" to (if (error == null) emptyList() else listOf(mapOf("code" to "400", "message" to error))),
        ),
    )
}
