/*
 * Jackson-mapped reply of an address verification call, carrying a transaction id, errors, a
 * status code, candidate addresses, a verification result and a failure message.
 */
package app.address.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.tracking.jaldelin.model.AddressInfo

/**
 * Every property is nullable with a non-null default, so a key missing from the JSON keeps its
 * default; the candidates list may also hold null entries.
 */
data class JaldeLinResponse(
    @field:JsonProperty("transId")
    val transID: String? = "",
    @field:JsonProperty("errors")
    val errors: List<Errors>? = emptyList(),
    @field:JsonProperty("statusCode")
    val statusCode: String? = "",
    @field:JsonProperty("candidateDeliveryAddress")
    val candidates: List<AddressInfo?>? = emptyList(),
    @field:JsonProperty("addressVerificationResult")
    val addressVerificationResult: AddressVerificationResult? = AddressVerificationResult(),
    @field:JsonProperty("failureMessage")
    val failureMessage: String? = "",
)

/** How the service judged the corrected address: code "1" or "2" when it has candidates to offer. */
data class AddressVerificationResult(
    @field:JsonProperty("code")
    val code: String? = "",
)
