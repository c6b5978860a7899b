/*
 * Two optional strings, a country code and a request ID, each defaulting to empty. Under
 * NON_EMPTY, either one is dropped from serialized JSON while it is empty or null.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PromoDiscountUserRequest(
    @JsonProperty("CountryCode") val countryCode: String? = "",
    @JsonProperty("RequestID") val requestID: String? = ""
)
