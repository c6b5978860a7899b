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
 * them; the charges a basic member pays a package for a destination preference or a vacation
 * (GetDeliverAllUAPChargeRequest, GetADAChargeRequest, GetVacationRescheduleChargeRequest,
 * GetVacationRedirectUAPChargeRequest: data.json's "enrollmentCharges" of the delivery address's
 * country). The member's vacation: the delivery options for its dates
 * (GetVacationDeliveryOptionsRequest: a reschedule to one of the three working days after the
 * return, or a hold at an access point; "99" alone when it lasts over 13 days), saved
 * (SaveVacationOptionsRequest, only on an option and date offered) and removed
 * (RemoveVacationOptionsRequest), kept as the membership's "vacationInformation" (as HoldHandlers keeps a hold).
 * Whether MyChoice is offered at a postal code (GetAvailableMCSubcategoriesRequest): where the
 * postal code is one of "locations"' known ones, the country's services of data.json's
 * "myChoiceSubcategories"; and whether the signed-in user may enroll (MCUserEligibilityRequest):
 * her profile, and the countries offering MyChoice, where her address's country is one of them.
 * The identity check's PIN sent by letter (AuthenticatePinToLetterRequest, whose element is
 * AuthenticateMidaRelRequest): the enrollment of the number, or the user's new enrollment of the
 * token, kept pending with its letter noted.
 * The delivery instructions: the places a driver may leave packages (GetLeaveAtListRequest, data.json's
 * "leaveAtOptions"), the member's leave-at place with the release without a signature sent beside it
 * (UpdateLeaveAtRequest) and that release alone (UpdateASRRequest), saved on the membership as
 * PreferencesHandlers saves them ("leaveAt", "leaveAtDescription", "customerAuthorizeDriverRelease").
 * The member's agreement to the latest MyChoice terms (UpdateTermsAndConditionsRequest), which the
 * enrollment reports (a membership agreed unless its "acceptedLatestTerms" says otherwise); the
 * auto-renewal flag (UpdateMembershipInfoRequest of request type "03"), saved as the membership's
 * "autoRenewal" that MembershipHandlers keeps; the member's name, description and delivery address
 * (request type "01"), saved as the membership's "primaryName", "enrollmentDescription" and "deliveryAddress"
 * where the address's city, state and postal code are known together, or the member keeps it as entered;
 * and the signed-in user's memberships summed up (GetEnrollmentsRequest).
 * The package upgrade (UpdateSurePostOrBasicPackageSettingRequest): the automatic upgrade with the
 * payment it is charged to, or notices to the destinations sent (those marked for removal dropped),
 * kept as the membership's "surePostOrBasicPackageSetting" as PreferencesHandlers keeps it, and
 * reported with the enrollment. The household members (UpdateHouseHoldMembersRequest): the list sent
 * replaces the membership's "householdMembers" (as MembershipHandlers keeps them), reported with the
 * enrollment; a member without a first or a last name is refused.
 * The member's delivery alerts (data.json's memberships' "syleRix", as NotificationHandlers keeps them): reported with
 * the enrollment, and each alert sent (UpdateSyleRixRequest) replaces the kept one of its type.
 * The name suffixes a member may choose (GetSuffixNamesRequest): data.json's "nameSuffixes", as
 * MembershipHandlers serves them, after the blank and the default entry that the older screens'
 * lists start with (their positions 0 and 1 stand for no suffix).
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
                has("GetLeaveAtListRequest") -> envelope("<mce:GetLeaveAtListResponse $ns>$success<mce:LeaveAtDetailList>" +
                    list("leaveAtOptions").joinToString("") { o ->
                        "<mce:LeaveAtDetails><mce:Code>${esc(o.text("code"))}</mce:Code><mce:Description>${esc(o.text("description"))}</mce:Description>" +
                            "<mce:AsrRequiredIndicator>${o.path("asrrequired").asBoolean(false)}</mce:AsrRequiredIndicator></mce:LeaveAtDetails>"
                    } + "</mce:LeaveAtDetailList></mce:GetLeaveAtListResponse>")
                has("GetAvailableMCSubcategoriesRequest") -> available(texts(xml, "PostalCode").firstOrNull().orEmpty(), texts(xml, "Country").firstOrNull().orEmpty())
                has("MCUserEligibilityRequest") -> eligibility(texts(xml, "AuthenticationToken").firstOrNull()?.let { Backend.userForToken(it) })
                has("GetDeliverAllUAPChargeRequest") -> charge(xml, "DeliverAllUAPCharge", "deliverAllToAccessPoint")
                has("GetADAChargeRequest") -> charge(xml, "ADACharge", "threeAttempts")
                has("GetVacationRescheduleChargeRequest") -> charge(xml, "VacationRescheduleCharge", "vacationReschedule", "InterceptCharge")
                has("GetVacationRedirectUAPChargeRequest") -> charge(xml, "VacationRedirectUAPCharge", "vacationRedirect", "InterceptCharge")
                has("GetSuffixNamesRequest") -> envelope("<mce:GetSuffixNamesResponse $ns>$success<mce:SuffixNamesList>" +
                    // The blank entry is a space: the parser keeps no entry for an element without text.
                    (listOf(" ", "Suffix") + list("nameSuffixes").map { it.asText() }).joinToString("") { "<mce:SuffixName>${esc(it)}</mce:SuffixName>" } +
                    "</mce:SuffixNamesList></mce:GetSuffixNamesResponse>")
                has("GetEnrollmentsRequest") -> {
                    // The signed-in user's memberships, each summed up as ParseGetEnrollmentsResponse reads it.
                    val user = texts(xml, "AuthenticationToken").firstOrNull()?.let { Backend.userForToken(it) }
                        ?: return@post soap(fault("9610000", "The session has ended; sign in again"))
                    envelope("<mce:GetEnrollmentsResponse $ns>$success" + list("memberships").filter { it.text("userId") == user.text("userId") }.joinToString("") { m ->
                        val (name, a) = m.path("primaryName") to m.path("deliveryAddress")
                        "<mce:JalviLiaSummary><mce:EnrollmentNumber>${esc(m.text("enrollmentNumber"))}</mce:EnrollmentNumber>" +
                            "<mce:EnrollmentDescription>${esc(m.text("enrollmentDescription"))}</mce:EnrollmentDescription>" +
                            "<mce:FirstName>${esc(name.text("firstName"))}</mce:FirstName><mce:LastName>${esc(name.text("lastName"))}</mce:LastName>" +
                            "<mce:EnrollmentTypeCode>${if (m.text("feeType") in setOf("PREMIUM", "02")) "02" else "01"}</mce:EnrollmentTypeCode>" +
                            "<mce:EnrollmentStatusCode>${esc(m.text("enrollmentStatus"))}</mce:EnrollmentStatusCode>" +
                            (if (m.path("acceptedLatestTerms").asBoolean(true)) "<mce:AcceptedLatestTCIndicator/>" else "") +
                            "<mce:StartDate>${m.text("startDate")}</mce:StartDate><mce:ExpirationDate>${m.text("expirationDate")}</mce:ExpirationDate>" +
                            "<mce:AddressLine1>${esc(a.text("addressLine1"))}</mce:AddressLine1><mce:City>${esc(a.text("city"))}</mce:City>" +
                            "<mce:StateProvince>${esc(a.text("state"))}</mce:StateProvince><mce:PostalCode>${esc(a.text("postalCode"))}</mce:PostalCode>" +
                            "<mce:Country>${esc(a.text("country"))}</mce:Country></mce:JalviLiaSummary>"
                    } + "</mce:GetEnrollmentsResponse>")
                }
                has("AuthenticateMidaRelRequest") -> {
                    // A PIN sent by letter to the delivery address: the enrollment waits for it. With no
                    // enrollment number it is the signed-in user's new enrollment (its token from the
                    // enrollment's first step), kept pending at her profile address.
                    val user = texts(xml, "AuthenticationToken").firstOrNull()?.let { Backend.userForToken(it) }
                        ?: return@post soap(fault("9610000", "The session has ended; sign in again"))
                    val (token, number) = texts(xml, "EnrollmentToken").firstOrNull().orEmpty() to texts(xml, "EnrollmentNumber").firstOrNull().orEmpty()
                    val mine = list("memberships").map { it as ObjectNode }.filter { it.text("userId") == user.text("userId") }
                    val member = when {
                        number.isNotEmpty() -> mine.firstOrNull { it.text("enrollmentNumber") == number }
                        token.isNotEmpty() -> mine.firstOrNull { it.text("enrollmentToken") == token } ?: pending(user, token)
                        else -> null
                    } ?: return@post soap(fault("9600001", "No enrollment $number$token is held by this user"))
                    member.put("pinLetterRequested", true)
                    enrollment(member, "<mce:VerificationInformation><mce:EnrollmentToken>${esc(token)}</mce:EnrollmentToken></mce:VerificationInformation>")
                }
                else -> {
                    val user = texts(xml, "AuthenticationToken").firstOrNull()?.let { Backend.userForToken(it) }
                        ?: return@post soap(fault("9610000", "The session has ended; sign in again"))
                    val number = texts(xml, "EnrollmentNumber").firstOrNull().orEmpty()
                    val member = list("memberships").map { it as ObjectNode }
                        .firstOrNull { it.path("userId").asText() == user.path("userId").asText() && it.path("enrollmentNumber").asText() == number }
                        ?: return@post soap(fault("9600001", "No membership $number is held by this user"))
                    when {
                        has("GetEnrollmentInformationRequest") -> enrollment(member)
                        has("UpdateTermsAndConditionsRequest") -> {
                            member.put("acceptedLatestTerms", true)
                            envelope("<mce:UpdateTermsAndConditionsResponse $ns>$success</mce:UpdateTermsAndConditionsResponse>")
                        }
                        has("UpdateSecurityCodeRequest") -> {
                            // An empty code takes the member's security code away (the screen's delete).
                            val code = texts(xml, "SecurityCode").firstOrNull().orEmpty()
                            if (code.isEmpty()) member.remove("securityCode") else member.put("securityCode", code)
                            member.put("securityCodeEntered", code.isNotEmpty())
                            enrollment(member)
                        }
                        has("UpdateMembershipInfoRequest") && texts(xml, "RequestType").firstOrNull() == "03" -> {
                            member.put("autoRenewal", has("AutoRenewalIndicator"))
                            enrollment(member)
                        }
                        has("UpdateMembershipInfoRequest") && texts(xml, "RequestType").firstOrNull() == "01" -> {
                            // The member's name, description and delivery address, as the edit screen sends them.
                            fun text(name: String) = texts(xml, name).firstOrNull().orEmpty()
                            // A city, state and postal code the carrier does not know together (addressDirectory) is
                            // answered with the ones it knows at that postal code or in that city (alert 9651076),
                            // under a token; the address is kept as entered only when sent again under that token
                            // with UseOriginalDelAddressIndicator.
                            val (city, state, postal) = Triple(text("City"), text("StateProvince"), text("PostalCode"))
                            fun place(a: JsonNode) = Triple(a.text("city").lowercase(), a.text("state"), a.text("postalCode"))
                            val kept = has("UseOriginalDelAddressIndicator") && text("EnrollmentToken").isNotEmpty() && text("EnrollmentToken") == member.text("addressToken")
                            if (!kept && list("addressDirectory").none { place(it) == Triple(city.lowercase(), state, postal) }) {
                                val token = java.util.UUID.randomUUID().toString()
                                member.put("addressToken", token)
                                val near = list("addressDirectory").filter { it.text("postalCode") == postal || it.text("city").equals(city, true) }.distinctBy { place(it) }
                                return@post soap(envelope("<mce:MCEnrollmentResponse $ns><common:Response><common:ResponseStatus><common:Code>1</common:Code><common:Description>Success</common:Description></common:ResponseStatus>" +
                                    "<common:Alert><common:Code>9651076</common:Code><common:Description>The delivery address could not be confirmed</common:Description></common:Alert></common:Response>" +
                                    "<mce:SuggestedAddresses>" + near.joinToString("") { a ->
                                        "<mce:Address><mce:City>${esc(a.text("city"))}</mce:City><mce:StateProvince>${esc(a.text("state"))}</mce:StateProvince>" +
                                            "<mce:PostalCode>${esc(a.text("postalCode"))}</mce:PostalCode><mce:Country>${esc(a.text("country"))}</mce:Country></mce:Address>"
                                    } + "</mce:SuggestedAddresses><mce:VerificationInformation><mce:EnrollmentToken>$token</mce:EnrollmentToken></mce:VerificationInformation></mce:MCEnrollmentResponse>"))
                            }
                            member.remove("addressToken")
                            member.put("enrollmentDescription", text("EnrollmentDescription"))
                            fun part(name: String) = member.path(name) as? ObjectNode ?: member.putObject(name)
                            part("primaryName").put("firstName", text("FirstName")).put("middleInitial", text("MiddleInitial"))
                                .put("lastName", text("LastName")).put("suffix", text("Suffix"))
                            val address = part("deliveryAddress")
                            address.put("addressLine1", text("AddressLine1")).put("addressLine2", text("AddressLine2")).put("city", text("City"))
                                .put("state", text("StateProvince")).put("postalCode", text("PostalCode"))
                                .put("country", text("Country").ifEmpty { address.text("country") })
                            enrollment(member)
                        }
                        has("UpdateSurePostOrBasicPackageSettingRequest") -> {
                            // The package upgrade's choice, kept as PreferencesHandlers keeps it: the automatic upgrade
                            // with the payment it is charged to, or the notices to the destinations not marked for removal.
                            fun text(name: String) = texts(xml, name).firstOrNull().orEmpty()
                            val setting = member.with("surePostOrBasicPackageSetting")
                                .put("autoUpgradeEnabled", has("AutoUpgradeEnabledIndicator")).put("autoUpgrade", has("AutoUpgradeIndicator"))
                                .put("paymentMethod", text("PaymentMethod")).put("payBy", text("PayBy"))
                            val kept = alertDestinations(xml).filter { !it.second }
                            if (has("AutoUpgradeIndicator") || kept.isEmpty()) setting.remove("surePostOrBasicPackageNotify")
                            else {
                                val sent = setting.putObject("surePostOrBasicPackageNotify").put("type", 5).putArray("alertDestinations")
                                kept.forEach { (d, _) -> sent.addObject().put("sendBy", d.first).putArray("sendTo").apply { d.second.forEach { add(it) } } }
                            }
                            enrollment(member)
                        }
                        has("UpdateSyleRixRequest") -> {
                            // The delivery alerts sent, each replacing the kept alert of its type (as NotificationHandlers
                            // keeps them): its destinations not marked for removal that have somewhere to send to.
                            val kept = member.withArray("syleRix")
                            for (alert in elements(xml, "SyleRix")) {
                                val type = (alert.getElementsByTagNameNS("*", "Type").item(0) as? org.w3c.dom.Element)
                                    ?.getElementsByTagNameNS("*", "Code")?.item(0)?.textContent?.trim().orEmpty()
                                val old = kept.indexOfFirst { it.text("type") == type }
                                val saved = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode().put("type", type)
                                    .put("typeDescription", if (old >= 0) kept[old].text("typeDescription") else "")
                                val destinations = saved.putArray("alertDestinations")
                                alertDestinations(alert.toXml()).filter { !it.second && it.first.second.any(String::isNotBlank) }
                                    .forEach { (d, _) -> destinations.addObject().put("sendBy", d.first).putArray("sendTo").apply { d.second.forEach { add(it) } } }
                                if (old >= 0) kept.set(old, saved) else kept.add(saved)
                            }
                            enrollment(member)
                        }
                        has("UpdateHouseHoldMembersRequest") -> {
                            // The household sent (its members, the new one last) replaces the one kept, as
                            // MembershipHandlers keeps it; each member needs a first and a last name.
                            val sent = elements(xml, "HouseHoldMembers").map { m ->
                                fun text(name: String) = m.getElementsByTagNameNS("*", name).item(0)?.textContent?.trim().orEmpty()
                                listOf("firstName" to text("FirstName"), "middleInitial" to text("MiddleInitial"), "lastName" to text("LastName"), "suffix" to text("Suffix"))
                            }
                            if (sent.any { m -> m[0].second.isBlank() || m[2].second.isBlank() })
                                return@post soap(fault("9650021", "Each household member needs a first and a last name"))
                            member.putArray("householdMembers").apply { sent.forEach { m -> addObject().apply { m.forEach { (k, v) -> put(k, v) } } } }
                            enrollment(member)
                        }
                        has("UpdateLeaveAtRequest") || has("UpdateASRRequest") -> {
                            // The release is sent with each; a leave-at place must be one of leaveAtOptions (none clears it).
                            if (has("UpdateLeaveAtRequest")) {
                                val code = texts(xml, "LeaveAtCode").firstOrNull().orEmpty()
                                val place = list("leaveAtOptions").firstOrNull { it.text("code") == code }
                                if (code.isNotEmpty() && place == null) return@post soap(fault("9610040", "The leave-at option $code is not offered"))
                                member.put("leaveAt", code).put("leaveAtDescription", place?.text("description").orEmpty())
                            }
                            member.put("customerAuthorizeDriverRelease", texts(xml, "CustomerAuthorizeDriverReleaseInd").firstOrNull() == "true")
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
                        has("GetVacationDeliveryOptionsRequest") -> {
                            val (start, end) = texts(xml, "VacationStartDate").firstOrNull().orEmpty() to texts(xml, "VacationEndDate").firstOrNull().orEmpty()
                            val offered = vacationOptions(start, end) ?: return@post soap(fault("9600030", "The vacation dates $start to $end are not valid"))
                            envelope("<mce:GetVacationDeliveryOptionsResponse $ns>$success<mce:DeliveryOptions>" +
                                offered.first.joinToString("") { "<mce:DeliveryOption>$it</mce:DeliveryOption>" } +
                                offered.second.joinToString("") { d -> "<mce:DeliveryDate><mce:Date>${d.format(day)}</mce:Date><mce:DayOfWeek>${d.dayOfWeek.name.take(3)}</mce:DayOfWeek></mce:DeliveryDate>" } +
                                "</mce:DeliveryOptions></mce:GetVacationDeliveryOptionsResponse>")
                        }
                        has("SaveVacationOptionsRequest") -> {
                            fun text(name: String) = texts(xml, name).firstOrNull().orEmpty()
                            val (start, end, option) = Triple(text("VacationStartDate"), text("VacationEndDate"), text("DeliveryOption"))
                            val offered = vacationOptions(start, end) ?: return@post soap(fault("9600030", "The vacation dates $start to $end are not valid"))
                            if (option !in offered.first - "99") return@post soap(fault("9600031", "The delivery option $option is not offered for these dates"))
                            if (option == "O6" && offered.second.none { it.format(day) == text("RescheduleDeliveryDate") })
                                return@post soap(fault("9600032", "The packages cannot be delivered on ${text("RescheduleDeliveryDate")}"))
                            if (option != "O6" && data.path("locations").path("places").none { it.text("locationId") == text("LocationID") })
                                return@post soap(fault("9610028", "The location ${text("LocationID")} could not be found."))
                            member.putObject("vacationInformation").put("vacationNumber", "V" + start.replace("/", ""))
                                .put("startDate", start).put("endDate", end).put("deliveryOption", option)
                                .put("rescheduleDeliveryDate", if (option == "O6") text("RescheduleDeliveryDate") else "")
                                .put("locationId", if (option == "O6") "" else text("LocationID"))
                                .put("contactName", text("ContactName")).put("contactPhone", text("Number")).put("contactPhoneExtension", text("Extension"))
                                .put("paymentCardUsed", text("PaymentCardUsed"))
                            enrollment(member)
                        }
                        has("RemoveVacationOptionsRequest") -> {
                            val number = texts(xml, "VacationNumber").firstOrNull().orEmpty()
                            if (member.path("vacationInformation").text("vacationNumber") != number || number.isEmpty())
                                return@post soap(fault("9600033", "No vacation $number is held for this membership"))
                            member.remove("vacationInformation")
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
    private fun enrollment(member: JsonNode, verification: String = ""): String {
        val a = member.path("deliveryAddress")
        val name = member.path("primaryName")
        return envelope("<mce:MCEnrollmentResponse $ns>$success<mce:EnrollmentInformation>" +
            "<mce:EnrollmentNumber>${esc(member.text("enrollmentNumber"))}</mce:EnrollmentNumber>" +
            "<mce:EnrollmentDescription>${esc(member.text("enrollmentDescription"))}</mce:EnrollmentDescription>" +
            // The type the screens read: "01" a basic member, "02" a premium one.
            "<mce:EnrollmentTypeCode>${if (member.text("feeType") in setOf("PREMIUM", "02")) "02" else "01"}</mce:EnrollmentTypeCode>" +
            // Its status ("01" active, "02" to "05" the ones to reactivate or activate), which the preferences' main screen reads.
            "<mce:EnrollmentStatus><mce:Code>${esc(member.text("enrollmentStatus"))}</mce:Code><mce:Description>${esc(member.text("enrollmentStatusDescription"))}</mce:Description></mce:EnrollmentStatus>" +
            (if (member.path("acceptedLatestTerms").asBoolean(true)) "<mce:AcceptedLatestTCIndicator/>" else "") +
            (if (member.path("autoRenewal").asBoolean(false)) "<mce:AutoRenewalIndicator/>" else "") +
            "<mce:PrimaryContactInfo><mce:FirstName>${esc(name.text("firstName"))}</mce:FirstName>" +
            name.text("middleInitial").takeIf { it.isNotEmpty() }?.let { "<mce:MiddleInitial>${esc(it)}</mce:MiddleInitial>" }.orEmpty() + "<mce:LastName>${esc(name.text("lastName"))}</mce:LastName></mce:PrimaryContactInfo>" +
            member.path("householdMembers").joinToString("") { h ->
                "<mce:HouseHoldMembers><mce:FirstName>${esc(h.text("firstName"))}</mce:FirstName>" +
                    h.text("middleInitial").takeIf { it.isNotEmpty() }?.let { "<mce:MiddleInitial>${esc(it)}</mce:MiddleInitial>" }.orEmpty() +
                    "<mce:LastName>${esc(h.text("lastName"))}</mce:LastName>" +
                    h.text("suffix").takeIf { it.isNotEmpty() }?.let { "<mce:Suffix>${esc(it)}</mce:Suffix>" }.orEmpty() + "</mce:HouseHoldMembers>"
            } +
            "<mce:DeliveryAddress><mce:AddressLine1>${esc(a.text("addressLine1"))}</mce:AddressLine1><mce:City>${esc(a.text("city"))}</mce:City>" +
            "<mce:StateProvince>${esc(a.text("state"))}</mce:StateProvince><mce:PostalCode>${esc(a.text("postalCode"))}</mce:PostalCode>" +
            "<mce:Country>${esc(a.text("country"))}</mce:Country></mce:DeliveryAddress>" +
            member.path("packageDeliveryOptions").takeIf { it.size() > 0 }?.let { o ->
                "<mce:PackageDeliveryOptions><mce:DeliveryPreference>${esc(o.text("deliveryPreference"))}</mce:DeliveryPreference>" +
                    "<mce:PreferredAccessPointId>${esc(o.text("preferredAccessPointId"))}</mce:PreferredAccessPointId>" +
                    "<mce:AlternateAccessPointId>${esc(o.text("alternateAccessPointId"))}</mce:AlternateAccessPointId></mce:PackageDeliveryOptions>"
            }.orEmpty() +
            member.path("vacationInformation").takeIf { it.size() > 0 }?.let { v ->
                "<mce:VacationInformation><mce:VacationNumber>${v.text("vacationNumber")}</mce:VacationNumber>" +
                    "<mce:VacationStartDate>${v.text("startDate")}</mce:VacationStartDate><mce:VacationEndDate>${v.text("endDate")}</mce:VacationEndDate>" +
                    "<mce:DeliveryOption>${v.text("deliveryOption")}</mce:DeliveryOption><mce:RescheduleDeliveryDate>${v.text("rescheduleDeliveryDate")}</mce:RescheduleDeliveryDate>" +
                    "<mce:LocationID>${esc(v.text("locationId"))}</mce:LocationID><mce:ContactName>${esc(v.text("contactName"))}</mce:ContactName>" +
                    "<mce:ContactPhone><mce:Number>${esc(v.text("contactPhone"))}</mce:Number><mce:Extension>${esc(v.text("contactPhoneExtension"))}</mce:Extension></mce:ContactPhone></mce:VacationInformation>"
            }.orEmpty() +
            member.path("surePostOrBasicPackageSetting").takeIf { it.size() > 0 }?.let { p ->
                "<mce:SurePostOrBasicPackageSetting>" + p.path("surePostOrBasicPackageNotify").path("alertDestinations").takeIf { it.size() > 0 }?.let { ds ->
                    "<mce:SurePostOrBasicPackageNotify><mce:Type><mce:Code>05</mce:Code></mce:Type><mce:AlertDestinations>" + ds.joinToString("") { d ->
                        "<mce:AlertDestination><mce:MediaType><mce:Code>${esc(d.text("sendBy"))}</mce:Code></mce:MediaType>" +
                            d.path("sendTo").joinToString("") { "<mce:MediaSendTo>${esc(it.asText())}</mce:MediaSendTo>" } + "</mce:AlertDestination>"
                    } + "</mce:AlertDestinations></mce:SurePostOrBasicPackageNotify>"
                }.orEmpty() + (if (p.path("autoUpgradeEnabled").asBoolean()) "<mce:AutoUpgradeEnabledIndicator/>" else "") +
                    (if (p.path("autoUpgrade").asBoolean()) "<mce:AutoUpgradeIndicator/>" else "") +
                    listOf("PaymentMethod" to "paymentMethod", "PayBy" to "payBy").joinToString("") { (e, f) ->
                        p.text(f).takeIf { it.isNotEmpty() }?.let { "<mce:$e>${esc(it)}</mce:$e>" }.orEmpty()
                    } + "</mce:SurePostOrBasicPackageSetting>"
            }.orEmpty() +
            "<mce:DeliveryInstructions>" + (if (member.path("securityCodeEntered").asBoolean(false)) "<mce:SecurityCodeEntIndicator/>" else "") +
            // The member's delivery alerts: each type with the destinations it is sent to.
            member.path("syleRix").joinToString("") { alert ->
                "<mce:SyleRix><mce:Type><mce:Code>${esc(alert.text("type"))}</mce:Code><mce:Description>${esc(alert.text("typeDescription"))}</mce:Description></mce:Type>" +
                    "<mce:AlertDestinations>" + alert.path("alertDestinations").joinToString("") { d ->
                        "<mce:AlertDestination><mce:MediaType><mce:Code>${esc(d.text("sendBy"))}</mce:Code></mce:MediaType>" +
                            d.path("sendTo").joinToString("") { "<mce:MediaSendTo>${esc(it.asText())}</mce:MediaSendTo>" } + "</mce:AlertDestination>"
                    } + "</mce:AlertDestinations></mce:SyleRix>"
            } +
            (if (member.path("customerAuthorizeDriverRelease").asBoolean(false)) "<mce:CustomerAuthorizeDriverReleaseInd/>" else "") +
            member.text("leaveAt").takeIf { it.isNotEmpty() }?.let { "<mce:LeaveAt><mce:Code>${esc(it)}</mce:Code><mce:Description>${esc(member.text("leaveAtDescription"))}</mce:Description></mce:LeaveAt>" }.orEmpty() +
            "</mce:DeliveryInstructions></mce:EnrollmentInformation>$verification</mce:MCEnrollmentResponse>")
    }

    /** The user's new enrollment, pending its identity check, at her profile address. */
    private fun pending(user: JsonNode, token: String): ObjectNode {
        val a = user.path("address")
        return list("memberships").addObject().put("userId", user.text("userId"))
            .put("enrollmentNumber", "MC" + a.text("postalCode") + "%02d".format(list("memberships").size()))
            .put("enrollmentStatus", "02").put("enrollmentStatusDescription", "Pending").put("enrollmentDescription", "Home")
            .put("feeType", "BASIC").put("enrollmentToken", token).apply {
                putObject("primaryName").put("firstName", user.text("firstName")).put("lastName", user.text("lastName"))
                putObject("deliveryAddress").put("addressLine1", a.text("line1")).put("city", a.text("city"))
                    .put("state", a.text("state")).put("postalCode", a.text("postalCode")).put("country", a.text("country"))
            }
    }

    private val day = java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")

    /**
     * The options offered for a vacation from start to end (MM/dd/yyyy, starting after today and
     * ending after it starts), with the reschedule dates: the three working days after the return.
     * Null for dates that are not valid.
     */
    private fun vacationOptions(start: String, end: String): Pair<List<String>, List<java.time.LocalDate>>? {
        val (from, to) = try { java.time.LocalDate.parse(start, day) to java.time.LocalDate.parse(end, day) } catch (e: java.time.format.DateTimeParseException) { return null }
        if (!from.isAfter(java.time.LocalDate.now()) || !to.isAfter(from)) return null
        if (java.time.temporal.ChronoUnit.DAYS.between(from, to) > 13) return listOf("99") to emptyList()
        val dates = generateSequence(to.plusDays(1)) { it.plusDays(1) }
            .filter { it.dayOfWeek != java.time.DayOfWeek.SATURDAY && it.dayOfWeek != java.time.DayOfWeek.SUNDAY }.take(3).toList()
        return listOf("O6", "ZL") to dates
    }

    /** The MyChoice services offered at the postal code, or the service's fault where there are none. */
    private fun available(postalCode: String, country: String): String {
        val codes = data.path("myChoiceSubcategories").path(country)
        if (codes.size() == 0 || !data.path("locations").path("postalCodes").has(postalCode))
            return fault("9600040", "MyChoice is not available at postal code $postalCode")
        return envelope("<mce:GetAvailableMCSubcategoriesResponse $ns>$success<mce:SubcategoryResponse>" +
            codes.joinToString("") { "<mce:AvailableSubCategory><mce:SubCategoryCode>${it.asText()}</mce:SubCategoryCode></mce:AvailableSubCategory>" } +
            "</mce:SubcategoryResponse></mce:GetAvailableMCSubcategoriesResponse>")
    }

    /** The user's profile and the countries offering MyChoice; refused outside them or signed out. */
    private fun eligibility(user: JsonNode?): String {
        user ?: return fault("9610000", "The session has ended; sign in again")
        val a = user.path("address")
        val countries = data.path("myChoiceSubcategories").fieldNames().asSequence().toList()
        if (a.text("country") !in countries) return fault("9600041", "MyChoice is not offered in ${a.text("country")}")
        return envelope("<mce:MCUserEligibilityResponse $ns>$success<mce:UserInformation>" +
            "<mce:UserID>${esc(user.text("userId"))}</mce:UserID><mce:FirstName>${esc(user.text("firstName"))}</mce:FirstName>" +
            "<mce:LastName>${esc(user.text("lastName"))}</mce:LastName><mce:EmailAddress>${esc(user.text("email"))}</mce:EmailAddress>" +
            "<mce:ProfileAddress><mce:City>${esc(a.text("city"))}</mce:City><mce:StateProvince>${esc(a.text("state"))}</mce:StateProvince>" +
            "<mce:PostalCode>${esc(a.text("postalCode"))}</mce:PostalCode><mce:Country>${esc(a.text("country"))}</mce:Country></mce:ProfileAddress></mce:UserInformation>" +
            countries.joinToString("") { "<mce:EligibleCountry><mce:Code>$it</mce:Code></mce:EligibleCountry>" } +
            "</mce:MCUserEligibilityResponse>")
    }

    /** A package's charge for the option, in the currency of the delivery address's country. */
    private fun charge(xml: String, element: String, option: String, amount: String = "Amount"): String {
        val country = Regex("DeliveryAddress>.*?Country>([^<]*)<", RegexOption.DOT_MATCHES_ALL).find(xml)?.groupValues?.get(1).orEmpty()
        val charges = data.path("enrollmentCharges").path(country).takeIf { it.has(option) }
            ?: return fault("9600020", "No charge is known for country $country")
        return envelope("<mce:${element}Response $ns>$success<mce:$element>" +
            "<mce:$amount>${"%.2f".format(charges.path(option).asDouble())}</mce:$amount><mce:CurrencyCode>${charges.text("currency")}</mce:CurrencyCode>" +
            "</mce:$element></mce:${element}Response>")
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

    /** The request's alert destinations: (media type code, send-to list) and whether it is marked for removal. */
    private fun alertDestinations(xml: String): List<Pair<Pair<String, List<String>>, Boolean>> =
        elements(xml, "AlertDestination").map { d ->
            fun all(name: String) = d.getElementsByTagNameNS("*", name).let { l -> (0 until l.length).map { l.item(it).textContent.trim() } }
            val type = (d.getElementsByTagNameNS("*", "MediaType").item(0) as? org.w3c.dom.Element)
                ?.getElementsByTagNameNS("*", "Code")?.item(0)?.textContent?.trim().orEmpty()
            (type to all("MediaSendTo")) to all("RemoveDestinationIndicator").isNotEmpty()
        }

    /** An element of the request as XML text, for the helpers that read a request's text. */
    private fun org.w3c.dom.Element.toXml(): String {
        val out = java.io.StringWriter()
        javax.xml.transform.TransformerFactory.newInstance().newTransformer()
            .transform(javax.xml.transform.dom.DOMSource(this), javax.xml.transform.stream.StreamResult(out))
        return out.toString()
    }

    /** The request's elements of that local name. */
    private fun elements(xml: String, name: String): List<org.w3c.dom.Element> {
        val doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            .newDocumentBuilder().parse(org.xml.sax.InputSource(java.io.StringReader(xml)))
        val nodes = doc.getElementsByTagNameNS("*", name)
        return (0 until nodes.length).map { nodes.item(it) as org.w3c.dom.Element }
    }
}
