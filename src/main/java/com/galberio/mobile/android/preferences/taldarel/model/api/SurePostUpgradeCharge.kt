package com.galberio.mobile.android.preferences.taldarel.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class representing SurePostCharge for SurePost Upgrade Service
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SurePostUpgradeCharge(

    @JsonProperty("amount")
    val amount: String = "",

    @JsonProperty("brilevikCharge")
    val brilevikCharge: String = "",

    @JsonProperty("interceptCharge")
    val interceptCharge: String = "",

    @JsonProperty("transportationCharge")
    val transportationCharge: String = "",

    @JsonProperty("currencyCode")
    val currencyCode: String = "",

    @JsonProperty("totalTax")
    val totalTax: String = ""

)
