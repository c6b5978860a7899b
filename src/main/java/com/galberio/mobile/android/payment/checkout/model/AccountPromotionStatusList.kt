/*
 * Wraps account promotion entries under one untyped AccountPromotionStatus key.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson binds Any to a Map for a JSON object or a List for an array, so readers must check the
 * type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AccountPromotionStatusList(
    @JsonProperty("AccountPromotionStatus")
    val accountPromotionStatus: Any? = null
)
