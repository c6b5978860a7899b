package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Amount is an Int here, so a fractional JSON amount does not map cleanly.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PUBLISHEDCHARGE(
  @JsonProperty("amount")
  val amount: Int = 0,
  @JsonProperty("chargeType")
  val chargeType: ChargeType = ChargeType()
)
