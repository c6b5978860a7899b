/*
 * The web-service replacement's MCEnrollment service (stubs/backend), which the older View-based
 * membership screens call at AppValues.wsDomain + "MCEnrollment": SOAP envelopes whose header's
 * UsernameToken carries the session token of a sign-in. Over data.json's "memberships" (the ones
 * MembershipHandlers and PreferencesHandlers serve): the signed-in member's enrollment read
 * (GetEnrollmentInformationRequest) and its security code saved or cleared
 * (UpdateSecurityCodeRequest), its delivery preference and access points saved as the enrollment's
 * packageDeliveryOptions (UpdateDeliveryOptionsRequest), each answered with the enrollment as ParseMCEnrollmentResponse reads
 * it; and the access points near an address (GetLocationsRequest: "locations" places within the
 * request's radius of the address's postal code, nearest first) with their details
 * (GetLocationDetailsRequest), as ParseGetLocationsResponse and ParseGetLocationDetailsResponse read
 * them.
 */
package backend

import backend.SoapTrackHandlers.Companion.envelope
import backend.SoapTrackHandlers.Companion.esc
import backend.SoapTrackHandlers.Companion.fault
import backend.SoapTrackHandlers.Companion.texts
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

class SoapEnrollmentHandlers : Handlers() {
    private val ns = "xmlns:mce=\"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0\" xmlns:common=\"http://www.galberio.com/XMLSchema/XOLTWS/Common/v1.0\""
    private val success = "<common:Response><common:ResponseStatus><common:Code>1</common:Code><common:Description>Success</common:Description></common:ResponseStatus></common:Response>"

    init {
        post("rest/MCEnrollment") { call ->
            val xml = call.body
            fun has(name: String) = texts(xml, name).isNotEmpty()
            val answer = when {
                has("GetLocationsRequest") -> locations(xml)
                has("GetLocationDetailsRequest") -> details(texts(xml, "LocationID"))
                else -> {
                    val user = texts(xml, "AuthenticationToken").firstOrNull()?.let { Backend.userForToken(it) }
                        ?: return@post soap(fault("9610000", "The session has ended; sign in again"))
                    val number = texts(xml, "EnrollmentNumber").firstOrNull().orEmpty()
                    val member = list("memberships").map { it as ObjectNode }
                        .firstOrNull { it.path("userId").asText() == user.path("userId").asText() && it.path("enrollmentNumber").asText() == number }
                        ?: return@post soap(fault("9600001", "No membership $number is held by this user"))
                    when {
                        has("GetEnrollmentInformationRequest") -> enrollment(member)
                        has("UpdateSecurityCodeRequest") -> {
                            // An empty code takes the member's security code away (the screen's delete).
                            val code = texts(xml, "SecurityCode").firstOrNull().orEmpty()
                            if (code.isEmpty()) member.remove("securityCode") else member.put("securityCode", code)
                            member.put("securityCodeEntered", code.isNotEmpty())
                            enrollment(member)
                        }
                        has("UpdateDeliveryOptionsRequest") -> {
                            // The delivery preference and its access points, each one a place of "locations".
                            val ids = listOf("PreferredAccessPointId", "AlternateAccessPointId").associateWith { texts(xml, it).firstOrNull().orEmpty() }
                            ids.values.firstOrNull { id -> id.isNotEmpty() && data.path("locations").path("places").none { it.text("locationId") == id } }
                                ?.let { return@post soap(fault("9610028", "The location $it could not be found.")) }
                            member.putObject("packageDeliveryOptions")
                                .put("deliveryPreference", texts(xml, "DeliveryPreference").firstOrNull().orEmpty())
                                .put("preferredAccessPointId", ids.getValue("PreferredAccessPointId"))
                                .put("alternateAccessPointId", ids.getValue("AlternateAccessPointId"))
                            enrollment(member)
                        }
                        else -> fault("9600000", "MCEnrollment request not known")
                    }
                }
            }
            soap(answer)
        }
    }

    private fun soap(xml: String) = Reply(200, xml, "text/xml")

    /** The member's enrollment: number, description, delivery address and whether a security code is on file. */
    private fun enrollment(member: JsonNode): String {
        val a = member.path("deliveryAddress")
        val name = member.path("primaryName")
        return envelope("<mce:MCEnrollmentResponse $ns>$success<mce:EnrollmentInformation>" +
            "<mce:EnrollmentNumber>${esc(member.text("enrollmentNumber"))}</mce:EnrollmentNumber>" +
            "<mce:EnrollmentDescription>${esc(member.text("enrollmentDescription"))}</mce:EnrollmentDescription>" +
            "<mce:PrimaryContactInfo><mce:FirstName>${esc(name.text("firstName"))}</mce:FirstName><mce:LastName>${esc(name.text("lastName"))}</mce:LastName></mce:PrimaryContactInfo>" +
            "<mce:DeliveryAddress><mce:AddressLine1>${esc(a.text("addressLine1"))}</mce:AddressLine1><mce:City>${esc(a.text("city"))}</mce:City>" +
            "<mce:StateProvince>${esc(a.text("state"))}</mce:StateProvince><mce:PostalCode>${esc(a.text("postalCode"))}</mce:PostalCode>" +
            "<mce:Country>${esc(a.text("country"))}</mce:Country></mce:DeliveryAddress>" +
            member.path("packageDeliveryOptions").takeIf { it.size() > 0 }?.let { o ->
                "<mce:PackageDeliveryOptions><mce:DeliveryPreference>${esc(o.text("deliveryPreference"))}</mce:DeliveryPreference>" +
                    "<mce:PreferredAccessPointId>${esc(o.text("preferredAccessPointId"))}</mce:PreferredAccessPointId>" +
                    "<mce:AlternateAccessPointId>${esc(o.text("alternateAccessPointId"))}</mce:AlternateAccessPointId></mce:PackageDeliveryOptions>"
            }.orEmpty() +
            "<mce:DeliveryInstructions>" + (if (member.path("securityCodeEntered").asBoolean(false)) "<mce:SecurityCodeEntIndicator/>" else "") +
            "</mce:DeliveryInstructions></mce:EnrollmentInformation></mce:MCEnrollmentResponse>")
    }

    /**
     * The places within the request's search radius (15 miles when it names none) of the search
     * address's postal code, nearest first, of the request's location types ("000", or none, for all).
     */
    private fun locations(xml: String): String {
        val postalCode = texts(xml, "PostalCode").firstOrNull().orEmpty()
        val at = data.path("locations").path("postalCodes").path(postalCode).takeIf { it.size() == 2 }
            ?: return fault("9600014", "No access points are known near postal code $postalCode")
        val types = texts(xml, "LocationType").filter { it != "000" }
        val radius = texts(xml, "SearchRadius").firstOrNull()?.toDoubleOrNull() ?: 15.0
        val found = data.path("locations").path("places")
            .filter { types.isEmpty() || it.text("locationType") in types }
            .map { it to miles(at[0].asDouble(), at[1].asDouble(), it) }
            .filter { it.second <= radius }.sortedBy { it.second }
        if (found.isEmpty()) return fault("9600015", "No access points are within $radius miles of postal code $postalCode")
        return envelope("<mce:GetLocationsResponse $ns>$success" + found.joinToString("") { (place, distance) ->
            "<mce:RetailLocation><mce:LocationID>${esc(place.text("locationId"))}</mce:LocationID>" +
                "<mce:Geocode><mce:Latitude>${place.path("geocode")[0].asText()}</mce:Latitude><mce:Longitude>${place.path("geocode")[1].asText()}</mce:Longitude></mce:Geocode>" +
                "<mce:Distance>${"%.1f".format(distance)}</mce:Distance><mce:DistanceUOM>MI</mce:DistanceUOM></mce:RetailLocation>"
        } + "</mce:GetLocationsResponse>")
    }

    /** Each asked-for place's name, type, phone, address and opening hours. */
    private fun details(ids: List<String>): String {
        val places = ids.map { id ->
            data.path("locations").path("places").firstOrNull { it.text("locationId") == id }
                ?: return fault("9600016", "Location $id is not known")
        }
        return envelope("<mce:GetLocationDetailsResponse $ns>$success" + places.joinToString("") { place ->
            val a = place.path("address")
            "<mce:RetailLocationDetails><mce:LocationID>${esc(place.text("locationId"))}</mce:LocationID><mce:RetailLocation>" +
                "<mce:LocationName>${esc(place.text("locationName"))}</mce:LocationName><mce:LocationType>${place.text("locationType")}</mce:LocationType>" +
                "<mce:Phone>${esc(place.text("phone"))}</mce:Phone>" +
                "<mce:Address><mce:AddressLine1>${esc(a.text("addressLine1"))}</mce:AddressLine1><mce:City>${esc(a.text("city"))}</mce:City>" +
                "<mce:StateProvince>${esc(a.text("state"))}</mce:StateProvince><mce:PostalCode>${esc(a.text("postalCode"))}</mce:PostalCode><mce:Country>${esc(a.text("country"))}</mce:Country></mce:Address>" +
                "<mce:StandardHoursOfOperation>" + place.path("standardHours").joinToString("") { h ->
                    "<mce:OperatingSchedule><mce:DayOfWeek>${h.text("dayOfWeek")}</mce:DayOfWeek>" +
                        (if (h.path("closed").asBoolean(false)) "<mce:isClosedIndicator/>" else "<mce:OpenTime>${h.text("openTime")}</mce:OpenTime><mce:CloseTime>${h.text("closeTime")}</mce:CloseTime>") +
                        "</mce:OperatingSchedule>"
                } + "</mce:StandardHoursOfOperation></mce:RetailLocation></mce:RetailLocationDetails>"
        } + "</mce:GetLocationDetailsResponse>")
    }

    /** Great-circle distance in miles from a latitude and longitude to a place's geocode. */
    private fun miles(lat: Double, lon: Double, place: JsonNode): Double {
        val lat1 = Math.toRadians(lat)
        val lat2 = Math.toRadians(place.path("geocode")[0].asDouble())
        val dLon = Math.toRadians(place.path("geocode")[1].asDouble() - lon)
        val h = Math.pow(Math.sin((lat2 - lat1) / 2), 2.0) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2.0)
        return 2 * 3958.8 * Math.asin(Math.sqrt(h))
    }

    private fun JsonNode.text(name: String): String = path(name).asText("")
}
