package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Temp billing account
 *
 * @property contactName value
 * @property address address object
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TempAccountBillingAddress(
    @field:JsonProperty("address")
    val address: TempAccountAddress? = TempAccountAddress(),
    @field:JsonProperty("contactName")
    val contactName: String? ="",
)
