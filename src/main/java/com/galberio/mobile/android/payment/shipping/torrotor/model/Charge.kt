/*
 * Maps a single charge between JSON and Kotlin: an amount, with its ChargeType nested as a child
 * object.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.shipping.torrotor.model.api.ChargeType

/**
 * Unknown keys in incoming JSON are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class Charge(
        @JsonProperty("amount")
        val amount: Double = 0.0,

        @JsonProperty("chargeType")
        val chargeType: ChargeType = ChargeType()
)
