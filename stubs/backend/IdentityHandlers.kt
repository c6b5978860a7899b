/*
 * The web-service replacement's identity-verification endpoints (stubs/backend): a PIN sent by text
 * or voice call to a phone (the "sent" PIN is kept in data.json under "identity" → "sentPins",
 * where a run or test reads it as the phone would show it), the PIN checked with a count of the
 * attempts left, a phone number added to the profile, and the knowledge-based security quiz whose
 * questions come from the signed-in user's record (the city and the street of the address, mixed
 * with the choices under "identity") and whose answers are checked against that record.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.UUID
import kotlin.random.Random

class IdentityHandlers : Handlers() {
    init {
        // A PIN to the phone in the body (adding a phone) or to the profile's phone.
        post("addPhoneNumber") { call -> sendPin(call) }
        post("api/mychoice/v2/enrollment/authentication/pin2phone") { call -> sendPin(call) }
        put("api/mychoice/v2/enrollment/authentication/pin2phone") { call -> verifyPin(call) }
        post("updatePhoneNumberProfile/{locale}") { call -> addPhoneToProfile(call) }
        post("submitSecurityQuiz") { call -> quiz(call) }
    }

    private val identity: ObjectNode get() = data.with("identity")

    private fun sendPin(call: Call): Reply {
        val user = call.user ?: return fail(401, "Unauthorized")
        val body = call.json
        val phone = body.text("phoneNumber")?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() } ?: user.path("phone").asText()
        if (!Regex("[0-9]{7,13}").matches(phone)) return answer(error("1003", "The phone number is not valid."))
        val pin = (1..6).map { Random.nextInt(10) }.joinToString("")
        identity.with("sentPins").putObject(user.path("userId").asText())
            .put("phone", phone)
            .put("countryCode", body.text("countryCode") ?: user.path("phoneCallingCode").asText("1"))
            .put("mediaType", body.text("mediaType") ?: "SMS")
            .put("pin", pin)
            .put("attemptsLeft", identity.path("pinAttempts").asInt(3))
        return answer(null)
    }

    /**
     * A right PIN verifies the user (and makes a newly sent phone the profile's). A wrong one answers
     * error 1080 with the attempts left; the last wrong one answers 1082 (too many attempts) and the
     * PIN is spent.
     */
    private fun verifyPin(call: Call): Reply {
        val user = call.user ?: return fail(401, "Unauthorized")
        val sent = identity.with("sentPins").path(user.path("userId").asText()) as? ObjectNode
            ?: return answer(error("1081", "No PIN was sent. Ask for a new PIN."))
        val code = call.json.text("activationCode").orEmpty()
        if (code != sent.path("pin").asText()) {
            val left = sent.path("attemptsLeft").asInt() - 1
            sent.put("attemptsLeft", left)
            if (left <= 0) {
                identity.with("sentPins").remove(user.path("userId").asText())
                return answer(error("1082", "Too many attempts. Ask for a new PIN."))
            }
            return answer(error("1080", "The PIN is not correct. $left attempts left.", left))
        }
        identity.with("sentPins").remove(user.path("userId").asText())
        user.put("phone", sent.path("phone").asText())
        user.put("identityVerified", true)
        return answer(null, call.json.text("encryptedToken"))
    }

    private fun addPhoneToProfile(call: Call): Reply {
        val user = call.user ?: return fail(401, "Unauthorized")
        val phone = call.json.path("profilePhone")
        val number = phone.text("nationalNumber")?.filter { it.isDigit() }.orEmpty()
        if (!Regex("[0-9]{7,13}").matches(number)) return answer(error("1003", "The phone number is not valid."))
        user.put("phone", number)
        phone.text("alpha2CountryCode")?.takeIf { it.isNotBlank() }?.let { user.put("phoneCountryCode", it) }
        phone.text("countryCode")?.takeIf { it.isNotBlank() }?.let { user.put("phoneCallingCode", it) }
        return answer(null)
    }

    /**
     * With no questions in the body, answers the questions; with them (each holding the one answer
     * chosen), checks the answers: all right verifies the user, any wrong answers error 1091.
     */
    private fun quiz(call: Call): Reply {
        val user = call.user ?: return fail(401, "Unauthorized")
        val questions = questions(user)
        val given = call.json.path("quizQuestions")
        val base = mutableMapOf<String, Any?>("enrollmentToken" to token(call.json.text("encryptedToken")), "vendorTID" to "quiz-" + user.path("uuid").asText())
        if (given.size() == 0) {
            return ok(base + mapOf("quizQuestions" to questions.map { it - "correct" }, "response" to status(null)))
        }
        val right = questions.all { q ->
            val chosen = given.firstOrNull { it.path("id").asText() == q["id"] }?.path("answers")?.firstOrNull()?.path("id")?.asText()
            chosen == q["correct"]
        }
        if (!right) return ok(base + ("response" to status(error("1091", "One or more answers are not correct."))))
        user.put("identityVerified", true)
        return ok(base + ("response" to status(null)))
    }

    private fun questions(user: JsonNode): List<Map<String, Any>> {
        fun question(id: String, text: String, real: String, choices: String): Map<String, Any> {
            val all = (identity.path(choices).map { it.asText() } + real).distinct().sorted()
            return mapOf(
                "questionSetID" to "address", "name" to id, "id" to id, "text" to text,
                "answers" to all.mapIndexed { i, a -> mapOf("id" to "$id-a$i", "text" to a) },
                "correct" to "$id-a${all.indexOf(real)}",
            )
        }
        val address = user.path("address")
        return listOf(
            question("q1", "In which city is your address?", address.path("city").asText(), "cityChoices"),
            question("q2", "On which street is your address?", address.path("line1").asText(), "streetChoices"),
        )
    }

    private fun error(code: String, message: String, attemptsLeft: Int? = null): Map<String, Any> =
        listOfNotNull("code" to code, "message" to message, attemptsLeft?.let { "remainingAttempts" to it.toString() }).toMap()

    private fun status(error: Map<String, Any>?): Map<String, Any> =
        if (error == null) mapOf("code" to "0", "message" to "Success", "errors" to emptyList<Any>())
        else mapOf("code" to "1", "message" to error["message"]!!, "errors" to listOf(error))

    private fun answer(error: Map<String, Any>?, token: String? = null): Reply = ok(mapOf(
        "transId" to UUID.randomUUID().toString(),
        "enrollmentToken" to token(token),
        "response" to status(error),
    ))

    /** The token of the change the check was asked for (the request's encryptedToken), else a new one. */
    private fun token(given: String?): String = given?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()

    private fun JsonNode.text(name: String): String? = path(name).takeIf { it.isTextual }?.asText()
}
