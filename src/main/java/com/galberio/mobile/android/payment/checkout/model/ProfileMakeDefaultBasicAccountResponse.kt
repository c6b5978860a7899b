/*
 * Parsed reply with an optional Response and an optional Fault, both null by default. Replies with
 * equal faults but different responses share a hash code, while the generated equals still
 * compares both fields.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ProfileMakeDefaultBasicAccountResponse(
    @JsonProperty("Response") val response: Response? = null,
    @JsonProperty("Fault") val errorResponse: Fault? = null) {

    // Only the fault contributes to the hash
    override fun hashCode(): Int = errorResponse?.hashCode() ?: 0
}
