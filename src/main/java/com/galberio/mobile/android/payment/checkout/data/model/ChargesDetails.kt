/*
 * Holds a checkout's charge breakdown as strings read by Jackson: three separate charges, a total
 * and a currency. Nothing here checks that the total matches the parts.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading; when writing, null or empty fields are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ChargesDetails(

    @field:JsonProperty("brilevikCharge")
    val brilevikCharge : String? = "",

    @field:JsonProperty("interceptCharge")
    val interceptCharge : String? = "",

    @field:JsonProperty("transportationCharge")
    val transportationCharge : String? = "",

    @field:JsonProperty("totalCharge")
    val totalCharge : String? = "",

    @field:JsonProperty("chargeCurrency")
    val chargeCurrency : String? = ""

)
