package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Temp billing account address
 *
 * @property addressLine1 addressLine1 value
 * @property city city value
 * @property stateProvince stateProvince value
 * @property countryCode countryCode value
 * @property postalCode postalCode value
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TempAccountAddress(
    @field:JsonProperty("addressLine1")
    var addressLine1: String? = "",
    @field:JsonProperty("city")
    var city: String? = "",
    @field:JsonProperty("stateProvince")
    var stateProvince: String? = "",
    @field:JsonProperty("countryCode")
    var countryCode: String? = "",
    @field:JsonProperty("postalCode")
    var postalCode: String? = "",
)
