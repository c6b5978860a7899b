/*
 * The web-service replacement's shipment creation (stubs/backend): the review-and-pay screen's paid
 * request (ShipmentCreationRequest.ShipmentRequest.Shipment) becomes a shipment. Its charge is
 * computed as ShipHandlers rates it (data.json's "ship.services" entry of the request's service
 * code, on the packages' billable weight and the zone between the two postal codes); each package
 * gets a tracking number (1Z, the shipper's number or 999AA1, the service code, a running number,
 * the check digit of the 1Z scheme). The shipment is added to data.json's "shipments" of the
 * signed-in user (direction "fromMe", "Label Created"), so its label can then be recovered. A
 * request without payment (PaymentInformation.ShipmentCharge), without a known service, without
 * both postal codes or with a package without weight is answered with the service's error.
 * createTemporaryAccount opens the temporary shipper account a card or PayPal payment is billed through.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import java.time.LocalDate
import java.util.Base64
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil

class ShipCreateHandlers : Handlers() {
    init {
        post("api/molws/v2/shipment/ship") { call -> create(call.json.path("ShipmentCreationRequest").path("ShipmentRequest").path("Shipment"), call) }
        // A temporary shipper account for a card or PayPal payment: a card needs its number and expiry,
        // PayPal its payer; both a billing postal code.
        post("createTemporaryAccount") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            val req = call.json
            val card = req.path("encryptedCardNumber").asText()
            val kind = if (card.isNotEmpty()) "creditcard" else "apm"
            val complete = req.path("billingAddress").path("address").path("postalCode").asText().isNotEmpty() && if (card.isNotEmpty()) {
                card.length >= 12 && req.path("expirationMonth").asText().isNotEmpty() && req.path("expirationYear").asText().isNotEmpty()
            } else {
                req.path("payerId").asText().isNotEmpty() || req.path("billingAgreementId").asText().isNotEmpty()
            }
            if (!complete) return@post Reply(400, mapOf("response" to mapOf("errors" to listOf(mapOf("code" to "9150500", "message" to "The payment could not be verified.")))))
            val account = "T" + String.format(Locale.ROOT, "%05d", (user.path("userId").asText() + data.withArray("shipments").size()).hashCode().mod(100000))
            ok(mapOf("pmtType" to kind, "transId" to kind, "taccount" to account))
        }
    }

    private fun error(code: String, message: String) =
        ok(mapOf("response" to mapOf("errors" to listOf(mapOf("code" to code, "message" to message)))))

    private fun create(shipment: JsonNode, call: Call): Reply {
        val charge = shipment.path("PaymentInformation").path("ShipmentCharge")
        if (charge.isMissingNode || charge.path("BillShipper").isMissingNode && charge.path("BillThirdParty").isMissingNode && charge.path("BillReceiver").isMissingNode)
            return error("120500", "Missing or invalid payment information.")
        val code = shipment.path("Service").path("Code").asText()
        val service = (data.path("ship").path("services")).firstOrNull { it.path("serviceCode").asText() == code }
            ?: return error("121210", "The requested service is unavailable between the selected locations.")
        val from = shipment.path("ShipFrom").path("Address").path("PostalCode").asText().ifEmpty { shipment.path("Shipper").path("Address").path("PostalCode").asText() }
        val fromZip = from.take(3).toIntOrNull() ?: return error("120208", "Missing or invalid ship from postal code.")
        val toZip = shipment.path("ShipTo").path("Address").path("PostalCode").asText().take(3).toIntOrNull()
            ?: return error("120208", "Missing or invalid ship to postal code.")
        val packages = shipment.path("Packages").let { if (it.isArray) it.toList() else listOf(it) }.filter { !it.isMissingNode }
        if (packages.isEmpty()) return error("120601", "The shipment has no package.")
        val divisor = data.path("ship").path("dimDivisor").asDouble(139.0)
        val zone = 2 + minOf(6, abs(fromZip - toZip) / 100)
        val shipper = shipment.path("Shipper").path("ShipperNumber").asText().uppercase(Locale.ROOT).takeIf { it.length == 6 } ?: "999AA1"
        val shipments = data.withArray("shipments")
        val results = mutableListOf<Map<String, Any>>()
        var total = 0.0
        for (pkg in packages) {
            val weight = pkg.path("PackageWeight").path("Weight").asText().toDoubleOrNull()
                ?: return error("120802", "Missing or invalid package weight.")
            val size = listOf("Length", "Width", "Height").map { pkg.path("Dimensions").path(it).asText().toDoubleOrNull() ?: 0.0 }
            val pounds = maxOf(ceil(weight), ceil(size[0] * size[1] * size[2] / divisor))
            val amount = service.path("base").asDouble() + service.path("perPound").asDouble() * pounds * (1 + 0.15 * (zone - 2))
            total += amount
            val body = "$shipper${code.padStart(2, '0').take(2)}${String.format(Locale.ROOT, "%07d", shipments.size() + results.size + 1)}"
            results += mapOf(
                "TrackingNumber" to "1Z$body${checkDigit(body)}",
                "BaseServiceCharge" to mapOf("CurrencyCode" to "USD", "MonetaryValue" to money(amount)),
                "ShippingLabel" to mapOf("ImageFormat" to mapOf("Code" to "GIF")),
            )
        }
        fun address(part: String) = shipment.path(part).let { a ->
            mapOf(
                "name" to a.path("Name").asText(),
                "line1" to a.path("Address").path("AddressLine").let { if (it.isArray) it.path(0).asText() else it.asText() },
                "city" to a.path("Address").path("City").asText(),
                "state" to a.path("Address").path("StateProvinceCode").asText(),
                "postalCode" to a.path("Address").path("PostalCode").asText(),
                "country" to a.path("Address").path("CountryCode").asText(),
            )
        }
        val number = results.first()["TrackingNumber"] as String
        val record = Backend.mapper.valueToTree<JsonNode>(mapOf(
            "trackingNumber" to number,
            "userId" to (call.user?.path("userId")?.asText() ?: ""),
            "direction" to "fromMe",
            "status" to "Label Created",
            "statusCode" to "003",
            "service" to service.path("serviceDescription").asText(),
            "packageCount" to results.size,
            "shipDate" to LocalDate.now().toString(),
            "from" to address(if (shipment.path("ShipFrom").isMissingNode) "Shipper" else "ShipFrom"),
            "to" to address("ShipTo"),
        ))
        shipments.add(record)
        // Each package's label, as label recovery hands it out later: its GIF and its HTML page, base64.
        results.replaceAll { result ->
            val (gif, html) = shipmentLabel(record, result["TrackingNumber"] as String)
            result + ("ShippingLabel" to mapOf("ImageFormat" to mapOf("Code" to "GIF"),
                "GraphicImage" to Base64.getEncoder().encodeToString(gif), "HTMLImage" to Base64.getEncoder().encodeToString(html.toByteArray())))
        }
        val money = mapOf("CurrencyCode" to "USD", "MonetaryValue" to money(total))
        return ok(mapOf("ShipmentResponse" to mapOf(
            "Response" to mapOf("ResponseStatus" to mapOf("Code" to "1", "Description" to "Success")),
            "ShipmentResults" to mapOf(
                "ShipmentCharges" to mapOf("TransportationCharges" to money, "TotalCharges" to money),
                "ShipmentIdentificationNumber" to number,
                "PackageResults" to results,
            ),
        )))
    }

    /** The 1Z check digit: letters as (value - 63) mod 10, odd positions once, even positions twice. */
    private fun checkDigit(body: String): Int {
        var sum = 0
        body.forEachIndexed { i, c ->
            val n = if (c.isDigit()) c - '0' else (c.code - 63) % 10
            sum += if (i % 2 == 1) n * 2 else n
        }
        return (10 - sum % 10) % 10
    }

    private fun money(amount: Double) = String.format(Locale.ROOT, "%.2f", amount)
}
