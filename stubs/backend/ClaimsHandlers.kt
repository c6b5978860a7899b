/*
 * The web-service replacement's claims endpoints (stubs/backend): the signed-in user's claims from
 * data.json's "claims" (each one's "owner" is a user id), one claim's details, cancelling a claim
 * (its status then reads Cancelled in the list and the details), and a claim's documents: their
 * content, and a document uploaded and then tied to its claim, after which it is listed among them
 * (the app sends these two without the user's token: they name the claim's number and id).
 */
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

class ClaimsHandlers : Handlers() {
    init {
        get("getClaimsHistory") { call ->
            val user = call.user ?: return@get fail(401, "Unauthorized")
            ok(mapOf("claims" to claimsOf(user).map { summary(it) }))
        }
        // Asked by tracking number, or by the claim number that the list opens a claim with.
        get("getClaimDetails") { call ->
            val user = call.user ?: return@get fail(401, "Unauthorized")
            val number = call.query["trackingNumber"].orEmpty()
            val claim = claimsOf(user).firstOrNull { it.text("trackingNumber") == number || it.text("claimNumber") == number }
                ?: return@get fail(404, "No claim for $number")
            ok(details(claim))
        }
        post("evtaZo/{trackingNumber}") { call ->
            val user = call.user ?: return@post fail(401, "Unauthorized")
            val request = call.json
            val claim = claimsOf(user).firstOrNull {
                it.text("trackingNumber") == call.params["trackingNumber"] && it.text("claimNumber") == request.text("claimNumber")
            } ?: return@post fail(404, "No claim ${request.text("claimNumber")} on ${call.params["trackingNumber"]}")
            val reason = REASONS[request.text("cancellationReason")] ?: return@post fail(400, "Choose why the claim is cancelled.")
            when {
                claim.text("status") == "Cancelled" -> return@post fail(409, "The claim is already cancelled.")
                !claim.path("cancelAllowed").asBoolean() -> return@post fail(400, "This claim can no longer be cancelled.")
                request.text("contactName").isBlank() || request.text("contactEmail").isBlank() ->
                    return@post fail(400, "Give a contact name and e-mail address.")
            }
            claim.put("status", "Cancelled").put("detailStatus", "Cancelled").put("cancellationReason", reason)
                .put("cancellationComments", request.text("cancellationComments"))
                .put("cancelAllowed", false).put("uploadAllowed", false).put("actionRequired", false)
            ok(mapOf("claimNumber" to claim.text("claimNumber"), "status" to "Cancelled", "message" to "Your claim was cancelled."))
        }
        get("getClaimDocument/{docId}") { call ->
            val user = call.user ?: return@get fail(401, "Unauthorized")
            val claimNumber = call.query["claimNumber"].orEmpty()
            val claim = claimsOf(user).firstOrNull { it.text("claimNumber") == claimNumber }
                ?: return@get documentError("CLM404", "No claim $claimNumber")
            val document = claim.path("documents").firstOrNull { it.text("id") == call.params["docId"] }
                ?: return@get documentError("DOC404", "No document ${call.params["docId"]} on $claimNumber")
            val bytes = Base64.getDecoder().decode(document.text("content"))
            ok(mapOf("fileId" to document.text("id"), "encodedFile" to document.text("content"), "contentType" to contentType(document.text("type")),
                "fileSize" to bytes.size, "checksum" to MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }))
        }
        // A document is first uploaded (kept aside under a new id), then tied to its claim.
        post("uploadDocument") { call -> upload(call) }
        post("uploadDocument/{documentId}") { call -> upload(call) }
        put("updateDocumentMetadata") { call -> attach(call, call.json.text("fileId")) }
        put("updateDocumentMetadata/{documentId}") { call -> attach(call, call.params["documentId"].orEmpty()) }
    }

    private fun claimsOf(user: ObjectNode): List<ObjectNode> =
        list("claims").map { it as ObjectNode }.filter { it.text("owner") == user.text("userId") }

    /** One claim as the claims list shows it. */
    private fun summary(c: JsonNode) = mapOf(
        "accountNumber" to c.text("accountNumber"), "isActionRequired" to c.path("actionRequired").asBoolean(),
        "cancellationReason" to c.text("cancellationReason"), "claimNumber" to c.text("claimNumber"), "claimId" to c.text("claimId"),
        "claimCreationTimestamp" to c.text("createdAt"), "claimDetailStatus" to c.text("detailStatus"),
        "claimRequesterType" to c.text("requesterType"), "claimSourceOfRecord" to c.text("sourceOfRecord"),
        "claimStatus" to c.text("status"), "claimType" to c.text("claimType"),
        "deliveryScanTimestamp" to c.text("deliveredAt"), "trackingNumber" to c.text("trackingNumber")
    )

    /** One claim whole: its state, the goods, the documents, the shipment, what may be done with it and its payments. */
    private fun details(c: JsonNode): Map<String, Any?> {
        val shipment = list("shipments").firstOrNull { it.text("trackingNumber") == c.text("trackingNumber") }
        val payee = c.path("payee")
        return mapOf(
            "claimInfo" to mapOf(
                "claimCreationTimestamp" to c.text("createdAt"), "trackingNumber" to c.text("trackingNumber"),
                "claimType" to c.text("claimType"), "claimSubStatus" to c.text("detailStatus"), "claimStatus" to c.text("status"),
                "claimAmountCurrency" to c.text("currency"), "claimAmount" to c.text("amount"),
                "claimSourceofRecord" to c.text("sourceOfRecord"), "claimId" to c.text("claimId"), "claimNumber" to c.text("claimNumber"),
                "UPSNextStep" to c.text("carrierNextStep"), "CustomerNextStep" to c.text("nextStep"),
                "isDetailedView" to true, "isActionRequired" to c.path("actionRequired").asBoolean()
            ),
            "merchandiseDescriptionList" to c.path("items").map {
                mapOf("description" to it.text("description"), "monetaryCurrency" to c.text("currency"),
                    "monetaryValue" to it.text("value"), "noOfItems" to it.text("count"))
            },
            "documentMetadata" to c.path("documents").map {
                mapOf("fileType" to it.text("type"), "fileSourceSystem" to "CEC", "fileName" to it.text("name"),
                    "filemetadataId" to "META-" + it.text("id"), "fileExternalFileId" to it.text("id"))
            },
            "referenceInformation" to mapOf("referenceNumber" to c.text("claimId")),
            "claimRequesterType" to c.text("requesterType"),
            "cancellationReason" to c.text("cancellationReason"),
            "shipmentDetails" to mapOf(
                "trackingNumber" to c.text("trackingNumber"), "accountNumber" to c.text("accountNumber"), "numberOfPackages" to "1",
                "shipTimestamp" to c.text("shippedAt"), "deliveryTimestamp" to c.text("deliveredAt")
            ),
            "shipFromAddress" to shipment?.path("from")?.let { address(it) },
            "shipToAddress" to shipment?.path("to")?.let { address(it) },
            "claimActionsAllowed" to mapOf(
                "isUpdateAllowed" to (c.text("status") == "Open"), "isUploadAllowed" to c.path("uploadAllowed").asBoolean(),
                "isDisputeReopenAllowed" to (c.text("status") == "Closed"), "isCancelAllowed" to c.path("cancelAllowed").asBoolean()
            ),
            "claimPaymentDetails" to if (payee.has("paidAt")) listOf(mapOf(
                "paymentType" to payee.text("paymentType"), "isChequePayment" to (payee.text("paymentType") == "Check"),
                "chequeNumber" to payee.text("checkNumber"), "paidTimestamp" to payee.text("paidAt"),
                "paidAmountValue" to payee.text("paidAmount"), "paidAmountCurrency" to c.text("currency")
            )) else emptyList()
        )
    }

    private fun address(a: JsonNode) = mapOf("contactName" to a.text("name"), "addressLine1" to a.text("line1"),
        "city" to a.text("city"), "state" to a.text("state"), "postal" to a.text("postalCode"), "country" to a.text("country"))

    /**
     * An upload: the file's content (base64), name and extension for the claim the call names, kept under
     * the file id (the path's, or a new one) until its metadata ties it to the claim.
     */
    private fun upload(call: Call): Reply {
        val body = call.json
        documentClaim(call, body) ?: return fail(404, "No claim ${body.text("claimNumber")}")
        val content = body.text("encodedFile")
        if (content.isBlank() || runCatching { Base64.getDecoder().decode(content) }.isFailure) return fail(400, "The file holds no content.")
        val extension = body.text("fileExtension").trimStart('.').lowercase()
        val name = body.text("fileName").ifBlank { "document" }.let { if (extension.isEmpty() || it.endsWith(".$extension")) it else "$it.$extension" }
        val id = call.params["documentId"] ?: ("DOC-" + UUID.randomUUID().toString().take(8).uppercase())
        list("uploads").addObject().put("id", id).put("name", name).put("type", extension.ifEmpty { name.substringAfterLast('.', "bin") })
            .put("content", content)
        return ok(mapOf("fileId" to id, "isFileUploaded" to true, "isMetaDataUpdated" to false))
    }

    /** Ties the uploaded document [documentId] to the claim that the request names. */
    private fun attach(call: Call, documentId: String): Reply {
        val body = call.json
        val claim = documentClaim(call, body) ?: return fail(404, "No claim ${body.text("claimNumber")}")
        if (!claim.path("uploadAllowed").asBoolean()) return fail(400, "Documents can no longer be added to this claim.")
        val uploads = list("uploads")
        val index = uploads.indexOfFirst { it.text("id") == documentId }
        if (index < 0) return fail(404, "No uploaded document $documentId")
        claim.withArray("documents").add(uploads.remove(index))
        return ok(mapOf("fileId" to documentId, "isFileUploaded" to true, "isMetaDataUpdated" to true))
    }

    /**
     * The claim a document call names. The app sends document calls without the user's token (the
     * document service takes the claim's own numbers): a signed-in caller is held to their claims,
     * any other call must name both the claim's number and its id.
     */
    private fun documentClaim(call: Call, body: JsonNode): ObjectNode? {
        val user = call.user
        return if (user != null) {
            claimsOf(user).firstOrNull { it.text("claimNumber") == body.text("claimNumber") || it.text("claimId") == body.text("claimId") }
        } else {
            list("claims").map { it as ObjectNode }
                .firstOrNull { it.text("claimNumber") == body.text("claimNumber") && it.text("claimId") == body.text("claimId") }
        }
    }

    private fun documentError(code: String, message: String) =
        Reply(400, mapOf("response" to mapOf("errors" to listOf(mapOf("code" to code, "message" to message)))))

    private fun contentType(type: String) = when (type.lowercase()) {
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "pdf" -> "application/pdf"
        "txt" -> "text/plain"
        else -> "application/octet-stream"
    }

    private fun JsonNode.text(name: String): String = path(name).let { if (it.isNull || it.isMissingNode) "" else it.asText() }

    private companion object {
        /** The cancellation reasons by the two-digit code the app sends. */
        val REASONS = mapOf(
            "01" to "Package found at the shipping facility", "02" to "Package found at the receiving facility",
            "03" to "Package was never shipped", "04" to "Shipper or receiver error", "05" to "C.O.D. payment", "06" to "Other"
        )
    }
}
