/*
 * The web-service replacement's Track service (stubs/backend), which the older View-based screens
 * call at AppValues.wsDomain + "Track": a SOAP envelope of a TrackRequest
 * (com/galberio/mobile/webservices/track/request) naming inquiry numbers, answered with the
 * TrackResponse document that ParseTrackResponse reads, computed from data.json's "shipments" (the
 * ones the REST tracking handlers show): the shipment, its addresses, its package, scheduled delivery
 * and activities, the delivery-change options its receiver has while it is not delivered (return to
 * sender, delivery on another day, a member's confirmed delivery window) and the change it has pending;
 * and the XML track tool's delivery-change eligibility of a bar code delivery number. The same tracking
 * as JSON (TrackPrivileged) for the older tracking details.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.galberio.mobile.webservices.common.error.ErrorDetail
import com.galberio.mobile.webservices.common.error.Fault
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse
import com.galberio.mobile.webservices.track.response.TrackResponseExt
import javax.xml.parsers.DocumentBuilderFactory
import org.xml.sax.InputSource
import java.io.StringReader

class SoapTrackHandlers : Handlers() {
    companion object {
        /** The delivery changes offered: held at a location, another address, left with a neighbour, another day, back to the sender. */
        val DCO_FEATURES = listOf("RETAIL", "RD", "LWN", "FD", "RTS")
        /** The reasons a receiver may give for a return to sender, by code. */
        val RETURN_REASONS = linkedMapOf("01" to "Refused by receiver", "02" to "Wrong item shipped", "03" to "No longer needed", "04" to "Other")

        /** The two-hour windows (start and end, kkmm) of a delivery day that a member may confirm. */
        val DELIVERY_WINDOWS = listOf("0900" to "1100", "1100" to "1300", "1300" to "1500", "1500" to "1700", "1700" to "1900")

        /** The texts of the envelope's elements with this local name, in document order. */
        fun texts(envelope: String, localName: String): List<String> {
            val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            val doc = factory.newDocumentBuilder().parse(InputSource(StringReader(envelope)))
            val nodes = doc.getElementsByTagNameNS("*", localName)
            return (0 until nodes.length).map { nodes.item(it).textContent.trim() }
        }

        fun envelope(body: String) = """<?xml version="1.0" encoding="UTF-8"?>""" +
            """<soapenv:Envelope xmlns:soapenv="http://schemas.xmlsoap.org/soap/envelope/"><soapenv:Body>$body</soapenv:Body></soapenv:Envelope>"""

        /** A SOAP fault with one hard error, as the parsers read it. */
        fun fault(code: String, message: String) = envelope(
            "<soapenv:Fault><faultcode>Client</faultcode><faultstring>An exception has been raised as a result of client data.</faultstring>" +
                "<detail><err:Errors xmlns:err=\"http://www.galberio.com/XMLSchema/XOLTWS/Error/v1.1\"><err:ErrorDetail><err:Severity>Hard</err:Severity>" +
                "<err:PrimaryErrorCode><err:Code>$code</err:Code><err:Description>${esc(message)}</err:Description></err:PrimaryErrorCode>" +
                "</err:ErrorDetail></err:Errors></detail></soapenv:Fault>")

        fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    }

    init {
        post("rest/Track") { call ->
            val numbers = texts(call.body, "InquiryNumber")
            val shipments = numbers.map { number ->
                list("shipments").firstOrNull { it.text("trackingNumber").equals(number, ignoreCase = true) }
                    ?: return@post Reply(200, fault("151018", "Invalid tracking number $number"), "text/xml")
            }
            if (shipments.isEmpty()) return@post Reply(200, fault("151044", "No inquiry number was given"), "text/xml")
            Reply(200, envelope(trackResponse(shipments)), "text/xml")
        }
        // The same tracking as JSON (the older tracking details, ServiceLevelHelper.fetchTrackDetails): a
        // Track30Request under its class's name, answered with a TrackResponseExt holding the TrackResponse
        // the SOAP answer above parses to; an unknown number is a fault.
        post("rest/TrackPrivileged") { call ->
            val numbers = call.json.path("Track30Request").path("InquiryNumber").map { it.asText().trim() }
            val shipments = numbers.map { number ->
                list("shipments").firstOrNull { it.text("trackingNumber").equals(number, ignoreCase = true) }
                    ?: return@post jsonFault("151018", "Invalid tracking number $number")
            }
            if (shipments.isEmpty()) return@post jsonFault("151044", "No inquiry number was given")
            val answer = TrackResponseExt()
            answer.trackResponse = ParseTrackResponse.parseResponse(envelope(trackResponse(shipments)))
            json(answer)
        }
        // The XML track tool (GetBCDNEligiblity: wsDomain + xolt_request_version_token + "/ups.app/xml/Track"),
        // an access request and a track request in one body, naming a bar code delivery number.
        post("rest/locator/v1/ups.app/xml/Track") { call ->
            val number = Regex("<BarCodeDeliveryNumber>(.*?)</BarCodeDeliveryNumber>", RegexOption.DOT_MATCHES_ALL).find(call.body)
                ?.groupValues?.get(1)?.trim().orEmpty()
            val shipment = list("shipments").firstOrNull { it.text("trackingNumber").equals(number, ignoreCase = true) }
                ?: return@post Reply(200, "<?xml version=\"1.0\"?><TrackResponse><Response><ResponseStatusCode>0</ResponseStatusCode>" +
                    "<Error><ErrorSeverity>Hard</ErrorSeverity><ErrorCode>151018</ErrorCode><ErrorDescription>Invalid tracking number ${esc(number)}</ErrorDescription>" +
                    "</Error></Response></TrackResponse>", "text/xml")
            Reply(200, bcdnResponse(shipment), "text/xml")
        }
    }

    private fun jsonFault(code: String, message: String): Reply {
        val answer = TrackResponseExt()
        answer.fault = Fault().apply {
            detail.errors.errorDetails.add(ErrorDetail().apply {
                severity = "Hard"
                primaryErrorCode.code = code
                primaryErrorCode.description = message
            })
        }
        return json(answer)
    }

    /**
     * The answer as the JSON services write it: "HasFault" and the indicators only where they are
     * set (the classes read either one, whatever its value, as set), no service options.
     */
    private fun json(answer: Any): Reply {
        fun strip(node: JsonNode) {
            if (node is com.fasterxml.jackson.databind.node.ObjectNode) {
                node.fieldNames().asSequence().toList().filter { it == "HasFault" || it.endsWith("Indicator") }
                    .forEach { if (node.path(it).isBoolean && !node.path(it).asBoolean()) node.remove(it) }
                // Service options are left out: the data has none, and their classes are not read from JSON.
                node.remove("PackageServiceOptions"); node.remove("SerOptionsInfo")
            }
            node.forEach { strip(it) }
        }
        return ok(fieldsMapper.valueToTree<JsonNode>(answer).also { strip(it) })
    }

    /** The response classes' fields under their JSON names (their getters name some of them twice). */
    private val fieldsMapper = Backend.mapper.copy()
        .setVisibility(com.fasterxml.jackson.annotation.PropertyAccessor.ALL, com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.NONE)
        .setVisibility(com.fasterxml.jackson.annotation.PropertyAccessor.FIELD, com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY)

    /**
     * The delivery-change eligibility of a package's delivery stop: its receiver's address, the
     * delivery attempt (on the scheduled delivery date) and, while it is not delivered, the days
     * its delivery may move to (the dates the REST change-delivery service offers).
     */
    private fun bcdnResponse(s: JsonNode): String = buildString {
        val to = s.path("to")
        val date = s.text("deliveryDate").replace("-", "")
        append("<?xml version=\"1.0\"?><TrackResponse><Response><ResponseStatusCode>1</ResponseStatusCode><ResponseStatusDescription>Success</ResponseStatusDescription></Response>")
        append("<BarCodeDeliveryNumber>${s.text("trackingNumber")}</BarCodeDeliveryNumber><NumberBCDNPackages>1</NumberBCDNPackages>")
        append("<ShipTo><CompanyName>${esc(to.text("name"))}</CompanyName><Address><AddressLine1>${esc(to.text("line1"))}</AddressLine1><City>${esc(to.text("city"))}</City>")
        append("<StateProvinceCode>${esc(to.text("state"))}</StateProvinceCode><PostalCode>${esc(to.text("postalCode"))}</PostalCode><CountryCode>${esc(to.text("country"))}</CountryCode></Address></ShipTo>")
        append("<DeliveryStop><BCDNPackage><TrackingNumber>${s.text("trackingNumber")}</TrackingNumber><ScheduledDeliveryDate>$date</ScheduledDeliveryDate>")
        append("<DCREligibility><DeliveryAttempt><Date>$date</Date><AddressArtifactFormat><ConsigneeName>${esc(to.text("name"))}</ConsigneeName>")
        append("<CountryCode>${esc(to.text("country"))}</CountryCode></AddressArtifactFormat></DeliveryAttempt><DCROptions>")
        if (s.text("statusCode") != "011") {
            ChangeDeliveryHandlers.dateOptions(s).forEach { day ->
                val d = java.time.LocalDate.parse(day)
                append("<FutureDelivery><Date>${day.replace("-", "")}</Date>")
                append("<DayOfWeek>${d.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.US)}</DayOfWeek></FutureDelivery>")
            }
        }
        append("</DCROptions></DCREligibility></BCDNPackage></DeliveryStop></TrackResponse>")
    }

    private fun trackResponse(shipments: List<JsonNode>): String = buildString {
        append("<trk:TrackResponse xmlns:trk=\"http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0\" xmlns:common=\"http://www.galberio.com/XMLSchema/XOLTWS/Common/v1.0\">")
        append("<common:Response><common:ResponseStatus><common:Code>1</common:Code><common:Description>Success</common:Description></common:ResponseStatus></common:Response>")
        shipments.forEach { append(shipment(it)) }
        // The delivery-change options and the receiver's contact, for the first shipment.
        val first = shipments.first()
        append("<trk:MychoiceResponse>")
        if (first.text("direction") == "toMe" && first.text("statusCode") != "011") {
            append("<trk:EligibilityOptionList>")
            RETURN_REASONS.forEach { (code, text) -> append("<trk:ReasonOptionsForRTS><trk:Code>$code</trk:Code><trk:Description>${esc(text)}</trk:Description></trk:ReasonOptionsForRTS>") }
            append("</trk:EligibilityOptionList>")
            // Delivery on another day: the dates the REST change-delivery service offers too.
            append("<trk:EligibilityOptionList><trk:InterceptType>FD</trk:InterceptType>")
            ChangeDeliveryHandlers.dateOptions(first).forEach { date ->
                val day = java.time.LocalDate.parse(date).dayOfWeek
                append("<trk:DateOptions><trk:Date>${date.replace("-", "")}</trk:Date><trk:DayOfWeekNumber>${day.value}</trk:DayOfWeekNumber>")
                append("<trk:DayOfWeekText>${day.name.lowercase().replaceFirstChar { it.uppercase() }}</trk:DayOfWeekText></trk:DateOptions>")
            }
            append("</trk:EligibilityOptionList>")
            // The changes the DCO service carries out for the receiver, which the older change-delivery options list.
            DCO_FEATURES.forEach {
                append("<trk:EligibilityValues><trk:FeatureName>$it</trk:FeatureName><trk:EligibilityAction><trk:ActionType>CREATE</trk:ActionType>")
                append("<trk:EligibilityValue>ELIGIBLE</trk:EligibilityValue></trk:EligibilityAction></trk:EligibilityValues>")
            }
            if (list("memberships").any { it.text("userId") == first.text("userId") }) append(deliveryWindow(first))
        }
        first.path("pendingChange").text("type").takeIf { it.isNotEmpty() }?.let {
            append("<trk:DcoOptionInfo><trk:DcoExist>true</trk:DcoExist><trk:DcoType>$it</trk:DcoType></trk:DcoOptionInfo>")
        }
        val receiver = Backend.user(first.text("userId"))
        append("<trk:EnrollmentOptions><trk:ContactInfo><trk:Name>${esc(first.path("to").text("name"))}</trk:Name>")
        append("<trk:Phone><trk:Number>${esc(receiver?.text("phone").orEmpty())}</trk:Number></trk:Phone></trk:ContactInfo>")
        val to = first.path("to")
        append("<trk:ContactAddress><trk:AddressLine>${esc(to.text("line1"))}</trk:AddressLine><trk:City>${esc(to.text("city"))}</trk:City>")
        append("<trk:StateProvinceCode>${esc(to.text("state"))}</trk:StateProvinceCode><trk:PostalCode>${esc(to.text("postalCode"))}</trk:PostalCode>")
        append("<trk:CountryCode>${esc(to.text("country"))}</trk:CountryCode></trk:ContactAddress></trk:EnrollmentOptions>")
        append("</trk:MychoiceResponse></trk:TrackResponse>")
    }

    /**
     * A member receiver's confirmed delivery window: the two-hour windows of the delivery day that
     * may be chosen (created, changed or cancelled) and the one chosen, kept as the shipment's
     * "deliveryWindow".
     */
    private fun deliveryWindow(s: JsonNode): String = buildString {
        append("<trk:EligibilityValues><trk:FeatureName>CDW</trk:FeatureName>")
        listOf("CREATE", "MODIFY", "CANCEL").forEach {
            append("<trk:EligibilityAction><trk:ActionType>$it</trk:ActionType><trk:EligibilityValue>ELIGIBLE</trk:EligibilityValue></trk:EligibilityAction>")
        }
        append("</trk:EligibilityValues><trk:DeliveryWindow><trk:CdwDisplayEligible/><trk:CdwModifyEligible/>")
        val chosen = s.path("deliveryWindow")
        if (chosen.has("startTime")) {
            append("<trk:CdwExists/><trk:ConfirmedDeliveryWindowStartTime>${chosen.text("startTime")}</trk:ConfirmedDeliveryWindowStartTime>")
            append("<trk:ConfirmedDeliveryWindowEndTime>${chosen.text("endTime")}</trk:ConfirmedDeliveryWindowEndTime>")
        }
        DELIVERY_WINDOWS.forEach { (start, end) ->
            append("<trk:ConfirmedDeliveryTimes><trk:StartTime>$start</trk:StartTime><trk:EndTime>$end</trk:EndTime></trk:ConfirmedDeliveryTimes>")
        }
        append("</trk:DeliveryWindow>")
    }

    private fun shipment(s: JsonNode): String = buildString {
        val number = s.text("trackingNumber")
        append("<trk:Shipment>")
        append("<trk:InquiryNumber><trk:Code>01</trk:Code><trk:Description>ShipmentIdentificationNumber</trk:Description><trk:Value>$number</trk:Value></trk:InquiryNumber>")
        append("<trk:ShipmentType><trk:Code>01</trk:Code><trk:Description>Small Package</trk:Description></trk:ShipmentType>")
        append(address("01", s.path("from")))
        append(address("02", s.path("to")))
        append("<trk:Service><trk:Code>${esc(s.text("service"))}</trk:Code><trk:Description>${esc(s.text("service"))}</trk:Description></trk:Service>")
        append("<trk:CurrentStatus><trk:Code>${s.text("statusCode")}</trk:Code><trk:Description>${esc(s.text("status"))}</trk:Description></trk:CurrentStatus>")
        append("<trk:PickupDate>${s.text("shipDate").replace("-", "")}</trk:PickupDate>")
        append("<trk:Package><trk:TrackingNumber>$number</trk:TrackingNumber>")
        // The package's own status (a shipment of one package shows it as the shipment's).
        append("<trk:CurrentStatus><trk:Code>${s.text("statusCode")}</trk:Code><trk:Description>${esc(s.text("status"))}</trk:Description></trk:CurrentStatus>")
        s.text("deliveryDate").takeIf { it.isNotEmpty() }?.let {
            append("<trk:DeliveryDetail><trk:Type><trk:Code>03</trk:Code><trk:Description>Scheduled Delivery</trk:Description></trk:Type><trk:Date>${it.replace("-", "")}</trk:Date></trk:DeliveryDetail>")
        }
        s.path("events").forEach { e ->
            val place = e.text("location").split(",").map { it.trim() }
            append("<trk:Activity><trk:ActivityLocation><trk:Address><trk:City>${esc(place.getOrElse(0) { "" })}</trk:City>")
            append("<trk:StateProvinceCode>${esc(place.getOrElse(1) { "" })}</trk:StateProvinceCode><trk:CountryCode>${esc(place.getOrElse(2) { "" })}</trk:CountryCode></trk:Address></trk:ActivityLocation>")
            append("<trk:Status><trk:Description>${esc(e.text("description"))}</trk:Description></trk:Status>")
            append("<trk:Date>${e.text("date").replace("-", "")}</trk:Date><trk:Time>${e.text("time").replace(":", "").padEnd(6, '0')}</trk:Time></trk:Activity>")
        }
        append("</trk:Package></trk:Shipment>")
    }

    private fun address(type: String, a: JsonNode) =
        "<trk:ShipmentAddress><trk:Type><trk:Code>$type</trk:Code></trk:Type><trk:Address>" +
            "<trk:AddressLine>${esc(a.text("line1"))}</trk:AddressLine><trk:City>${esc(a.text("city"))}</trk:City>" +
            "<trk:StateProvinceCode>${esc(a.text("state"))}</trk:StateProvinceCode><trk:PostalCode>${esc(a.text("postalCode"))}</trk:PostalCode>" +
            "<trk:CountryCode>${esc(a.text("country"))}</trk:CountryCode></trk:Address></trk:ShipmentAddress>"

    private fun JsonNode.text(name: String): String = path(name).asText("")
}
