/*
 * Groups an optional Safetech object and an optional ShipmentCharge under their capitalized JSON
 * keys.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The fields are var so callers can set them after construction, and any left null are omitted on
 * write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PaymentInformation(
        @JsonProperty("Safetech") var safeTech: SafeTech? = null,
        @JsonProperty("ShipmentCharge") var shipmentCharge: ShipmentCharge? = null)
