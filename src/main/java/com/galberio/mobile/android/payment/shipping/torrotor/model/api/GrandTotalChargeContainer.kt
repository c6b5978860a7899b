/*
 * Models a grand-total charge block read from JSON: a nested Charges object plus an incentive
 * flag, each with a default.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON fields are ignored on read, and empty values are dropped on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GrandTotalChargeContainer(
  @JsonProperty("Charges")
  val charges: Charges = Charges(),
  @JsonProperty("minimumIncentedChargeIndicator")
  val minimumIncentedChargeIndicator: Boolean = false
)
