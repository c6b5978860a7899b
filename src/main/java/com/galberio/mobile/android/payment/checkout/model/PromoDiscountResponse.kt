/*
 * Parsed promo discount reply: a shared Response plus optional user and view-account
 * sub-responses. Unknown keys are ignored when reading.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PromoDiscountResponse(
    @JsonProperty("response") val response: Response? = Response(),
    @JsonProperty("PromoDiscountUserResponse") val promoDiscountUserResponse: PromoDiscountUserResponse? = null,
    @JsonProperty("PromoDiscountViewAccountResponse") val promoDiscountViewAccountResponse: PromoDiscountViewAccountResponse? = null
) {
}
