/*
 * The web-service replacement's DCO service (stubs/backend), which the older View-based
 * delivery-change screens call at AppValues.wsDomain + "DCO": a JSON request under the request
 * class's name (JsonTransport, Utils.toJson), read into that class of com/galberio/mobile/webservices,
 * and an answer built from the service's response classes (return to sender, rates, delivery on
 * another day), over the shipments of data.json that the REST handlers use (a package returned here shows so in the Compose screens too).
 * The locations list's search posts the same locations request under the locator's address (locator/DCO).
 */
package backend

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.galberio.mobile.webservices.DCO.request.AlternateAddressRequest
import com.galberio.mobile.webservices.DCO.request.DCORateRequest
import com.galberio.mobile.webservices.DCO.request.DeliverToUPSRetailLocationRequest
import com.galberio.mobile.webservices.DCO.request.GetLocationsRequest
import com.galberio.mobile.webservices.DCO.request.ReDeliverToMyAddressRequest
import com.galberio.mobile.webservices.DCO.request.RescheduleDeliveryRequest
import com.galberio.mobile.webservices.DCO.request.ReturnToSenderRequest
import com.galberio.mobile.webservices.DCO.response.AlternateAddressResponse
import com.galberio.mobile.webservices.DCO.response.AlternateAddressResponseExt
import com.galberio.mobile.webservices.DCO.response.DCORateResponse
import com.galberio.mobile.webservices.DCO.response.DCORateResponseExt
import com.galberio.mobile.webservices.DCO.response.DeliverToUPSRetailLocationResponse
import com.galberio.mobile.webservices.DCO.response.DeliverToUPSRetailLocationResponseExt
import com.galberio.mobile.webservices.DCO.response.GetLocationsResponse
import com.galberio.mobile.webservices.DCO.response.GetLocationsResponseExt
import com.galberio.mobile.webservices.DCO.type.LocationList
import com.galberio.mobile.webservices.DCO.response.ReDeliverToMyAddressResponse
import com.galberio.mobile.webservices.DCO.response.ReDeliverToMyAddressResponseExt
import com.galberio.mobile.webservices.DCO.response.RescheduleDeliveryResponse
import com.galberio.mobile.webservices.DCO.response.RescheduleDeliveryResponseExt
import com.galberio.mobile.webservices.DCO.type.ChargeInformation
import com.galberio.mobile.webservices.DCO.response.ReturnToSenderResponse
import com.galberio.mobile.webservices.DCO.response.ReturnToSenderResponseExt
import com.galberio.mobile.webservices.base.WebserviceResponseExt
import com.galberio.mobile.webservices.common.error.ErrorDetail
import com.galberio.mobile.webservices.common.error.Fault
import java.time.LocalDate

class SoapDcoHandlers : Handlers() {
    private val reader = Backend.mapper.copy().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    init {
        post("rest/DCO") { call ->
            // The SOAP calls (DCOBaseActivity.cancelDco, the confirmed delivery window's) post an envelope, the others JSON.
            if (call.body.trimStart().startsWith("<")) {
                val xml = call.body
                return@post when {
                    SoapTrackHandlers.texts(xml, "DCOCancelRequest").isNotEmpty() -> cancel(xml)
                    SoapTrackHandlers.texts(xml, "DCORateRequest").isNotEmpty() -> windowRate(xml)
                    SoapTrackHandlers.texts(xml, "CDWRequest").isNotEmpty() -> confirmWindow(xml)
                    SoapTrackHandlers.texts(xml, "CancelDeliveryWindowRequest").isNotEmpty() -> cancelWindow(xml)
                    SoapTrackHandlers.texts(xml, "DravoVexRequest").isNotEmpty() -> leaveWithNeighbor(xml)
                    SoapTrackHandlers.texts(xml, "GetLocationsRequest").isNotEmpty() -> soapLocations(xml)
                    // DCO/DeliverToRetailLocationPaymentInfoActivity sends its location change as an envelope.
                    SoapTrackHandlers.texts(xml, "DeliverToUPSRetailLocationRequest").isNotEmpty() -> {
                        val refusal = holdAtLocation(SoapTrackHandlers.texts(xml, "TrackingNumber").firstOrNull().orEmpty(),
                            SoapTrackHandlers.texts(xml, "RequesterName").firstOrNull(), SoapTrackHandlers.texts(xml, "Number").firstOrNull(),
                            SoapTrackHandlers.texts(xml, "LocationID").firstOrNull().orEmpty())
                        if (refusal == null) success("DeliverToUPSRetailLocationResponse", "") else soap(SoapTrackHandlers.fault(refusal.first, refusal.second))
                    }
                    else -> fail(400, "DCO request not known")
                }
            }
            val body = call.json
            when {
                body.has("ReturnToSenderRequest") ->
                    returnToSender(reader.treeToValue(body["ReturnToSenderRequest"], ReturnToSenderRequest::class.java))
                body.has("DCORateRequest") ->
                    rate(reader.treeToValue(body["DCORateRequest"], DCORateRequest::class.java))
                body.has("RescheduleDeliveryRequest") ->
                    reschedule(reader.treeToValue(body["RescheduleDeliveryRequest"], RescheduleDeliveryRequest::class.java))
                body.has("ReDeliverToMyAddressRequest") ->
                    redeliver(reader.treeToValue(body["ReDeliverToMyAddressRequest"], ReDeliverToMyAddressRequest::class.java))
                body.has("AlternateAddressRequest") ->
                    anotherAddress(reader.treeToValue(body["AlternateAddressRequest"], AlternateAddressRequest::class.java))
                body.has("GetLocationsRequest") ->
                    locations(reader.treeToValue(body["GetLocationsRequest"], GetLocationsRequest::class.java))
                body.has("DeliverToUPSRetailLocationRequest") ->
                    deliverToLocation(reader.treeToValue(body["DeliverToUPSRetailLocationRequest"], DeliverToUPSRetailLocationRequest::class.java))
                else -> fail(400, "DCO request not known: ${body.fieldNames().asSequence().toList()}")
            }
        }
        // The change-delivery location search (DCO/SearchLocationsFragment) posts the same request under the locator's address.
        post("locator/DCO") { call -> locations(reader.treeToValue(call.json["GetLocationsRequest"], GetLocationsRequest::class.java)) }
    }

    /**
     * Sends the package back to its shipper: refused for a number the data doesn't hold, a delivered
     * package, a request without the requester's name and phone, or a reason the Track service
     * doesn't offer.
     */
    private fun returnToSender(request: ReturnToSenderRequest): Reply {
        val number = request.trackingNumber.orEmpty()
        val shipment = shipment(number) ?: return fault(ReturnToSenderResponseExt(), "9400000", "No information found for $number")
        if (shipment.text("statusCode") == "011") {
            return fault(ReturnToSenderResponseExt(), "9480407", "$number is delivered and can't be returned to the sender")
        }
        val contact = request.requesterContactInfo
        if (contact == null || contact.requesterName.isNullOrBlank() || contact.phone?.number.isNullOrBlank()) {
            return fault(ReturnToSenderResponseExt(), "9400010", "The requester's name and phone are required")
        }
        val reason = SoapTrackHandlers.RETURN_REASONS[request.returnReason]
            ?: return fault(ReturnToSenderResponseExt(), "9400010", "Return reason ${request.returnReason} is not one of ${SoapTrackHandlers.RETURN_REASONS.keys}")
        // The change stays pending (the Track service shows it, DCOCancelRequest takes it back).
        shipment.putObject("pendingChange").put("type", "RS").put("status", shipment.text("status"))
        shipment.put("status", "Returning to Sender")
        addEvent(shipment, "The receiver asked to return the package to the sender (${reason.lowercase()})")
        val answer = ReturnToSenderResponseExt()
        answer.returnToSenderResponse = ReturnToSenderResponse().apply { response.responseStatus.apply { code = "1"; description = "Success" } }
        return reply(answer)
    }

    /**
     * The charges of the changes asked for: the carrier's changes of a package still on its way cost
     * its receiver nothing (as the REST change-delivery service has them); refused for a number the
     * data doesn't hold or a delivered package.
     */
    private fun rate(request: DCORateRequest): Reply {
        val number = request.trackingNumber.orEmpty()
        val shipment = shipment(number) ?: return fault(DCORateResponseExt(), "9400000", "No information found for $number")
        if (shipment.text("statusCode") == "011") {
            return fault(DCORateResponseExt(), "9480407", "$number is delivered and can't be changed")
        }
        val charges = ChargeInformation().apply {
            trackingNumber = number; chargeCurrency = "USD"; totalCharge = "0.00"; interceptCharge = "0.00"; transportationCharge = "0.00"
        }
        val answer = DCORateResponseExt()
        answer.dcoRateResponse = DCORateResponse().apply {
            response.responseStatus.apply { code = "1"; description = "Success" }
            chargeInformation.add(charges)
            totalCharge = "0.00"; interceptTotalCharge = "0.00"; transportationTotalCharge = "0.00"
        }
        return reply(answer)
    }

    /**
     * Delivers the package on another day: one of the dates the Track service offers (yyyyMMdd);
     * refused for a number the data doesn't hold, a delivered package, a request without the
     * requester's name and phone, or another date.
     */
    private fun reschedule(request: RescheduleDeliveryRequest): Reply {
        val number = request.trackingNumber.orEmpty()
        val shipment = shipment(number) ?: return fault(RescheduleDeliveryResponseExt(), "9400000", "No information found for $number")
        if (shipment.text("statusCode") == "011") {
            return fault(RescheduleDeliveryResponseExt(), "9480407", "$number is delivered and can't be changed")
        }
        val contact = request.requesterContactInformation
        if (contact == null || contact.requesterName.isNullOrBlank() || contact.phone?.number.isNullOrBlank()) {
            return fault(RescheduleDeliveryResponseExt(), "9400010", "The requester's name and phone are required")
        }
        val offered = ChangeDeliveryHandlers.dateOptions(shipment)
        val date = request.deliveryDate.orEmpty().let { if (it.length == 8) "${it.substring(0, 4)}-${it.substring(4, 6)}-${it.substring(6)}" else it }
        if (date !in offered) {
            return fault(RescheduleDeliveryResponseExt(), "9270001", "${request.deliveryDate} is not one of the delivery dates offered for $number")
        }
        shipment.put("deliveryDate", date)
        addEvent(shipment, "The receiver rescheduled the delivery to $date")
        val answer = RescheduleDeliveryResponseExt()
        answer.rescheduleDeliveryResponse = RescheduleDeliveryResponse().apply { response.responseStatus.apply { code = "1"; description = "Success" } }
        return reply(answer)
    }

    /**
     * Another delivery to the receiver's address (the change stays pending, of type "RA", until
     * delivered or cancelled): refused for a number the data doesn't hold, a delivered package, a
     * request without the requester's name and phone, or without the address to deliver to.
     */
    private fun redeliver(request: ReDeliverToMyAddressRequest): Reply {
        val number = request.trackingNumber.orEmpty()
        val shipment = shipment(number) ?: return fault(ReDeliverToMyAddressResponseExt(), "9400000", "No information found for $number")
        if (shipment.text("statusCode") == "011") {
            return fault(ReDeliverToMyAddressResponseExt(), "9480407", "$number is delivered and can't be changed")
        }
        val contact = request.requesterContactInfo
        if (contact == null || contact.requesterName.isNullOrBlank() || contact.phone?.number.isNullOrBlank()) {
            return fault(ReDeliverToMyAddressResponseExt(), "9400010", "The requester's name and phone are required")
        }
        val address = request.consigneeAddress?.addressInfo
        if (address == null || address.addressLine1.isNullOrBlank() || address.city.isNullOrBlank()) {
            return fault(ReDeliverToMyAddressResponseExt(), "9400013", "The address to deliver $number to is required")
        }
        shipment.putObject("pendingChange").put("type", "RA").put("status", shipment.text("status"))
        addEvent(shipment, "The receiver asked for another delivery to ${address.addressLine1.trim()}, ${address.city.trim()}; contact: ${contact.requesterName.trim()}, ${contact.phone.number.trim()}")
        val answer = ReDeliverToMyAddressResponseExt()
        answer.reDeliverToMyAddressResponse = ReDeliverToMyAddressResponse().apply { response.responseStatus.apply { code = "1"; description = "Success" } }
        return reply(answer)
    }

    /**
     * The package delivered to another address (pending as the request's type, "AA", or "UAA" for a
     * SurePost package, with the address): refused for a number the data doesn't hold, a delivered
     * package, a request without the requester's name and phone, or without the street, town and
     * postal code to deliver to.
     */
    private fun anotherAddress(request: AlternateAddressRequest): Reply {
        val number = request.trackingNumber.orEmpty()
        val shipment = shipment(number) ?: return fault(AlternateAddressResponseExt(), "9400000", "No information found for $number")
        if (shipment.text("statusCode") == "011") {
            return fault(AlternateAddressResponseExt(), "9480407", "$number is delivered and can't be changed")
        }
        val contact = request.requesterContactInfo
        if (contact == null || contact.requesterName.isNullOrBlank() || contact.phone?.number.isNullOrBlank()) {
            return fault(AlternateAddressResponseExt(), "9400010", "The requester's name and phone are required")
        }
        val address = request.newDeliveryAddress?.addressInfo
        if (address == null || address.addressLine1.isNullOrBlank() || address.city.isNullOrBlank() || address.postalCode.isNullOrBlank()) {
            return fault(AlternateAddressResponseExt(), "9400013", "The address to deliver $number to is required")
        }
        val line = "${address.addressLine1.trim()}, ${address.city.trim()} ${address.stateProvince.orEmpty().trim()} ${address.postalCode.trim()}".replace("  ", " ")
        shipment.putObject("pendingChange").put("type", request.requestType.orEmpty().ifEmpty { "AA" }).put("status", shipment.text("status"))
            .put("address", line)
        addEvent(shipment, "The receiver asked to deliver the package to $line")
        val answer = AlternateAddressResponseExt()
        answer.alternateAddressResponse = AlternateAddressResponse().apply { response.responseStatus.apply { code = "1"; description = "Success" } }
        return reply(answer)
    }

    /**
     * The locations a package may be picked up at instead: data.json's "locations" places within the
     * request's radius (15 miles when it gives none) of the delivery address's postal code, nearest
     * first, at most the request's number; refused for a number the data doesn't hold or a delivered
     * package.
     */
    private fun locations(request: GetLocationsRequest): Reply {
        val found = try {
            nearby(request.trackingNumber.orEmpty(), request.newSearchAddress?.addressInfo?.postalCode, request.searchRadius, request.maxResults)
        } catch (refusal: Refusal) {
            return fault(GetLocationsResponseExt(), refusal.code, refusal.message!!)
        }
        val answer = GetLocationsResponseExt()
        answer.setGetLocationsResponse(GetLocationsResponse().apply {
            response.responseStatus.apply { code = "1"; description = "Success" }
            locationList.addAll(found)
        })
        return reply(answer)
    }

    private class Refusal(val code: String, message: String) : Exception(message)

    /**
     * The DCO location search's envelope (DeliverToUPSRetailLocationActivity's LoadRetailLocations):
     * the same locations, written as the service's XML.
     */
    private fun soapLocations(xml: String): Reply {
        val found = try {
            nearby(SoapTrackHandlers.texts(xml, "TrackingNumber").firstOrNull().orEmpty(), SoapTrackHandlers.texts(xml, "PostalCode").firstOrNull(),
                SoapTrackHandlers.texts(xml, "SearchRadius").firstOrNull(), SoapTrackHandlers.texts(xml, "MaximumResults").firstOrNull())
        } catch (refusal: Refusal) {
            return soap(SoapTrackHandlers.fault(refusal.code, refusal.message!!))
        }
        return success("GetLocationsResponse", found.joinToString("") { it.buildLocationListXML("LocationList", "dco") })
    }

    /**
     * The locations within the radius of the searched postal code (the delivery address's when none),
     * nearest first; refused for a number the data doesn't hold, a delivered package or a place the
     * data doesn't know.
     */
    private fun nearby(number: String, postalCode: String?, searchRadius: String?, maxResults: String?): List<LocationList> {
        val shipment = shipment(number) ?: throw Refusal("9400000", "No information found for $number")
        if (shipment.text("statusCode") == "011") {
            throw Refusal("9480407", "$number is delivered and can't be changed")
        }
        // Near the address searched (the delivery address, or another one the receiver typed), by its postal code.
        val near = postalCode?.trim().orEmpty().ifEmpty { shipment.path("to").text("postalCode") }
        val at = data.path("locations").path("postalCodes").path(near).takeIf { it.size() == 2 }
            ?: throw Refusal("9400014", "No locations are known near $near")
        val radius = searchRadius?.toDoubleOrNull() ?: 15.0
        val most = maxResults?.toIntOrNull()?.takeIf { it > 0 } ?: Int.MAX_VALUE
        return data.path("locations").path("places").map { it to miles(at[0].asDouble(), at[1].asDouble(), it) }
            .filter { it.second <= radius }.sortedBy { it.second }.take(most)
            .map { (place, distance) ->
                val address = place.path("address")
                LocationList().apply {
                    name = place.text("locationName"); locationID = place.text("locationId"); locationType = place.text("locationType")
                    latitude = place.path("geocode")[0].asText(); longitude = place.path("geocode")[1].asText()
                    this.distance = "%.1f".format(distance); distanceUOM = "MI"
                    this.address.addressLine1 = address.text("addressLine1"); this.address.city = address.text("city")
                    this.address.stateProvince = address.text("state"); this.address.postalCode = address.text("postalCode")
                    this.address.country = address.text("country")
                    storeContactInformation.phone.number = place.text("phone")
                    if (place.text("locationType") == "004") setUpsLockerIndicator("Y")
                }
            }
    }

    /**
     * The package held at one of those locations for its receiver to pick up (the change stays
     * pending, of type "UR"): refused for a number the data doesn't hold, a delivered package, a
     * request without the requester's name and phone, or a location the data doesn't hold.
     */
    private fun deliverToLocation(request: DeliverToUPSRetailLocationRequest): Reply {
        val contact = request.requesterContactInformation
        val refusal = holdAtLocation(request.trackingNumber.orEmpty(), contact?.requesterName, contact?.phone?.number, request.location?.locationID.orEmpty())
        if (refusal != null) {
            return fault(DeliverToUPSRetailLocationResponseExt(), refusal.first, refusal.second)
        }
        val answer = DeliverToUPSRetailLocationResponseExt()
        answer.setDeliverToUPSRetailLocationResponse(DeliverToUPSRetailLocationResponse().apply { response.responseStatus.apply { code = "1"; description = "Success" } })
        return reply(answer)
    }

    /** The change of deliverToLocation (JSON or envelope): null when made, else the refusal's code and message. */
    private fun holdAtLocation(number: String, name: String?, phone: String?, id: String): Pair<String, String>? {
        val shipment = shipment(number) ?: return "9400000" to "No information found for $number"
        if (shipment.text("statusCode") == "011") {
            return "9480407" to "$number is delivered and can't be changed"
        }
        if (name.isNullOrBlank() || phone.isNullOrBlank()) {
            return "9400010" to "The requester's name and phone are required"
        }
        val place = data.path("locations").path("places").firstOrNull { it.text("locationId") == id }
            ?: return "9400015" to "Location $id is not one of the locations offered"
        shipment.putObject("pendingChange").put("type", "UR").put("status", shipment.text("status")).put("locationId", id)
        addEvent(shipment, "The receiver asked to pick up the package at ${place.text("locationName")}, ${place.path("address").text("addressLine1")}, ${place.path("address").text("city")}")
        return null
    }

    /** Great-circle distance in miles from a latitude and longitude to a place's geocode. */
    private fun miles(lat: Double, lon: Double, place: JsonNode): Double {
        val lat1 = Math.toRadians(lat)
        val lat2 = Math.toRadians(place.path("geocode")[0].asDouble())
        val dLon = Math.toRadians(place.path("geocode")[1].asDouble() - lon)
        val a = Math.pow(Math.sin((lat2 - lat1) / 2), 2.0) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2.0)
        return 2 * 3958.8 * Math.asin(Math.sqrt(a))
    }

    /**
     * Takes back the shipment's pending change of the request's type: refused when it has none of
     * that type or the requester's name and phone are missing. The shipment's status is the one it
     * had before the change.
     */
    private fun cancel(xml: String): Reply {
        val number = SoapTrackHandlers.texts(xml, "TrackingNumber").firstOrNull().orEmpty()
        val type = SoapTrackHandlers.texts(xml, "RequestType").firstOrNull().orEmpty()
        val shipment = shipment(number) ?: return soap(SoapTrackHandlers.fault("9400000", "No information found for $number"))
        val pending = shipment.path("pendingChange")
        if (pending.text("type").isEmpty() || pending.text("type") != type) {
            return soap(SoapTrackHandlers.fault("9410002", "$number has no pending delivery change of type $type"))
        }
        if (SoapTrackHandlers.texts(xml, "Number").all { it.isBlank() }) {
            return soap(SoapTrackHandlers.fault("9400010", "The requester's phone is required"))
        }
        shipment.put("status", pending.text("status"))
        shipment.remove("pendingChange")
        addEvent(shipment, "The receiver cancelled the delivery change")
        return soap(SoapTrackHandlers.envelope("<dco:DCOCancelResponse xmlns:dco=\"http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0\"><common:Response xmlns:common=\"http://www.galberio.com/XMLSchema/XOLTWS/Common/v1.0\">" +
            "<common:ResponseStatus><common:Code>1</common:Code><common:Description>Success</common:Description></common:ResponseStatus></common:Response></dco:DCOCancelResponse>"))
    }

    /**
     * The charge of a confirmed delivery window (LoadConfirmedDeliveryWindow's rate request): nothing
     * for a package still on its way, as the other changes; refused for a number the data doesn't
     * hold or a delivered package.
     */
    private fun windowRate(xml: String): Reply {
        val shipment = windowShipment(xml) ?: return windowRefusal(xml)
        val number = shipment.text("trackingNumber")
        return success("DCORateResponse", "<dco:ChargeInformation><dco:TrackingNumber>$number</dco:TrackingNumber><dco:TotalCharge>0.00</dco:TotalCharge>" +
            "<dco:ChargeCurrency>USD</dco:ChargeCurrency></dco:ChargeInformation><dco:TotalCharge>0.00</dco:TotalCharge>")
    }

    /**
     * A member's confirmed delivery window: one of the two-hour windows the Track service offers,
     * kept as the shipment's "deliveryWindow"; refused for another window.
     */
    private fun confirmWindow(xml: String): Reply {
        val shipment = windowShipment(xml) ?: return windowRefusal(xml)
        val start = SoapTrackHandlers.texts(xml, "StartTime").firstOrNull().orEmpty()
        val end = SoapTrackHandlers.texts(xml, "EndTime").firstOrNull().orEmpty()
        if ((start to end) !in SoapTrackHandlers.DELIVERY_WINDOWS) {
            return soap(SoapTrackHandlers.fault("9400014", "$start-$end is not one of the delivery windows offered"))
        }
        shipment.putObject("deliveryWindow").put("startTime", start).put("endTime", end)
        addEvent(shipment, "The receiver confirmed the delivery window ${start.take(2)}:${start.drop(2)}-${end.take(2)}:${end.drop(2)} on ${shipment.text("deliveryDate")}")
        return success("CDWResponse", "")
    }

    /** Takes back the shipment's confirmed delivery window: refused when it has none. */
    private fun cancelWindow(xml: String): Reply {
        val shipment = windowShipment(xml) ?: return windowRefusal(xml)
        if (!shipment.has("deliveryWindow")) {
            return soap(SoapTrackHandlers.fault("9400015", "${shipment.text("trackingNumber")} has no confirmed delivery window"))
        }
        shipment.remove("deliveryWindow")
        addEvent(shipment, "The receiver cancelled the confirmed delivery window")
        return success("CancelDeliveryWindowResponse", "")
    }

    /**
     * Leave with a neighbour (the older DravoVexActivity's request): the neighbour's name and street
     * address, in the delivery address's town, kept on the shipment as the REST side keeps it
     * (ChangeDeliveryHandlers' dravoVex); refused for a number the data doesn't hold, a delivered
     * package, or a request without the neighbour's name or address.
     */
    private fun leaveWithNeighbor(xml: String): Reply {
        val number = SoapTrackHandlers.texts(xml, "TrackingNumber").firstOrNull().orEmpty()
        val shipment = shipment(number) ?: return soap(SoapTrackHandlers.fault("9400000", "No information found for $number"))
        if (shipment.text("statusCode") == "011") {
            return soap(SoapTrackHandlers.fault("9480407", "$number is delivered and can't be changed"))
        }
        val name = SoapTrackHandlers.texts(xml, "ContactName").firstOrNull().orEmpty()
        val line = SoapTrackHandlers.texts(xml, "AddressLine1").firstOrNull().orEmpty()
        if (name.isEmpty() || line.isEmpty()) {
            return soap(SoapTrackHandlers.fault("9270004", "The neighbour's name and address are needed to leave $number with a neighbour"))
        }
        shipment.putObject("neighbor").put("name", name).put("line1", line)
        addEvent(shipment, "The receiver asked to leave the package with a neighbour: $name, $line")
        return success("DravoVexResponse", "")
    }

    private fun windowShipment(xml: String): ObjectNode? =
        shipment(SoapTrackHandlers.texts(xml, "TrackingNumber").firstOrNull().orEmpty())?.takeIf { it.text("statusCode") != "011" }

    private fun windowRefusal(xml: String): Reply {
        val number = SoapTrackHandlers.texts(xml, "TrackingNumber").firstOrNull().orEmpty()
        return soap(if (shipment(number) == null) SoapTrackHandlers.fault("9400000", "No information found for $number")
            else SoapTrackHandlers.fault("9480407", "$number is delivered and can't be changed"))
    }

    private fun success(root: String, body: String) = soap(SoapTrackHandlers.envelope(
        "<dco:$root xmlns:dco=\"http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0\"><common:Response xmlns:common=\"http://www.galberio.com/XMLSchema/XOLTWS/Common/v1.0\">" +
            "<common:ResponseStatus><common:Code>1</common:Code><common:Description>Success</common:Description></common:ResponseStatus></common:Response>$body</dco:$root>"))

    private fun soap(xml: String) = Reply(200, xml, "text/xml")

    /**
     * The answer as the service writes it: a response holds "HasFault" only when it is one, and an
     * indicator ("UPSLockerIndicator", ...) only when it is set (the classes read either one,
     * whatever its value, as set).
     */
    private fun reply(answer: WebserviceResponseExt): Reply {
        fun strip(node: JsonNode) {
            if (node is ObjectNode) {
                node.fieldNames().asSequence().toList().filter { it == "HasFault" || it.endsWith("Indicator") }
                    .forEach { if (node.path(it).isBoolean && !node.path(it).asBoolean()) node.remove(it) }
            }
            node.forEach { strip(it) }
        }
        return ok(Backend.mapper.valueToTree<JsonNode>(answer).also { strip(it) })
    }

    private fun fault(answer: WebserviceResponseExt, code: String, message: String): Reply {
        answer.fault = Fault().apply {
            detail.errors.errorDetails.add(ErrorDetail().apply {
                severity = "Hard"
                primaryErrorCode.code = code
                primaryErrorCode.description = message
            })
        }
        return reply(answer)
    }

    private fun shipment(number: String): ObjectNode? =
        list("shipments").firstOrNull { it.text("trackingNumber").equals(number, ignoreCase = true) } as? ObjectNode

    private fun addEvent(shipment: ObjectNode, description: String) {
        val to = shipment.path("to")
        shipment.withArray("events").insertObject(0)
            .put("date", LocalDate.now().toString()).put("time", "")
            .put("location", listOf(to.text("city"), to.text("state"), to.text("country")).joinToString(", "))
            .put("description", description)
    }

    private fun JsonNode.text(name: String): String = path(name).asText("")
}
