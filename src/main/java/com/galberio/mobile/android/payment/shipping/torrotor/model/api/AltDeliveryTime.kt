/*
 * Holds one alternate delivery time, given as the integer raveCommitTime.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When built without arguments, raveCommitTime starts at 0; extra JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class AltDeliveryTime(
        @JsonProperty("raveCommitTime")
        val raveCommitTime: Int = 0
)
