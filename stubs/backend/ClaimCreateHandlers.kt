/*
 * The web-service replacement's endpoints for filing a claim (stubs/backend): whether a claim may
 * be filed on a package of data.json's "shipments", the pre-check of the claimed amount, and the
 * submission, which adds the claim to data.json's "claims" (the claims list then shows it). The
 * documents of a new claim are uploaded and tied to it through ClaimsHandlers.
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ClaimCreateHandlers : Handlers() {
    init {
        get("getClaimEligibility/{trackingNumber}") { call ->
            val shipment = shipmentOf(call, call.params["trackingNumber"].orEmpty()) ?: return@get noPackage(call.params["trackingNumber"])
            val refusal = refusal(shipment, "")
            ok(mapOf("isEligible" to (refusal == null), "eligibilityMessages" to listOfNotNull(refusal),
                "accountNumber" to ACCOUNT, "accountCountry" to shipment.path("from").text("country"),
                "shipperDefaultCurrency" to "USD", "maximumPaymentAmount" to MAX_LIABILITY.toDouble(),
                "shipmentData" to shipmentData(shipment)))
        }
        post("getClaimEligibilityFull/{trackingNumber}") { call ->
            eligibilityFull(call, call.params["trackingNumber"].orEmpty(), call.json.text("claimType"))
        }
        get("getClaimEligibilityFull") { call ->
            eligibilityFull(call, call.query["trackingNumber"] ?: call.header("trackingNumber").orEmpty(), call.query["claimType"].orEmpty())
        }
        post("preCheckClaim/{trackingNumber}") { call -> preCheck(call.json) }
        post("preCheckClaim") { call -> preCheck(call.json) }
        post("submitClaims") { call -> submit(call) }
        post("createClaim/{locale}") { call -> submit(call) }
    }

    /** The package [trackingNumber] of the signed-in user (of any user when the call carries no token). */
    private fun shipmentOf(call: Call, trackingNumber: String): ObjectNode? =
        list("shipments").map { it as ObjectNode }.firstOrNull {
            it.text("trackingNumber").equals(trackingNumber.trim(), ignoreCase = true) &&
                (call.user == null || it.text("userId") == call.user!!.text("userId"))
        }

    private fun noPackage(trackingNumber: String?) = fail(404, "We could not find the package $trackingNumber.")

    /**
     * Why no claim may be filed on [shipment] for [claimType] ("Package Damaged" or "Package Lost"),
     * as an eligibility message, or null: one claim a package (code 008 opens that claim), a damaged package must
     * have been delivered (code 006 sends to tracking).
     */
    private fun refusal(shipment: JsonNode, claimType: String): Map<String, String>? {
        val filed = list("claims").firstOrNull { it.text("trackingNumber") == shipment.text("trackingNumber") && it.text("status") != "Cancelled" }
        return when {
            filed != null -> mapOf("code" to "008", "message" to "A claim was already filed for this package: ${filed.text("claimNumber")}.")
            claimType.contains("damage", ignoreCase = true) && shipment.text("status") != "Delivered" ->
                mapOf("code" to "006", "message" to "A damage claim can be filed once the package is delivered.")
            else -> null
        }
    }

    private fun eligibilityFull(call: Call, trackingNumber: String, claimType: String): Reply {
        val shipment = shipmentOf(call, trackingNumber) ?: return noPackage(trackingNumber)
        val refusal = refusal(shipment, claimType)
        val user = call.user ?: Backend.user(shipment.text("userId"))
        return ok(mapOf("isEligible" to (refusal == null), "eligibilityMessages" to listOfNotNull(refusal),
            "trackingNumber" to shipment.text("trackingNumber"), "accountNumber" to ACCOUNT,
            "accountCountry" to shipment.path("from").text("country"), "claimSourceofRecord" to "CEC",
            "isPackageDelivered" to (shipment.text("status") == "Delivered"), "originalDeclaredAmount" to MAX_LIABILITY.toPlainString(),
            "originalDeclaredCurrency" to "USD", "preferredEmail" to user?.text("email"),
            "lossClassification" to if (claimType.contains("los", ignoreCase = true)) "Lost" else "Damaged",
            "shipFromAddress" to address(shipment.path("from")), "shipToAddress" to address(shipment.path("to"))))
    }

    /** The claimed total against the carrier's liability: above it, payment paperwork is asked for. */
    private fun preCheck(body: JsonNode): Reply {
        val total = body.text("totalvalue").toBigDecimalOrNull() ?: return fail(400, "Enter the value of the contents.")
        if (total.signum() <= 0) return fail(400, "Enter the value of the contents.")
        return ok(mapOf("isPaymentPaperworkRequired" to (total > MAX_LIABILITY), "maximumPaymentAmount" to total.min(MAX_LIABILITY),
            "claimsPaymentAmount" to total.min(MAX_LIABILITY).toPlainString(), "countryMaxLiability" to MAX_LIABILITY.toPlainString(),
            "isInvestigationRequired" to body.text("claimType").contains("los", ignoreCase = true),
            "isInternalReviewRequired" to body.path("isPersonalItem").asBoolean(), "hasClaimExceptions" to false, "claimSourceofRecord" to "CEC"))
    }

    /**
     * A claim filed: the package must be the user's and eligible, with at least one item of a
     * value (its value a piece, times its count); it is numbered CLM, the date and the user's claim count, and stands open in the list.
     */
    private fun submit(call: Call): Reply {
        val user = call.user ?: return fail(401, "Unauthorized")
        val body = call.json
        val shipment = shipmentOf(call, body.text("trackingNumber")) ?: return noPackage(body.text("trackingNumber"))
        val claimType = body.text("claimType")
        refusal(shipment, claimType)?.let { return fail(400, it.getValue("message")) }
        val items = body.path("packageContents").path("merchandiseDescriptionList").filter { it.text("detailedMerchandiseDesc").isNotBlank() }
        if (items.isEmpty()) return fail(400, "Describe at least one item of the package.")
        val amount = items.fold(BigDecimal.ZERO) { sum, item ->
            val value = item.text("itemAmount").toBigDecimalOrNull() ?: return fail(400, "Enter the value of ${item.text("detailedMerchandiseDesc")}.")
            sum + value * (item.text("noOfItems").toBigDecimalOrNull() ?: BigDecimal.ONE)
        }
        val claims = list("claims")
        val mine = claims.count { it.text("owner") == user.text("userId") }
        val number = "CLM" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "%02d".format(mine + 1)
        val id = ((claims.maxOfOrNull { it.text("claimId").toLongOrNull() ?: 0L } ?: 0L) + 1).toString()
        val delivered = shipment.text("status") == "Delivered"
        val claim = claims.addObject().put("owner", user.text("userId")).put("claimNumber", number).put("claimId", id)
            .put("trackingNumber", shipment.text("trackingNumber")).put("accountNumber", body.text("accountNumber").ifBlank { ACCOUNT })
            .put("claimType", if (claimType.contains("los", ignoreCase = true)) "Package Lost" else "Package Damaged")
            .put("status", "Open").put("detailStatus", "Submitted").put("nextStep", "We are reviewing your claim.")
            .put("carrierNextStep", "An adjuster reviews the claim.").put("sourceOfRecord", "CEC")
            .put("requesterType", body.text("claimRequesterType").ifBlank { if (shipment.text("direction") == "fromMe") "Shipper" else "Receiver" })
            .put("createdAt", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
            .put("shippedAt", shipment.text("shipDate")).put("deliveredAt", if (delivered) shipment.text("deliveryDate") else null)
            .put("amount", amount.setScale(2).toPlainString()).put("currency", items.first().text("itemAmountCurrency").ifBlank { "USD" })
            .put("actionRequired", false).put("cancelAllowed", true).put("uploadAllowed", true)
        claim.putObject("payee").put("name", "${user.text("firstName")} ${user.text("lastName")}").put("paymentType", "Check")
        val stored = claim.putArray("items")
        items.forEach { stored.addObject().put("description", it.text("detailedMerchandiseDesc")).put("value", it.text("itemAmount")).put("count", it.text("noOfItems").ifBlank { "1" }) }
        claim.putArray("documents")
        // A damaged package's location, and the address of one left elsewhere, as the claim gives them.
        body.path("damageDetails").takeIf { it.isObject }?.let { damage ->
            claim.put("damageLocation", damage.text("damagedPackageLocation"))
            if (damage.path("damagedPackageAddress").isObject) claim.set<JsonNode>("damageAddress", damage.path("damagedPackageAddress"))
        }
        return ok(mapOf("claimNumber" to number, "claimId" to id, "trackingNumber" to shipment.text("trackingNumber"),
            "registrationID" to id, "accountNumber" to claim.text("accountNumber"), "status" to "Open", "message" to "Your claim was submitted."))
    }

    private fun shipmentData(s: JsonNode) = mapOf("shipDate" to s.text("shipDate"), "trackingNumber" to s.text("trackingNumber"),
        "packageDelivered" to (s.text("status") == "Delivered"), "serviceName" to s.text("service"),
        "isMultiPieceTracking" to (s.path("packageCount").asInt(1) > 1), "declaredAmountCurrency" to "USD",
        "declaredAmountValue" to MAX_LIABILITY.toPlainString())

    private fun address(a: JsonNode) = mapOf("contactName" to a.text("name"), "addressLine1" to a.text("line1"),
        "city" to a.text("city"), "state" to a.text("state"), "postal" to a.text("postalCode"), "country" to a.text("country"))

    private fun JsonNode.text(name: String): String = path(name).let { if (it.isNull || it.isMissingNode) "" else it.asText() }

    private companion object {
        /** The carrier's liability for a package without a declared value. */
        val MAX_LIABILITY = BigDecimal("100.00")
        /** The account that the claims of data.json are filed under. */
        const val ACCOUNT = "A81F22"
    }
}
