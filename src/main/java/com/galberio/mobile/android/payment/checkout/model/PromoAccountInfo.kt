/*
 * Carries one optional account number. Under NON_EMPTY, the default empty string is left out of
 * serialized JSON, just as null is.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PromoAccountInfo(
    @JsonProperty("AccountNumber") val accountNumber: String? = "",
)
