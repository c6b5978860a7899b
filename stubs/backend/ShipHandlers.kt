/*
 * The web-service replacement's ship endpoints (stubs/backend): a shipment rated, and each user's
 * package presets. Rates are computed from the request and data.json's "ship.services": each
 * package is charged on its billable weight (its weight, or its size in cubic inches over
 * "ship.dimDivisor" when that is more), the zone grows with the distance between the first three
 * digits of the two postal codes, and the arrival date is the pickup date plus the service's days
 * (the ground service adds a day a zone beyond the second), working days only. Presets are the
 * records of "ship.presets" whose "userId" is the signed-in user's. A label is recovered by its
 * tracking number from data.json's "shipments": the reply carries a GIF drawn from the shipment's
 * addresses and service, and the same label as HTML; an unknown number is answered with an error.
 * A shipment's electronic alternate tracking number (the get-label screen's EATN) is computed from
 * its tracking number, with a barcode image of it.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.Locale
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.ceil

class ShipHandlers : Handlers() {
    init {
        post("api/molws/v2/shipment/rating") { call -> rate(call.json) }
        get("getPackagePresets") { call ->
            val user = call.user ?: return@get fail(401, "Unauthorized")
            ok(mapOf("statusMessage" to "Success", "payload" to presets(user)))
        }
        post("addNorneLin") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            val body = call.json
            val name = body.path("customName").asText()
            val sizes = listOf("lengthQuantity", "widthQuantity", "heightQuantity").map { body.path(it).asInt(0) }
            when {
                name.isBlank() -> fail(400, "Enter a name for the preset.")
                sizes.any { it <= 0 } -> fail(400, "Enter the length, width and height.")
                presets(user).any { it.path("customName").asText().equals(name, ignoreCase = true) } ->
                    fail(400, "A preset with this name already exists.")
                else -> {
                    val preset = ship().withArray("presets").addObject()
                        .put("docId", "CustomPackageType-" + UUID.randomUUID())
                        .put("userId", user.path("userId").asText())
                        .put("customName", name)
                        .put("lengthQuantity", sizes[0]).put("widthQuantity", sizes[1]).put("heightQuantity", sizes[2])
                        .put("unitOfMeasure", body.path("unitOfMeasure").asText("in").uppercase(Locale.ROOT))
                    ok(mapOf("statusMessage" to "Success", "payload" to withoutUser(preset)))
                }
            }
        }
        post("recoverLabel") { call -> recoverLabel(call.json.path("DorroLioRequest").path("TrackingNumber").asText()) }
        post("api/rest/MobileATN") { call -> eatn(call.json.path("GetEATNRequest").path("TrackingNumber").asText()) }
        delete("deleteNorneLin/{presetId}") { call ->
            val user = call.user ?: return@delete fail(401, "Unauthorized")
            val id = call.params["presetId"].orEmpty()
            val preset = ship().withArray("presets").firstOrNull {
                it.path("docId").asText() == id && it.path("userId").asText() == user.path("userId").asText()
            } ?: return@delete fail(404, "The preset is not saved.")
            ship().withArray("presets").removeAll { it === preset }
            ok(mapOf("statusMessage" to "Success", "payload" to withoutUser(preset as ObjectNode)))
        }
    }

    private fun ship(): ObjectNode = data.get("ship") as? ObjectNode ?: data.putObject("ship")

    private fun presets(user: ObjectNode): List<ObjectNode> = ship().withArray("presets")
        .filter { it.path("userId").asText() == user.path("userId").asText() }
        .map { withoutUser(it as ObjectNode) }

    private fun withoutUser(preset: ObjectNode): ObjectNode = preset.deepCopy().apply { remove("userId") }

    /** The services' rates for the request's packages between its two addresses. */
    private fun rate(request: JsonNode): Reply {
        val from = request.path("origin").path("address").path("postalCode").asText()
        val to = request.path("destination").path("address").path("postalCode").asText()
        val fromZip = from.take(3).toIntOrNull() ?: return fail(400, "The ship-from address has no postal code.")
        val toZip = to.take(3).toIntOrNull() ?: return fail(400, "The ship-to address has no postal code.")
        val packages = request.path("packages")
        if (packages.size() == 0) return fail(400, "The shipment has no package.")
        val divisor = ship().path("dimDivisor").asDouble(139.0)
        var pounds = 0.0
        for (pkg in packages) {
            val weight = pkg.path("packagingWeight").asText().toDoubleOrNull()
                ?: if (pkg.path("packagingCode").asText() == "01") 0.5 else return fail(400, "Enter the package weight.")
            val size = listOf("length", "width", "height").map { pkg.path(it).asText().toDoubleOrNull() ?: 0.0 }
            pounds += maxOf(ceil(weight), ceil(size[0] * size[1] * size[2] / divisor))
        }
        val zone = 2 + minOf(6, abs(fromZip - toZip) / 100)
        val pickup = parseDate(request.path("pickupDate").asText())
        val ratings = ship().withArray("services").map { service ->
            val days = service.path("days").asInt() + if (service.path("ground").asBoolean()) maxOf(0, zone - 2) / 2 else 0
            val charge = service.path("base").asDouble() + service.path("perPound").asDouble() * pounds * (1 + 0.15 * (zone - 2))
            mapOf(
                "serviceCode" to service.path("serviceCode").asText(),
                "serviceDescription" to service.path("serviceDescription").asText(),
                "type" to service.path("serviceCode").asText(),
                "totalCharge" to money(charge),
                "originalTotalCharges" to money(charge),
                "baseServiceCharge" to money(charge),
                "currencyCode" to "USD",
                "estimatedArrivalDate" to workingDaysAfter(pickup, days).format(DateTimeFormatter.BASIC_ISO_DATE),
                "estimatedArrivalTime" to service.path("arrivalTime").asText(),
                "saturdayDelivery" to false,
            )
        }
        return ok(mapOf("shipmentRatings" to ratings))
    }

    /** The shipment's label (GIF and HTML, both base64) or, for a number no shipment has, the service's error. */
    private fun recoverLabel(trackingNumber: String): Reply {
        val shipment = data.withArray("shipments").firstOrNull { it.path("trackingNumber").asText().equals(trackingNumber.trim(), ignoreCase = true) }
            ?: return ok(mapOf("response" to mapOf("errors" to listOf(mapOf("code" to "120100", "message" to "No label was found for tracking number $trackingNumber.")))))
        fun address(part: String) = shipment.path(part).let { a ->
            listOf(a.path("name").asText(), a.path("line1").asText(), "${a.path("city").asText()}, ${a.path("state").asText()} ${a.path("postalCode").asText()} ${a.path("country").asText()}")
        }
        val number = shipment.path("trackingNumber").asText()
        val lines = listOf("SHIP FROM:") + address("from") + listOf("SHIP TO:") + address("to") + listOf(shipment.path("service").asText().uppercase(Locale.ROOT), "TRACKING #: $number")
        val image = BufferedImage(400, 24 + 18 * lines.size, BufferedImage.TYPE_BYTE_BINARY)
        with(image.createGraphics()) {
            color = Color.WHITE; fillRect(0, 0, image.width, image.height)
            color = Color.BLACK; drawRect(2, 2, image.width - 5, image.height - 5)
            lines.forEachIndexed { i, line -> drawString(line, 12, 24 + 18 * i) }
            dispose()
        }
        val gif = ByteArrayOutputStream().also { ImageIO.write(image, "gif", it) }.toByteArray()
        val html = "<html><body><pre>" + lines.joinToString("\n") + "</pre><img src=\"label$number.gif\"/></body></html>"
        val base64 = Base64.getEncoder()
        val result = mapOf(
            "TrackingNumber" to number,
            "LabelImage" to mapOf(
                "LabelImageFormat" to mapOf("Code" to "GIF"),
                "GraphicImage" to base64.encodeToString(gif),
                "HTMLImage" to base64.encodeToString(html.toByteArray()),
            ),
        )
        return ok(mapOf("DorroLioResponse" to mapOf(
            "Response" to mapOf("ResponseStatus" to mapOf("Code" to "1", "Description" to "Success")),
            "ShipmentIdentificationNumber" to number,
            "LabelResults" to listOf(result),
        )))
    }

    /**
     * The shipment's electronic alternate tracking number, for a drop-off without a printed label:
     * "EA" and the tracking number past its "1Z", with a GIF of it as its barcode image; a number
     * no shipment has is refused.
     */
    private fun eatn(trackingNumber: String): Reply {
        val shipment = data.withArray("shipments").firstOrNull { it.path("trackingNumber").asText().equals(trackingNumber.trim(), ignoreCase = true) }
            ?: return fail(404, "No shipment was found for tracking number $trackingNumber.")
        val number = "EA" + shipment.path("trackingNumber").asText().removePrefix("1Z")
        val image = BufferedImage(12 + 11 * number.length, 60, BufferedImage.TYPE_BYTE_BINARY)
        with(image.createGraphics()) {
            color = Color.WHITE; fillRect(0, 0, image.width, image.height)
            color = Color.BLACK
            // A bar for each set bit of each character, then the number under the bars.
            number.forEachIndexed { i, c -> (0 until 8).filter { c.code shr it and 1 == 1 }.forEach { bit -> fillRect(6 + 11 * i + bit, 4, 1, 36) } }
            drawString(number, 6, 54)
            dispose()
        }
        val gif = ByteArrayOutputStream().also { ImageIO.write(image, "gif", it) }.toByteArray()
        return ok(mapOf("GetEATNResponse" to mapOf(
            "EATN" to number,
            "BarcodeImage" to mapOf("Format" to "GIF", "GraphicImage" to Base64.getEncoder().encodeToString(gif)),
        )))
    }

    private fun parseDate(text: String): LocalDate =
        listOf(DateTimeFormatter.BASIC_ISO_DATE, DateTimeFormatter.ISO_LOCAL_DATE, DateTimeFormatter.ofPattern("MM/dd/yyyy"))
            .firstNotNullOfOrNull { format -> try { LocalDate.parse(text, format) } catch (e: DateTimeParseException) { null } }
            ?: LocalDate.now()

    private fun workingDaysAfter(start: LocalDate, days: Int): LocalDate {
        var date = start
        var left = days
        while (left > 0) {
            date = date.plusDays(1)
            if (date.dayOfWeek != DayOfWeek.SATURDAY && date.dayOfWeek != DayOfWeek.SUNDAY) left--
        }
        return date
    }

    private fun money(amount: Double) = String.format(Locale.ROOT, "%.2f", amount)
}
