/*
 * Binds the JSON key "@class" to classX, so its name and its key differ; accType defaults to 0 and
 * chargeContainer to a new ChargeContainer.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, and empty values are skipped on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VecAcc(
    @JsonProperty("accType")
    val accType: Int = 0,
    @JsonProperty("chargeContainer")
    val chargeContainer: ChargeContainer = ChargeContainer(),
    @JsonProperty("@class")
    val classX: String = ""
)
