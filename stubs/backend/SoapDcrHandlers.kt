/*
 * The web-service replacement's DCR service (stubs/backend), which the older View-based
 * delivery-change request screens (com/galberio/mobile/android/DCR) call at AppValues.wsDomain + "DCR":
 * a SOAP envelope of a DCRRequest (com/galberio/mobile/webservices/DCR/request), answered with the
 * document ParseWelviNixResponse reads, over the shipments of data.json that the REST and Track
 * handlers show (a package returned, delivered on another day or to an access point, or held at the
 * carrier's facility for pickup, shows so in the other screens too); a quote ("01") answers the change's charges.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.LocalDate

class SoapDcrHandlers : Handlers() {
    init {
        post("rest/DCR") { call ->
            val xml = call.body
            val number = SoapTrackHandlers.texts(xml, "InquiryNumber").firstOrNull().orEmpty()
            val shipment = list("shipments").firstOrNull { it.text("trackingNumber").equals(number, ignoreCase = true) } as? ObjectNode
                ?: return@post soap(SoapTrackHandlers.fault("9400000", "No information found for $number"))
            if (shipment.text("statusCode") == "011") {
                return@post soap(SoapTrackHandlers.fault("9480407", "$number is delivered and can't be changed"))
            }
            // A quote ("01" alone) asks no contact: the carrier's changes cost the receiver nothing.
            if ("02" !in SoapTrackHandlers.texts(xml, "RequestOption")) return@post quote(shipment)
            if (SoapTrackHandlers.texts(xml, "ContactName").all { it.isBlank() } || SoapTrackHandlers.texts(xml, "Number").all { it.isBlank() }) {
                return@post soap(SoapTrackHandlers.fault("9400010", "The requester's name and phone are required"))
            }
            // The change the request asks for: DCOption's code (the first Code under it).
            val option = code(xml, "DCOption")
            when (option) {
                "R" -> returnToSender(shipment, xml)
                "U" -> deliverToAccessPoint(shipment, SoapTrackHandlers.texts(xml, "NewRetailLocationID").firstOrNull().orEmpty())
                "C" -> redeliver(shipment)
                "A" -> deliverToAnotherAddress(shipment, xml)
                "F" -> deliverAnotherDay(shipment, SoapTrackHandlers.texts(xml, "RequestedDeliveryDate").firstOrNull().orEmpty())
                "W", "S" -> holdForPickup(shipment, option, SoapTrackHandlers.texts(xml, "RequestedDeliveryDate").firstOrNull().orEmpty())
                else -> soap(SoapTrackHandlers.fault("9400011", "Delivery change option $option is not offered"))
            }
        }
    }

    /** Sends the package back to its shipper, for one of the reasons the Track service offers. */
    private fun returnToSender(shipment: ObjectNode, xml: String): Reply {
        val reasonCode = code(xml, "Reason")
        val reason = SoapTrackHandlers.RETURN_REASONS[reasonCode]
            ?: return soap(SoapTrackHandlers.fault("9400012", "Return reason $reasonCode is not one of ${SoapTrackHandlers.RETURN_REASONS.keys}"))
        shipment.putObject("pendingChange").put("type", "RS").put("status", shipment.text("status"))
        shipment.put("status", "Returning to Sender")
        addEvent(shipment, "The receiver asked to return the package to the sender (${reason.lowercase()})")
        return success()
    }

    /**
     * Holds the package at the carrier's facility for the receiver to pick up: from the requested
     * date for a will call ("W"), or as a hold at the facility ("S"); kept pending on the shipment.
     */
    private fun holdForPickup(shipment: ObjectNode, option: String, date: String): Reply {
        val from = runCatching { LocalDate.parse(date, java.time.format.DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull()
            ?: return soap(SoapTrackHandlers.fault("9400013", "The requested date $date is not a date"))
        shipment.putObject("pendingChange").put("type", option).put("date", from.toString()).put("status", shipment.text("status"))
        shipment.put("status", "Held for Pickup")
        addEvent(shipment, if (option == "W") "The receiver will pick up the package at the carrier's facility from $from"
            else "The receiver asked to hold the package at the carrier's facility from $from")
        return success()
    }

    /**
     * Delivers the package to one of the access points of `locations` for its receiver to pick up
     * (pending, as the DCO service's "UR" is).
     */
    private fun deliverToAccessPoint(shipment: ObjectNode, id: String): Reply {
        val place = data.path("locations").path("places").firstOrNull { it.text("locationId") == id }
            ?: return soap(SoapTrackHandlers.fault("9400015", "Location $id is not one of the locations offered"))
        shipment.putObject("pendingChange").put("type", "U").put("status", shipment.text("status")).put("locationId", id)
        addEvent(shipment, "The receiver asked to deliver the package to the access point ${place.text("locationName")}, " +
            "${place.path("address").text("addressLine1")}, ${place.path("address").text("city")}")
        return success()
    }

    /** Another delivery to the receiver's address (pending, as the DCO service's "RA" is). */
    private fun redeliver(shipment: ObjectNode): Reply {
        shipment.putObject("pendingChange").put("type", "C").put("status", shipment.text("status"))
        addEvent(shipment, "The receiver asked for another delivery to the address")
        return success()
    }

    /** Delivers the package to the request's RedirectAddress: its street, town and postal code are needed. */
    private fun deliverToAnotherAddress(shipment: ObjectNode, xml: String): Reply {
        val redirect = javax.xml.parsers.DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder()
            .parse(org.xml.sax.InputSource(java.io.StringReader(xml))).getElementsByTagNameNS("*", "RedirectAddress").item(0) as? org.w3c.dom.Element
        fun part(name: String) = redirect?.getElementsByTagNameNS("*", name)?.item(0)?.textContent?.trim().orEmpty()
        val (street, city, postal) = Triple(part("StreetName"), part("City"), part("PostalCode"))
        if (street.isEmpty() || city.isEmpty() || postal.isEmpty()) {
            return soap(SoapTrackHandlers.fault("9400013", "The address to deliver ${shipment.text("trackingNumber")} to is required"))
        }
        val line = listOf("$street, $city", part("StateProvinceCode"), postal).filter { it.isNotEmpty() }.joinToString(" ")
        shipment.putObject("pendingChange").put("type", "A").put("status", shipment.text("status")).put("address", line)
        addEvent(shipment, "The receiver asked to deliver the package to $line")
        return success()
    }

    /** Delivers the package on another day: one of the dates the Track tool offers (yyyyMMdd). */
    private fun deliverAnotherDay(shipment: ObjectNode, date: String): Reply {
        val day = runCatching { LocalDate.parse(date, java.time.format.DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull()?.toString()
        if (day == null || day !in ChangeDeliveryHandlers.dateOptions(shipment)) {
            return soap(SoapTrackHandlers.fault("9270001", "$date is not one of the delivery dates offered for ${shipment.text("trackingNumber")}"))
        }
        shipment.put("deliveryDate", day)
        addEvent(shipment, "The receiver rescheduled the delivery to $day")
        return success()
    }

    /** The charges of a change: none, in the currency the REST and DCO services quote, with the shipment's service. */
    private fun quote(shipment: ObjectNode) = soap(SoapTrackHandlers.envelope(
        "<dcr:WelviNixResponse xmlns:dcr=\"http://www.galberio.com/XMLSchema/XOLTWS/DCR/v1.0\"><common:Response xmlns:common=\"http://www.galberio.com/XMLSchema/XOLTWS/Common/v1.0\">" +
            "<common:ResponseStatus><common:Code>1</common:Code><common:Description>Success</common:Description></common:ResponseStatus></common:Response>" +
            "<dcr:Service><dcr:OriginalService><dcr:Code>${SoapTrackHandlers.esc(shipment.text("service"))}</dcr:Code></dcr:OriginalService></dcr:Service>" +
            "<dcr:WelviNixResults><dcr:Charges><dcr:TotalCharge>0.00</dcr:TotalCharge><dcr:CurrencyCode>USD</dcr:CurrencyCode></dcr:Charges></dcr:WelviNixResults></dcr:WelviNixResponse>"))

    private fun code(xml: String, element: String): String {
        val doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            .newDocumentBuilder().parse(org.xml.sax.InputSource(java.io.StringReader(xml)))
        val node = doc.getElementsByTagNameNS("*", element).item(0) as? org.w3c.dom.Element ?: return ""
        return node.getElementsByTagNameNS("*", "Code").item(0)?.textContent?.trim().orEmpty()
    }

    private fun success() = soap(SoapTrackHandlers.envelope(
        "<dcr:WelviNixResponse xmlns:dcr=\"http://www.galberio.com/XMLSchema/XOLTWS/DCR/v1.0\"><common:Response xmlns:common=\"http://www.galberio.com/XMLSchema/XOLTWS/Common/v1.0\">" +
            "<common:ResponseStatus><common:Code>1</common:Code><common:Description>Success</common:Description></common:ResponseStatus></common:Response></dcr:WelviNixResponse>"))

    private fun soap(xml: String) = Reply(200, xml, "text/xml")

    private fun addEvent(shipment: ObjectNode, description: String) {
        val to = shipment.path("to")
        shipment.withArray("events").insertObject(0)
            .put("date", LocalDate.now().toString()).put("time", "")
            .put("location", listOf(to.text("city"), to.text("state"), to.text("country")).joinToString(", "))
            .put("description", description)
    }

    private fun JsonNode.text(name: String): String = path(name).asText("")
}
