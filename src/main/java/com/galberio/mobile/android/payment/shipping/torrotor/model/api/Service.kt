/*
 * Describes one service with its type string, a contract-required flag and a nested
 * ChargeContainer, and each of these takes its default when its key is absent.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An empty type string is left out when written, because NON_EMPTY excludes it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class Service(
    @JsonProperty("accountContractRequired")
    val accountContractRequired: Boolean = false,
    @JsonProperty("chargeContainer")
    val chargeContainer: ChargeContainer = ChargeContainer(),
    @JsonProperty("type")
    val type: String = ""
)
