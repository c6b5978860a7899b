/*
 * The web-service replacement's endpoints of the delivery hold (stubs/backend): the ways an
 * enrollment may hold its deliveries between two dates (GET getDalleNorOptions), a hold with the
 * deliveries rescheduled to a day after it (POST api/molws/v2/preference/delivery), a hold with
 * the deliveries redirected to a location (POST saveObbeDor), the charge of rescheduling (POST
 * getObbeDorCharges, from "enrollmentCharges"), and a hold ended (DELETE deleteObbeDor). A hold is kept as the enrollment's "vacationInformation" in data.json's
 * "memberships" (the EnrollmentNumber header or the request's enrollmentNumber names it), so the
 * enrollment's preferences (getPreferences) show it. Dates are MM/dd/yyyy, as the app sends them; a
 * start before today, an end before the start or a hold of more than fourteen days is refused.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

class HoldHandlers : Handlers() {
    private val format = DateTimeFormatter.ofPattern("MM/dd/yyyy")

    init {
        // The hold's options for the dates in the headers: both kinds of hold, and the three
        // working days after the hold that the deliveries may move to.
        get("getDalleNorOptions") { call ->
            val record = membership(call, call.header("EnrollmentNumber")) ?: return@get fail(401, "Not signed in")
            val error = check(call.header("startDate"), call.header("endDate"))
            if (error != null) return@get ok(answer(error, "locale" to call.header("locale")))
            val dates = workingDaysAfter(LocalDate.parse(call.header("endDate"), format))
            ok(answer(null, "locale" to (call.header("locale") ?: record.path("locale").asText()),
                "deliveryOptions" to mapOf(
                    "deliveryOption" to listOf(REDIRECT, RESCHEDULE),
                    "rescheduleDeliveryDates" to dates.map { it.format(format) },
                    "deliveryDates" to dates.map { mapOf("date" to it.format(format), "dayOfWeek" to dayName(it)) })))
        }

        // A hold whose deliveries come on a day after it: the day must be one of those offered.
        post("api/molws/v2/preference/delivery") { call ->
            val body = call.json
            val record = membership(call, body.path("enrollmentNumber").asText()) ?: return@post fail(401, "Not signed in")
            val hold = body.path("dalleNorInformation")
            val start = hold.path("startDate").asText()
            val end = hold.path("endDate").asText()
            check(start, end)?.let { return@post ok(answer(it)) }
            val day = hold.path("rescheduleDeliveryDate").asText()
            if (day.isNotBlank() && day !in workingDaysAfter(LocalDate.parse(end, format)).map { it.format(format) }) {
                return@post ok(answer("The deliveries cannot be rescheduled to $day"))
            }
            val saved = save(record, start, end, body.path("preferenceOption").asText(RESCHEDULE), body.path("contactInformation"))
            if (day.isNotBlank()) saved.put("rescheduleDeliveryDate", day).put("dayOfWeek", dayName(LocalDate.parse(day, format)))
            ok(answer(null, "dalleNorInformation" to saved.deepCopy()))
        }

        // A hold whose deliveries go to the chosen location.
        post("saveObbeDor") { call ->
            val change = call.json.path("enrollmentInformation")
            val record = membership(call, change.path("enrollmentNumber").asText().ifBlank { call.header("EnrollmentNumber") })
                ?: return@post fail(401, "Not signed in")
            val hold = change.path("vacationInformation")
            check(hold.path("startDate").asText(), hold.path("endDate").asText())?.let { return@post ok(answer(it)) }
            if (hold.path("locationId").asText().isBlank()) return@post ok(answer("A location is required"))
            save(record, hold.path("startDate").asText(), hold.path("endDate").asText(), REDIRECT, hold)
                .put("locationId", hold.path("locationId").asText())
            ok(answer(null, "enrollmentInformation" to info(record)))
        }

        // The charge of rescheduling the enrollment's held deliveries, from data.json's
        // "enrollmentCharges" of the address's country (none offered for another country).
        post("getObbeDorCharges") { call ->
            val change = call.json.path("enrollmentInformation")
            membership(call, change.path("enrollmentNumber").asText().ifBlank { call.header("EnrollmentNumber") })
                ?: return@post fail(401, "Not signed in")
            val country = change.path("deliveryAddress").path("country").asText().ifBlank { "US" }
            val charges = data.path("enrollmentCharges").path(country)
            if (!charges.has("vacationReschedule")) return@post ok(answer("No hold charges for $country"))
            ok(answer(null, "locale" to call.header("locale"), "vacationRescheduleCharge" to mapOf(
                "amount" to "%.2f".format(java.util.Locale.US, charges.path("vacationReschedule").asDouble()),
                "currencyCode" to charges.path("currency").asText(),
                "totalTax" to "0.00")))
        }

        // Ends the hold that the vacationNumber header names.
        delete("deleteObbeDor") { call ->
            val record = membership(call, call.header("EnrollmentNumber")) ?: return@delete fail(401, "Not signed in")
            val number = call.header("vacationNumber").orEmpty()
            if (record.path("vacationInformation").path("vacationNumber").asText() != number || number.isBlank()) {
                return@delete ok(answer("No hold $number on this enrollment"))
            }
            record.remove("vacationInformation")
            ok(answer(null, "enrollmentInformation" to info(record)))
        }
    }

    /** Why the dates cannot be held, or null when they can. */
    private fun check(start: String?, end: String?): String? {
        val from = runCatching { LocalDate.parse(start, format) }.getOrNull() ?: return "A start date is required"
        val to = runCatching { LocalDate.parse(end, format) }.getOrNull() ?: return "An end date is required"
        return when {
            from.isBefore(LocalDate.now()) -> "The hold cannot start in the past"
            to.isBefore(from) -> "The hold cannot end before it starts"
            ChronoUnit.DAYS.between(from, to) >= MAX_DAYS -> "A hold lasts $MAX_DAYS days at most"
            else -> null
        }
    }

    /** The enrollment's hold, numbered anew, with the requester's contact. */
    private fun save(record: ObjectNode, start: String, end: String, option: String, contact: JsonNode): ObjectNode =
        record.putObject("vacationInformation")
            .put("vacationNumber", "VH" + UUID.randomUUID().toString().take(8).uppercase())
            .put("startDate", start).put("endDate", end).put("deliveryOption", option)
            .put("contactName", contact.path("contactName").asText())
            .put("contactPhone", contact.path("contactPhone").asText())

    private fun workingDaysAfter(end: LocalDate): List<LocalDate> =
        generateSequence(end.plusDays(1)) { it.plusDays(1) }
            .filter { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }.take(3).toList()

    private fun dayName(day: LocalDate) = day.dayOfWeek.name.lowercase().replaceFirstChar { it.uppercase() }

    /** The signed-in user's enrollment [number] (her first one when none is named). */
    private fun membership(call: Call, number: String?): ObjectNode? {
        val userId = call.user?.path("userId")?.asText() ?: return null
        return list("memberships").map { it as ObjectNode }
            .filter { it.path("userId").asText() == userId }
            .firstOrNull { number.isNullOrBlank() || it.path("enrollmentNumber").asText() == number }
    }

    private fun info(record: ObjectNode): ObjectNode = record.deepCopy().apply { remove(listOf("userId", "subcategories")) }

    /** The service's answer: code 200, or 400 with [error] as its one error; [fields] beside it. */
    private fun answer(error: String?, vararg fields: Pair<String, Any?>) = mapOf(
        "transId" to UUID.randomUUID().toString(),
        "response" to mapOf(
            "code" to if (error == null) 200 else 400,
            "message" to (error ?: "SUCCESS"),
            "errors" to (if (error == null) emptyList() else listOf(mapOf("code" to "400", "message" to error))),
        ),
    ) + fields

    private companion object {
        /** The kinds of hold the options name: deliveries redirected to a location, or rescheduled. */
        const val REDIRECT = "ZL"
        const val RESCHEDULE = "O6"
        const val MAX_DAYS = 14L
    }
}
