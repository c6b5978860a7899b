/*
 * The web-service replacement's ship endpoints (stubs/backend): a shipment rated, and each user's
 * package presets. Rates are computed from the request and data.json's "ship.services": each
 * package is charged on its billable weight (its weight, or its size in cubic inches over
 * "ship.dimDivisor" when that is more), the zone grows with the distance between the first three
 * digits of the two postal codes, and the arrival date is the pickup date plus the service's days
 * (the ground service adds a day a zone beyond the second), working days only; a request without
 * packages is an estimate, rated as one pound and typed "Estimated". Presets are the
 * records of "ship.presets" whose "userId" is the signed-in user's. A label is recovered by its
 * tracking number from data.json's "shipments": the reply carries a GIF drawn from the shipment's
 * addresses and service, and the same label as HTML; an unknown number is answered with an error.
 * A shipment's electronic alternate tracking number (the get-label screen's EATN) is computed from
 * its tracking number, with a barcode image of it. An international shipment's customs forms (a
 * commercial invoice) are drawn as a one-page PDF from the shipment whose "formsGroupID" the request
 * names: its addresses and its "contents", each line's quantity times its unit value and their total;
 * a group no shipment of the user has is answered with the service's error.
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
        post("getInternationalForms") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            internationalForms(user, call.json.path("GeneratePDFRequest").path("FormsGroupID").asText())
        }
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
        // A request without packages (the ship screen's quote before a package is entered) is an
        // estimate: the services' rates for the lightest package, typed "Estimated".
        val estimate = packages.size() == 0
        val divisor = ship().path("dimDivisor").asDouble(139.0)
        var pounds = if (estimate) 1.0 else 0.0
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
                "type" to if (estimate) "Estimated" else service.path("serviceCode").asText(),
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
        val number = shipment.path("trackingNumber").asText()
        val (gif, html) = shipmentLabel(shipment)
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

    /** The customs forms of the user's shipment in [groupId]: a commercial invoice as a base64 PDF. */
    private fun internationalForms(user: ObjectNode, groupId: String): Reply {
        val shipment = data.withArray("shipments").firstOrNull {
            groupId.isNotBlank() && it.path("formsGroupID").asText() == groupId && it.path("userId").asText() == user.path("userId").asText()
        } ?: return ok(mapOf("errors" to listOf(mapOf("code" to "9120200", "message" to "No forms were found for forms group $groupId."))))
        fun address(part: String) = shipment.path(part).let { a ->
            listOf(a.path("name").asText(), a.path("line1").asText(), "${a.path("city").asText()}, ${a.path("state").asText()} ${a.path("postalCode").asText()} ${a.path("country").asText()}")
        }
        var total = 0.0
        val items = shipment.path("contents").map { item ->
            val amount = item.path("quantity").asInt() * item.path("unitValue").asDouble()
            total += amount
            "${item.path("quantity").asInt()} x ${item.path("description").asText()} @ ${money(item.path("unitValue").asDouble())} = ${money(amount)}"
        }
        val currency = shipment.path("currency").asText("USD")
        val lines = listOf("COMMERCIAL INVOICE", "TRACKING #: ${shipment.path("trackingNumber").asText()}", "FORMS GROUP: $groupId", "SHIPPER:") +
            address("from") + listOf("CONSIGNEE:") + address("to") + listOf("CONTENTS:") + items + listOf("TOTAL VALUE: ${money(total)} $currency")
        return ok(mapOf("GeneratePDFResponse" to mapOf(
            "Response" to mapOf("ResponseStatus" to mapOf("Code" to "1", "Description" to "Success")),
            "PDFDocument" to Base64.getEncoder().encodeToString(pdf(lines)),
        )))
    }

    /** A one-page PDF showing [lines] in Helvetica, top down. */
    private fun pdf(lines: List<String>): ByteArray {
        fun escape(t: String) = t.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val text = "BT /F1 11 Tf 50 780 Td 15 TL " + lines.joinToString(" ") { "(${escape(it)}) '" } + " ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format(Locale.ROOT, "%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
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
