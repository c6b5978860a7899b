/*
 * The web-service replacement's endpoints of the delivery preferences (stubs/backend): the
 * preferences a signed-in user submits for an enrollment (POST submitSysaTor: the security or gate
 * code, where packages are left, the release without a signature), saved on the enrollment's
 * record in data.json's "memberships" (the EnrollmentNumber header names it). Each part is saved
 * only when the request asks for it (updateSecurityCode, updateLeaveAt, updateASR).
 */
package backend

import com.fasterxml.jackson.databind.node.ObjectNode

class PreferencesHandlers : Handlers() {
    init {
        post("submitSysaTor") { call ->
            val userId = call.user?.path("userId")?.asText() ?: return@post fail(401, "Not signed in")
            val number = call.header("EnrollmentNumber")
            val record = list("memberships").map { it as ObjectNode }
                .firstOrNull { it.path("userId").asText() == userId && it.path("enrollmentNumber").asText() == number }
                ?: return@post ok(answer(null, "No membership found for this enrollment"))
            val body = call.json
            if (body.path("updateSecurityCode").asBoolean(true)) {
                val code = body.path("securityCode").asText("")
                if (code.isBlank()) return@post ok(answer(record, "A security code is required"))
                record.put("securityCode", code).put("securityCodeEntered", true)
            }
            if (body.path("updateLeaveAt").asBoolean(true)) record.put("leaveAt", body.path("leaveAt").asText(""))
            if (body.path("updateASR").asBoolean(true)) {
                val release = body.path("customerAuthorizeDriverRelease").asBoolean(true)
                record.put("customerAuthorizeDriverRelease", release).put("driverRelease", release)
            }
            ok(answer(record, null))
        }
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
